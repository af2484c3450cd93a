package unnamed;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter of the user recordings tab of the recordings screen.
 */
public interface UserRecordingsPagePresenter extends FilterDrawerInjectable,
        BaseRecordingPresenter<UserRecordingsPageView> {
    @NotNull
    Bundle getFilterBundle();

    void onFragmentVisibilityChanged(boolean hidden);

    void openBcd(@NotNull Broadcast broadcast);

    void closeBcd();
}
