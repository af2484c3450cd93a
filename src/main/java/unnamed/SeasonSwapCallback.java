package unnamed;

import android.support.annotation.NonNull;

/**
 * The interface Vod bcd serie season swap callback.
 */
public interface SeasonSwapCallback {
    /**
     * Change how to watch btn visibility.
     *
     * @param show the show
     * @param text the text
     */
    void changeHowToWatchBtnVisibility(final boolean show, @NonNull final String text);
}
