package unnamed;

import android.support.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Joins the broadcast details screen's modules: the broadcast pages (BroadcastView) and the mini
 * player bridge (MiniPlayerContract.Listener) are the routers; every other registration is a
 * presenter, handed to both routers, which keep the ones they serve. Presenters registered before a
 * router are handed to it when it arrives.
 */
public class BroadcastModuleRegistryImpl implements BroadcastModuleRegistry, NavigationDispatcher {

    private final Map<Class<?>, MvpStatefulPresenter> presenters = new LinkedHashMap<>();
    private BroadcastView broadcastView;
    private MiniPlayerContract.Listener miniPlayer;

    @Override
    public void registerModule(@NonNull Object module, @NonNull Class<?> type) {
        if (type == BroadcastView.class) {
            broadcastView = (BroadcastView) module;
            for (Map.Entry<Class<?>, MvpStatefulPresenter> entry : presenters.entrySet()) {
                navigateScreen(broadcastView, entry.getValue(), entry.getKey());
            }
        } else if (type == MiniPlayerContract.Listener.class) {
            miniPlayer = (MiniPlayerContract.Listener) module;
            for (Map.Entry<Class<?>, MvpStatefulPresenter> entry : presenters.entrySet()) {
                registerPresenter(miniPlayer, entry.getValue(), entry.getKey());
            }
        } else {
            MvpStatefulPresenter presenter = (MvpStatefulPresenter) module;
            presenters.put(type, presenter);
            navigateScreen(presenter, (Class) type);
        }
    }

    @Override
    public void navigateFragment(ScreenRouter router, Class<? extends ScreenRouter> type) {
        registerModule(router, type);
    }

    @Override
    public void navigateScreen(MvpStatefulPresenter presenter, Class<? extends MvpStatefulPresenter> type) {
        if (broadcastView != null) {
            navigateScreen(broadcastView, presenter, type);
        }
        if (miniPlayer != null) {
            registerPresenter(miniPlayer, presenter, type);
        }
    }

    private static void navigateScreen(BroadcastView view, MvpStatefulPresenter presenter, Class<?> type) {
        view.navigateScreen(presenter, (Class) type);
    }

    private static void registerPresenter(MiniPlayerContract.Listener listener, MvpStatefulPresenter presenter, Class<?> type) {
        listener.registerPresenter(presenter, (Class) type);
    }
}
