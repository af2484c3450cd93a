/*
 * Builds the user actions that open a sport overview or a content detail page from sport center
 * data. Each action is wrapped in a NoNetworkUserActionDecorator, which also receives the context
 * provider and the router. The same router is shared by the inner action and its wrapper.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.SystemManagementContextProvider;
import unnamed.SportCenterActionFactory;
import unnamed.UserAction;
import com.alrimex.ch.tv.android.model.VoSportCenterEvent;
import unnamed.AppNavigationRouter;

/**
 * SportCenterActionFactoryImpl
 */

public final class SportCenterActionFactoryImpl implements SportCenterActionFactory {

    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;

    public SportCenterActionFactoryImpl(@NonNull SystemManagementContextProvider contextProvider,
                                        @NonNull AppNavigationRouter router) {
        this.contextProvider = contextProvider;
        this.router = router;
    }

    @Override
    @NonNull
    public UserAction createOpenSportOverviewUserAction(long id, @NonNull String key, @NonNull String title, @Nullable String pictureId) {
        // The id, key, title and optional picture id are passed unchanged to the inner overview
        // action.
        return new NoNetworkUserActionDecorator(new SportCenterOpenOverviewUserAction(id, key, title, pictureId, router), contextProvider, router);
    }

    @Override
    @NonNull
    public UserAction createOpenBcdAction(@NonNull VoSportCenterEvent event) {
        return new NoNetworkUserActionDecorator(new SportCenterOpenBcdUserAction(event, router), contextProvider, router);
    }
}
