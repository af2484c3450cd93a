/*
 * Serves as both the startup presenter and the channel sync view while doing nothing: login
 * results, errors, navigation, sync progress, tab saving and state saving or restoring all return
 * at once.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Because this class implements both contracts, one object can take the startup screen calls and
 * the channel-sync callbacks; no state links the two.
 */
public class EmptySettingsView extends MvpLegacyBasePresenter<StartupContract.View> implements StartupContract.Presenter, SyncContract.ChannelSyncView {
   @Override
   public void loginViaEmailSucceeded(String status, String text) {

   }

   @Override
   public void setHost(ScreenRouter screenRouter) {

   }

   @Override
   public void loginStarted(String title) {

   }

   @Override
   public void loginViaTokenSucceeded(String status, String description) {

   }

   @Override
   public void onError(Exception e) {

   }

   @Override
   public void loginFailed() {

   }

   @Override
   public void navigateToNextScreen() {

   }

   @Override
   public void startDataSync() {

   }

   @Override
   public void onZeusInfoLoaded() {

   }

   @Override
   public void onGuideNodesReset() {

   }

   @Override
   public void onFavoritesSynced() {

   }

   @Override
   public void onCapabilitiesLoaded() {

   }

   @Override
   public void onCapabilitiesFailed() {

   }

   @Override
   public void onZeusInfoError(Exception exception) {

   }

   @Override
   public void saveSelectedTab(int progress) {

   }

   @Override
   public void forgotPassword(View view) {

   }

   /**
    * Nothing is written to outState, so init gets nothing back from this class, whether it
    * receives a restored Bundle or null.
    */
   @Override
   public void saveInstanceState(Bundle outState) {

   }

   @Override
   public void init(Bundle savedState) {

   }

   @Override
   public void onChannelsSynced() {
   }
}
