package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Broadcast list presenter whose attach and update calls do nothing.
 */
public class EmptyBroadcastListPresenter extends MvpLegacyBasePresenter<MvpView> implements BroadcastPresenter<MvpView, MvpBaseState2> {
   @Override
   public void attachView(ScreenRouter screenRouter) {

   }

   @Override
   public void updateBroadcast(Broadcast broadcast, int i, int i1, long l) {

   }
}
