/*
 * Raw-typed legacy presenter that receives both short and detailed progress updates and ignores
 * each one.
 */
package unnamed;

public class PlaybackProgressView extends MvpLegacyBasePresenter implements ProgressListener {

	@Override
	public void onProgress(float v, int seconds) {

	}

	@Override
	public void onProgressDetailed(float ratio, long position, int duration) {

	}

}
