package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * The mini player's broadcast player when none is registered: host and play calls do nothing.
 */
public class EmptyBroadcastListPresenter extends MvpLegacyBasePresenter<MvpView> implements MiniPlayerContract.BroadcastPlayer<MvpView, MvpBaseState> {
   @Override
   public void setHost(ScreenRouter screenRouter) {

   }

   @Override
   public void playBroadcast(Broadcast broadcast, int i, int i1, long l) {

   }
}
