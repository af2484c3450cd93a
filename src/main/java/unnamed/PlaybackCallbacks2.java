package unnamed;

/**
 * The guide's refresh timer as TvGuidePresenter2 drives it; the TvGuidePresenter given in
 * setListener is told on each tick.
 */
public interface PlaybackCallbacks2 {
	void setListener(TvGuidePresenter listener);
	void start();
	void stop();
	void cancel();
	void pause();
	void resume();
	void pause4();
	void resume2();
}
