package unnamed;

import android.support.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Joins a channel list screen's modules: the channel list router (ChannelListModule) and the mini
 * player bridge (MiniPlayerContract.Listener) are the routers; every other registration is a
 * presenter, handed to both routers, which keep the ones they serve. Presenters registered before a
 * router are handed to it when it arrives.
 */
public class ChannelListRegistryImpl implements ChannelListRegistry {

    private final Map<Class<?>, MvpStatefulPresenter> presenters = new LinkedHashMap<>();
    private ChannelListModule channelListModule;
    private MiniPlayerContract.Listener miniPlayer;

    @Override
    public void registerModule(@NonNull Object module, @NonNull Class<?> type) {
        if (type == ChannelListModule.class) {
            channelListModule = (ChannelListModule) module;
            for (Map.Entry<Class<?>, MvpStatefulPresenter> entry : presenters.entrySet()) {
                channelListModule.navigateScreen(entry.getValue(), (Class) entry.getKey());
            }
        } else if (type == MiniPlayerContract.Listener.class) {
            miniPlayer = (MiniPlayerContract.Listener) module;
            for (Map.Entry<Class<?>, MvpStatefulPresenter> entry : presenters.entrySet()) {
                miniPlayer.registerPresenter(entry.getValue(), (Class) entry.getKey());
            }
        } else {
            MvpStatefulPresenter presenter = (MvpStatefulPresenter) module;
            presenters.put(type, presenter);
            if (channelListModule != null) {
                channelListModule.navigateScreen(presenter, (Class) type);
            }
            if (miniPlayer != null) {
                miniPlayer.registerPresenter(presenter, (Class) type);
            }
        }
    }
}
