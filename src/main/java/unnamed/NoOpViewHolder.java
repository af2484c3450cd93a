package unnamed;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Screen callbacks that ignore every event. handleKey, onBackPressed and isEmpty return false, so
 * keys and back presses stay unhandled.
 */
public class NoOpViewHolder implements ScreenCallbacks {
   @gdl
   @Override
   public MvpBaseState2 createState() {
      return new EmptyMvpState();
   }

   @Override
   public void bindState(@gdl DataFilter dataFilter, @gdm MvpBaseState2 mvpBaseState2) {

   }

   @Override
   public void attachView(ScreenRouter screenRouter) {

   }

   @Override
   public void restoreState(Bundle bundle) {

   }

   @Override
   public void setFilter(DataFilter dataFilter) {

   }

   @Override
   public void setLoading(boolean b) {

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
   public void showPlanStatus(@gdm Broadcast broadcast) {

   }

   @Override
   public void showRecordingStatus(@gdm Broadcast broadcast) {

   }

   @Override
   public void onRemindChanged(@gdl Broadcast broadcast) {

   }

   @Override
   public void onRecordChanged(@gdl Broadcast broadcast) {

   }

   @Override
   public void onBroadcastExceptionDismissed(@gdl BroadcastExceptionWrapper broadcastException) {

   }

   @Override
   public boolean handleKey(int i) {
      return false;
   }

   @Override
   public boolean onBackPressed() {
      return false;
   }

   @Override
   public void onStart() {

   }

   @Override
   public void onStop() {

   }

   @Override
   public void onDataRefresh() {

   }

   @Override
   public boolean isEmpty() {
      return false;
   }
}
