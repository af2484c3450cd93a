/*
 * Declares the calls that the episodes sub-page's parts make through one shared middle layer.
 * These include closing the Bcd, asking whether a filter is applied, and playing a broadcast on
 * the device or on a TV. They also include reporting Bcd load errors and deletions, opening a
 * multi-select action mode, and adding or removing back-press and activity-created listeners.
 */
package unnamed;

import android.support.v7.view.ActionMode;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.alrimex.ch.tv.android.model.Broadcast;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Episodes子页面中间层
 */
public interface PlanEpisodesMediator extends FilterDrawerMediator, RouterMediatorBridge {
  /**
   * Returns whether the close was handled. The implementation answers false when nothing is
   * registered to handle it.
   */
  boolean closeBcd();

  boolean isFilterApplied();

  void play(@NotNull Broadcast broadcast, int source);

  void playOnTv(@NotNull Broadcast broadcast);

  void onLoadingBcdInfoErrorOccurred(@Nullable Throwable e, boolean pullToRefresh);

  void recordingDeletionSuccessfulFromBcd(@NotNull Broadcast broadcast);

  @Nullable
  ActionMode startActionMode(@NotNull ModalMultiSelectorCallback callback);

  void registerBackPressListener(@NotNull BackPressedHandlingListener listener);

  void unRegisterBackPressListener(@NotNull BackPressedHandlingListener listener);

  void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);

  void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback);
}
