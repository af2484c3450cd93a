package unnamed;

/**
 * Playback transport commands, with a TvGuidePresenter supplied through onResult.
 */
public interface PlaybackCallbacks2 extends ResultCallback<TvGuidePresenter> {
	void onStop();
	void onPlay();
	void onPause();
	void onNext();
	void onPrevious();
}
