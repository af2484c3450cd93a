package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

public interface SportCenterStreamingVideoViewContract {
    /**
     * Both callbacks are Kotlin functions returning Unit. The device network id is passed
     * alongside the subscription flag.
     */
    public interface StreamingUrlInteractor {
        // f receives the loaded URI, e the failure
        void loadUrl(@NotNull String assetId, boolean subscribed, @NotNull String deviceNetworkId, @NotNull Function1<? super Uri, Unit> f, @NotNull Function1<? super Throwable, Unit> e);
    }

    /**
     * The only addition to the base presenter is loadData.
     */
    public interface Presenter extends StreamingVideoViewContract.BasePresenter<SportCenterStreamingVideoViewContract.View> {
        void loadData();

        // Registered with the player's hub, which drives it through setMediator; no screen router.
        default void setHost(ScreenRouter router) { }
    }

    public interface View extends StreamingVideoViewContract.BaseView {
    }
}
