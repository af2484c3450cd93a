package unnamed;

import android.support.v7.view.ActionMode;

import com.alrimex.ch.tv.android.model.Broadcast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The plan episodes screen: plays an episode here or on the TV, shows the filter drawer and the
 * multi-select action mode, and closes the broadcast details.
 */
public interface PlanEpisodesActivityView extends MvpView, ActivityLifecycleHost, BackPressListenerInjector {
    void play(@NotNull Broadcast broadcast);

    void playOnTv(@NotNull Broadcast broadcast, int seconds);

    void playOnTvAt(@NotNull Broadcast broadcast, int channelId, int startAt, long eventId);

    void onLoadingBcdInfoErrorOccurred(@Nullable Throwable error, boolean apiError);

    @Nullable
    ActionMode startActionMode(@NotNull ActionMode.Callback callback);

    void recordingDeletionSuccessfulFromBcd(@NotNull Broadcast broadcast);

    void toggleFilterDrawer();

    void closeFilterDrawer();

    void openDrawer(int gravity);

    /**
     * @return true if the broadcast details were shown
     */
    boolean closeBroadcastDetails();
}
