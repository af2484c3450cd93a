/*
 * A ChannelSearchView presenter in which every show, hide, title, overlay, error, loading,
 * lifecycle, host, update and reset call returns at once. Nothing is drawn or stored.
 */
package unnamed;

import android.view.View;

public class EmptyChannelView extends MvpLegacyBasePresenter<StartStopView> implements ChannelSearchView<StartStopView> {
   public void showChannelItem(String externalId, String name, int type) {

   }

   public void showTitle(String subtitle, String logo) {

   }

   public void setOverlay(View subtitle) {

   }

   public void hideLoading() {

   }

   public void hideChannel() {

   }

   public void showError(Exception e) {

   }

   public void showLoading() {

   }

   public void onStart() {

   }

   @Override
   public void setHost(ScreenRouter screenRouter) {

   }

   @Override
   public void update() {
   }

   @Override
   public void reset() {
   }
}
