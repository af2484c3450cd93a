package unnamed;

import com.alrimex.ch.tv.android.model.ContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/** Builds the VOD actions; each is refused with the no-network screen while offline. */
public final class VodActionFactoryImpl implements VodActionFactory {

    private final BcdAnimationConfigurator animationConfigurator;
    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;

    public VodActionFactoryImpl(@NotNull BcdAnimationConfigurator animationConfigurator,
                                @NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router) {
        this.animationConfigurator = animationConfigurator;
        this.contextProvider = contextProvider;
        this.router = router;
    }

    @NotNull
    @Override
    public UserAction create(@NotNull final ViewWrapper v, int position, int x, int y, @NotNull String externalId, String parentId,
                             @NotNull ContentType contentType, String imageId, @NotNull String storeExternalId,
                             @NotNull String storeLogoId, @NotNull final Function0<Unit> payload) {
        final VodOpenBcdNavigatorParams params = new VodOpenBcdNavigatorParams(
                new OpenBcdArgs(externalId, parentId, storeExternalId, storeLogoId, imageId, contentType),
                animationConfigurator.args(v, x, y), v);
        return new NoNetworkUserActionDecorator(new UserAction() {
            @Override
            public void execute() {
                router.executeCommand(new VodBcdOpenNavigatorCommand("vod_open_bcd_screen", params));
                payload.invoke();
            }
        }, contextProvider, router);
    }

    @NotNull
    @Override
    public UserAction createAction(long storeId, String storeExternalId, String storeLogoId) {
        return new NoNetworkUserActionDecorator(new VodOpenSearchUserAction(storeId, storeExternalId, storeLogoId, router), contextProvider, router);
    }
}
