/*
 * A BroadcastPageView that does nothing: every setter, listener registration, error handler and
 * status callback returns at once without storing or forwarding its argument. No page state is
 * kept and no listener is ever called back, so calls can come in any number and in any order with
 * no effect.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * MvpLegacyBasePresenter is used here without a type argument, so its view type is unchecked.
 */
public class EmptyBroadcastPageView extends MvpLegacyBasePresenter implements BroadcastPageView {
   @Override
   public void setData(Object o) {

   }

   @Override
   public void setBroadcast(Broadcast broadcast, int i) {

   }

   @Override
   public void clearPage() {

   }

   @Override
   public void addChangedListener(BroadcastChangedListener broadcastChangedListener) {

   }

   @Override
   public void removeChangedListener(BroadcastChangedListener broadcastChangedListener) {

   }

   @Override
   public void addSelectedListener(BroadcastSelectedListener broadcastSelectedListener) {

   }

   @Override
   public void removeSelectedListener(BroadcastSelectedListener broadcastSelectedListener) {

   }

   /**
    * The callback is dropped, so it is never invoked from here.
    */
   @Override
   public void addDoneCallback(DoneCallback doneCallback) {

   }

   @Override
   public void onBroadcastError(BroadcastExceptionWrapper broadcastException) {

   }

   @Override
   public void onRecordingError(RecordingExceptionWrapper recordingException) {

   }

   @Override
   public void onPlanError(PlanExceptionWrapper planException) {

   }

   @Override
   public void onDataRefresh() {

   }

   /**
    * A null broadcast is accepted and ignored like any other value.
    */
   @Override
   public void showPlanStatus(@Nullable Broadcast broadcast) {

   }

   @Override
   public void showRecordingStatus(@Nullable Broadcast broadcast) {

   }

   @Override
   public void onRemindChanged(@NotNull Broadcast broadcast) {

   }

   @Override
   public void onRecordChanged(@NotNull Broadcast broadcast) {

   }

   @Override
   public void onBroadcastExceptionDismissed(@NotNull BroadcastExceptionWrapper broadcastException) {

   }
}
