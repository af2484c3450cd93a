package unnamed;

import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import java.util.List;

/**
 * The presenter of one page of the phone TV guide: loads the broadcasts of its time range
 * (ChannelPageLoader), keeps them per channel row and answers the guide's filter, recording and
 * replay updates.
 */
public interface BroadcastListContract extends ScreenPresenter<BroadcastGridView, MvpBaseState>,
        BroadcastMorePopupListener {
    void attachView(ScreenRouter router);

    @Override
    default void setHost(ScreenRouter router) {
        attachView(router);
    }

    void attachContract();

    void onDataLoaded(List<List<Broadcast>> data);

    void onError(Exception e);

    void onRefresh();

    void onProgress(int value);

    void onTimeElapsed(long time);

    boolean isFilterAttached();

    void onChannelRemoved(int channelPosition);

    void onFilterChanged(VoFilterDrawerBundle filter);

    void onBroadcastUpdated(Broadcast broadcast);

    boolean hasBroadcastInList(Broadcast broadcast);

    void onRecordingPlanChanged(Broadcast broadcast, long planId);

    void onChannelActivated(String title, long channelId, boolean activated);

    void onChannelsFiltered(String[] channelsActivated, String[] channelsDeactivated, long callId);

    void setChannelsActivation(List<Integer> channelIds, boolean activated, long activationId);

    void onChannelsRemoved(List<Integer> channelIds);

    void setFilterActive(boolean filterActive);

    boolean isFilterActive();

    List<List<Broadcast>> getBroadcasts();

    void saveBroadcasts(List<List<Broadcast>> broadcasts);

    void onDetach();

    int getPosition();

    void setPosition(int position);
}
