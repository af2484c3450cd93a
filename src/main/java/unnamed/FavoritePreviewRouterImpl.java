package unnamed;

import android.support.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Joins the favourite preview screen's modules: the preview router (FavoritePreviewModule) and the
 * mini player bridge (MiniPlayerContract.Listener) are the routers; every other registration is a
 * presenter, handed to both routers, which keep the ones they serve. Presenters registered before a
 * router are handed to it when it arrives.
 */
public class FavoritePreviewRouterImpl implements FavoritePreviewRouter {

    private final Map<Class<?>, MvpStatefulPresenter> presenters = new LinkedHashMap<>();
    private FavoritePreviewModule previewModule;
    private MiniPlayerContract.Listener miniPlayer;

    @Override
    public void registerModule(@NonNull Object module, @NonNull Class<?> type) {
        if (type == FavoritePreviewModule.class) {
            previewModule = (FavoritePreviewModule) module;
            for (Map.Entry<Class<?>, MvpStatefulPresenter> entry : presenters.entrySet()) {
                previewModule.navigateScreen(entry.getValue(), (Class) entry.getKey());
            }
        } else if (type == MiniPlayerContract.Listener.class) {
            miniPlayer = (MiniPlayerContract.Listener) module;
            for (Map.Entry<Class<?>, MvpStatefulPresenter> entry : presenters.entrySet()) {
                miniPlayer.registerPresenter(entry.getValue(), (Class) entry.getKey());
            }
        } else {
            MvpStatefulPresenter presenter = (MvpStatefulPresenter) module;
            presenters.put(type, presenter);
            if (previewModule != null) {
                previewModule.navigateScreen(presenter, (Class) type);
            }
            if (miniPlayer != null) {
                miniPlayer.registerPresenter(presenter, (Class) type);
            }
        }
    }
}
