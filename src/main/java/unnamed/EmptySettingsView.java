package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Reset screen view that ignores every message, progress and lifecycle call. saveState writes
 * nothing to the Bundle, so restoreState has nothing of its own to read.
 */
public class EmptySettingsView extends MvpLegacyBasePresenter<GuideNodesResetContract.State> implements GuideNodesResetContract.View {
   @Override
   public void showMessage(String status, String text) {

   }

   @Override
   public void attachView(ScreenRouter screenRouter) {

   }

   @Override
   public void showTitle(String title) {

   }

   @Override
   public void showDescription(String status, String description) {

   }

   @Override
   public void showError(Exception e) {

   }

   @Override
   public void showRetry() {

   }

   @Override
   public void hideContent() {

   }

   @Override
   public void showContent() {

   }

   @Override
   public void showProgress() {

   }

   @Override
   public void hideProgress() {

   }

   @Override
   public void onResetStarted() {

   }

   @Override
   public void onCompleted() {

   }

   @Override
   public void onCancelled() {

   }

   @Override
   public void onFailed() {

   }

   @Override
   public void setProgress(int progress) {

   }

   @Override
   public void onViewClicked(View view) {

   }

   @Override
   public void saveState(Bundle outState) {

   }

   @Override
   public void restoreState(Bundle savedState) {

   }
}
