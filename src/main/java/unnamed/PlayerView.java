/*
 * MVP view contract for a media player. It plays a URL at a given bitrate and handles position,
 * seeking, volume, mute, brightness, controls, fullscreen and pause or resume, and it can run a
 * runnable after a delay. Through ChannelToFavoriteOperationState it also carries the state
 * callbacks for adding a channel to a favourite.
 */
package unnamed;

public interface PlayerView extends ChannelToFavoriteOperationState, MvpView {
    void setPosition(long time);

    void playUrl(long bitrate, boolean auto, String url);

    void setLocked(boolean locked);

    void setPlaying(boolean auto, int reason);

    void setProgressRatio(float position, int reason);

    void seekTo(float position, long time, int reason);

    void setVolume(int volume);

    void setMuted(boolean toggle);

    void setBrightness(int level);

    void onPrepared(boolean withSubtitles, Exception subtitleException);

    void onBack();

    void hideControls();

    void showControls();

    boolean isLive();

    boolean isPlaying();

    void runDelayed(Runnable runnable, boolean goingFullscreen, int delay);

    void enterFullscreen();

    void exitFullscreen();

    void pause();

    void resume();

    /**
     * A new favourite list was refused: the limit of lists is reached.
     */
    void showFavoritesLimitReached();
}
