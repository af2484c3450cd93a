package unnamed;

import android.view.View;

/**
 * Channel view whose methods all do nothing. Show, hide, loading and error calls have no effect.
 */
public class EmptyChannelView extends MvpLegacyBasePresenter<StartStopView> implements ChannelView {
   @Override
   public void showChannelItem(String externalId, String name, int type) {

   }

   @Override
   public void showTitle(String subtitle, String logo) {

   }

   @Override
   public void setOverlay(View subtitle) {

   }

   @Override
   public void hideLoading() {

   }

   @Override
   public void hideChannel() {

   }

   @Override
   public void showError(Exception e) {

   }

   @Override
   public void showLoading() {

   }

   @Override
   public void onStart() {

   }

   @Override
   public void attachView(ScreenRouter screenRouter) {

   }
}
