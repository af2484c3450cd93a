/*
 * Receives playback progress in two forms: a float with seconds, or a detailed float, long and int
 * triple.
 */
package unnamed;

public interface ProgressListener {

    void onProgress(float percent, int seconds);

    void onProgressDetailed(float position, long percent, int seconds);
}
