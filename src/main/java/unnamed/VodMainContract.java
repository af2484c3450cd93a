package unnamed;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.network.NetworkConnectionHandler;

import org.jetbrains.annotations.NotNull;

/** A VOD store's screen: its tabs under the store's logo, in the main screen. */
public interface VodMainContract {

    interface View extends MvpView {

        int calculateBcdExitAnimationReturnTop();

        int calculateStatusBarHeight();

        int calculateTabsHeight();
    }

    interface Presenter extends MvpLegacyPresenter<View>, MediatorPresenterBridge<View, MvpBaseState> {

        void setMiniPlayerVisibility(int visibility);

        void injectToolbar(@NotNull Toolbar toolbar);

        void lockFilterDrawer(boolean locked);

        void setMainMenuEnabled(boolean enabled);

        int calculateBcdExitAnimationTopOffset();

        int calculateStatusBarHeight();

        int calculateTabsHeight();

        /** The tabs the store shows (its flags in args decide), tagged in order with tags. */
        @NotNull
        TabInfo[] buildTabsItem(@NotNull String[] tags, @NotNull Bundle args);
    }

    /** What the store's screens ask of the main screen. */
    interface MainMediator extends Mediator, RouterMediatorBridge {

        void onBackPressed();

        void setMiniPlayerVisibility(int visibility);

        void injectToolbar(@NotNull Toolbar toolbar);

        void lockFilterDrawer(boolean locked);

        void setMainMenuEnabled(boolean enabled);

        void addListener(@NotNull NetworkConnectionHandler.ConnectionListener listener);

        void removeListener(@NotNull NetworkConnectionHandler.ConnectionListener listener);

        /** Where a details screen's opening animation starts and where it returns to. */
        int getTopCoordinate();

        int getReturnTopCoordinate();

        int getTop();

        int getBottom();

        int getReturnTop();
    }
}
