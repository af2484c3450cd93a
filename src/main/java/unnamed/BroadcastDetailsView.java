package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The broadcast details panel as its presenter drives it: progress and empty states, the
 * description, and the buttons of the play menu (play, record, cancel, on the tablet or the TV,
 * how to watch).
 */
public interface BroadcastDetailsView extends MvpView {

    void setData(Object broadcast);

    void requestData(boolean force);

    void hideProgress(boolean isEmpty);

    void showProgress();

    void showEmptyState();

    void showError(Exception error, boolean closeScreen);

    void showToast(String text);

    void setDetailsSelected(boolean selected);

    void setPlaySelected(boolean selected);

    void updatePlayMenu(Broadcast broadcast, int source);

    void setSubtitle(String subtitle);

    void setDescription(String description);

    void hideDescription();

    void removeExtraButtons();

    void setPrimaryButtonId(int id);

    void showPrimaryPlayButton();

    void showPrimaryRecordButton();

    void showPrimaryCancelButton();

    void showTabletPlayButton();

    void showTabletRecordButton();

    void showTvPlayButton();

    void showTvRecordButton();

    void showHowToWatchButton();
}
