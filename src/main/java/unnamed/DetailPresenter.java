/*
 * Hosts three child presenters, bound through navigateScreen, and turns detail calls into calls on
 * them. Most calls go to the guide listener, while updates go to whichever of the playback and
 * search views showPrimaryField or showSecondaryField last selected. The playback and search views
 * start as empty defaults, but the guide listener has no default. It must therefore be bound
 * before any detail method runs, except updateDetail after a field has been selected.
 */
package unnamed;

import android.view.View;

public class DetailPresenter implements DetailView {
	private StartupContract.Presenter guideResetListener;
	private PlaybackView playbackView;
	private ChannelSearchView searchView;
	/**
	 * Stays 0 until a field is shown; 0 matches neither constant, so updateDetail falls through to
	 * hideDetail.
	 */
	private int activeField;

	private static final int PRIMARY_FIELD = 1;
	private static final int SECONDARY_FIELD = 2;

	// CONSTRUCTION *******************************************************************************

	public DetailPresenter() {
		playbackView = new EmptyPlaybackView();
		searchView = new EmptyChannelView();
	}

	// NAVIGATION *********************************************************************************

	@Override
	public void navigateScreen(MvpStatefulPresenter screenPresenter, Class<? extends MvpStatefulPresenter> screen) {
		if (screen == LoginContract.class) {
			bindPlaybackView(screenPresenter);
		} else if (screen == StartupContract.Presenter.class) {
			bindGuideListener(screenPresenter);
		} else if (screen == TokenContract.class) {
			bindSearchView(screenPresenter);
		}
	}

	// LISTENER ***********************************************************************************

	@Override
	public void showDetail(String url) {
		loadDetail(url);
	}

	@Override
	public void reloadDetail() {
		loadEmpty();
	}

	@Override
	public void showPrimaryField(String key, String value) {
		activeField = PRIMARY_FIELD;
		guideResetListener.loginViaEmailSucceeded(key, value);
	}

	@Override
	public void showSecondaryField(String key, String value) {
		activeField = SECONDARY_FIELD;
		guideResetListener.loginViaTokenSucceeded(key, value);
	}

	@Override
	public void updateDetail() {
		// Example: after showSecondaryField, activeField is 2, so only the search view is updated.
		// Before any field is shown it is 0, and the guide listener is told of a failure instead.
		if (activeField == PRIMARY_FIELD) {
			playbackView.update();
		} else if (activeField == SECONDARY_FIELD) {
			searchView.update();
		} else {
			hideDetail();
		}
	}

	@Override
	public void hideDetail() {
		guideResetListener.loginFailed();
	}

	@Override
	public void clearDetail() {
		guideResetListener.navigateToNextScreen();
	}

	@Override
	public void setHeaderView(View header) {
		guideResetListener.forgotPassword(header);
	}

	// UTILITY ************************************************************************************

	private void loadEmpty() {
		// A reload is a load with a null url, so the guide listener's loginStarted receives null.
		loadDetail((String) null);
	}

	private void loadDetail(String url) {
		// The listener is notified first, then both child views are reset, whichever field is
		// active.
		guideResetListener.loginStarted(url);
		playbackView.reset();
		searchView.reset();
	}

	private void bindPlaybackView(MvpStatefulPresenter screenPresenter) {
		if (screenPresenter == null) screenPresenter = new EmptyPlaybackView();
		playbackView = (PlaybackView) screenPresenter;
		playbackView.setHost(this);
	}

	private void bindSearchView(MvpStatefulPresenter screenPresenter) {
		if (screenPresenter == null) screenPresenter = new EmptyChannelView();
		searchView = (ChannelSearchView) screenPresenter;
		searchView.setHost(this);
	}

	private void bindGuideListener(MvpStatefulPresenter screenPresenter) {
		// A null screen becomes EmptySettingsView, which must also cast to StartupContract.Presenter.
		if (screenPresenter == null) screenPresenter = new EmptySettingsView();
		guideResetListener = (StartupContract.Presenter) screenPresenter;
		guideResetListener.setHost(this);
	}
}
