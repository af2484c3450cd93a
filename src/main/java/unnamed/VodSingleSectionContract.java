package unnamed;

import android.support.v7.widget.Toolbar;

import org.jetbrains.annotations.NotNull;

/** The "see all" screen of a selection: all its contents as a paged grid. */
public interface VodSingleSectionContract {

    interface View extends MvpView, PaginationContract.View {

        int getAppBarHeight();

        int getScrolledAppBarOffset();

        int getTopInsetHeight();

        void showEmptyView();

        void prepareToAnimateAdapterChanges();

        void changeVisibilityOfLoadingItem();
    }

    interface Presenter extends MediatorPresenterBridge<View, MvpBaseState>, PaginationCallbacks {

        void injectToolbar(@NotNull Toolbar toolbar);

        boolean isMainMenuEnabled();

        void setMainMenuEnabled(boolean enabled);

        @NotNull
        VodMoviesAdapter obtainAdapter();

        int calculateColumnCount();
    }
}
