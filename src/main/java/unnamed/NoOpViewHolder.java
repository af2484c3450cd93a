/*
 * ScreenCallbacks that ignore the host, filter, loading, lifecycle, error and status calls. Every
 * boolean query answers false, and the state methods hand out a fresh empty state on each call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Broadcast;

public class NoOpViewHolder implements ScreenCallbacks {
   @NotNull
   @Override
   public MvpBaseState createState() {
      // A new EmptyMvpState is built on every call, and this class keeps no reference to it.
      return new EmptyMvpState();
   }

   @Override
   public void bindState(@NotNull DataFilter dataFilter, @Nullable MvpBaseState mvpBaseState2) {

   }

   @Override
   public void setHost(ScreenRouter screenRouter) {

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

   @Override
   public boolean handleKey(int i) {
      // Every key code is reported as not handled.
      return false;
   }

   @Override
   public boolean onBackPressed() {
      // Back presses are never consumed here.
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
      // This returns false whatever has been set or bound, because nothing is checked.
      return false;
   }

   @Override
   public void attachView(Object view, Object state) {
   }

   @Override
   public void detachView(boolean retainInstance) {
   }

   @Override
   public Object getState() {
      // Each call builds a new state through createState, so two calls give two distinct objects,
      // and nothing passed to attachView or bindState comes back.
      return createState();
   }
}
