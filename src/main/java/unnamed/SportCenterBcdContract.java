package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import java.util.List;

/**
 * The sport center's event details (BCD) as the sport center mediator reaches them.
 */
public interface SportCenterBcdContract {

    /**
     * The phone event details' presenter; it registers with the sport center mediator, which
     * hands itself over in setMediator.
     */
    interface BcdPhonePresenter {
        void setMediator(Mediator mediator);
    }

    /** The event details screen (BcdFragment): backdrop, participants, progress and content rows. */
    interface BcdView extends MvpView {
        void setData(@NonNull List<BcdViewVisitor> data);

        void showContent(boolean hasError);

        void showLoading();

        void showError(@Nullable Throwable e, boolean pullToRefresh);

        void loadBackdropImage(@NonNull String backDropImageId);

        void setParticipantLogos(@Nullable String label, @NonNull List<String> participantsImageAssets);

        void updateProgress(long startDate, long duration, long progress);

        void showProgress(long startDate, long endDate, long progress);

        void hideProgress();

        void scrollContentBy(int pixelsToScroll);

        void howToWatch(@NonNull String url);

        /** A wish-list request runs: the header's button is disabled and tells what is being done. */
        void showProcessing(@NonNull String text);

        /** The header's wish-list button shows the text and whether the event is on the list. */
        void showModified(@NonNull String text, boolean added);
    }

    /** What the event details keep over a restart: wish list ids, how-to-watch loading state, event. */
    interface BcdState extends MvpBaseState {
        @NonNull
        BcdContract.BaseState getBaseState();

        @NonNull
        HowToWatchState getHowToWatchState();

        @Nullable
        VoSportCenterEvent getEvent();
    }

    interface BcdPresenter<V extends BcdView> extends MediatorPresenterBridge<V, BcdState> {
        /** The content list has been laid out; viewId is the view the header scrolls against. */
        void onLayoutComplete(int viewId);

        @NonNull
        RecyclerView.Adapter<?> createAdapter(@NonNull List<BcdViewVisitor> data);

        void onAttach();

        void onDetach();

        void onLoadStarted();

        void onDataRequested();
    }

    /** The event details on a tablet: participants and progress above the header, divider and details rows. */
    interface BcdTabletView extends MvpView {
        void showTitle(@NonNull String title);

        void showParticipants(@NonNull String league, @NonNull List<String> participantsImageAssets);

        void showDisplayData(@NonNull List<BcdViewVisitor> data);

        void showProgress(long start, long end, long millis);

        void showSecondaryProgress(long start, long end, long millis);

        void showThirdProgress(long start, long end, long millis);

        void resetProgress();

        void setHeaderOffset(int offset);

        /** How to watch: the web page of the event's offer. */
        void setShareUrl(@NonNull String url);

        void setWishListEnabled(boolean enabled);

        void showProcessing(@NonNull String text);

        void showModified(@NonNull String text, boolean added);

        void showModifiedUi(@NonNull String wishListId, boolean added);
    }

    interface BcdTabletPresenter extends MediatorPresenterBridge<BcdTabletView, BcdState>, SportCenterContract.TimerListener {
        @NonNull
        RecyclerView.Adapter<?> obtainAdapter(@NonNull List<BcdViewVisitor> data);

        void loadWishListInfo();

        void loadHowToWatchData();

        void pauseUpdates();

        void resumeUpdates();

        void setFullscreenViewId(int fullscreenViewId);
    }

    /** The activity hosting the event details on a tablet. */
    interface BcdActivityView extends MvpView {
        void registerBackPressListener(@NonNull BackPressedHandlingListener listener);

        void unregisterBackPressListener(@NonNull BackPressedHandlingListener listener);

        void setFullscreenViewId(int fullscreenViewId);
    }

    interface BcdActivityPresenter extends MediatorPresenterBridge<BcdActivityView, MvpBaseState> {
        void registerBackPressListener(@NonNull BackPressedHandlingListener listener);

        void unregisterBackPressListener(@NonNull BackPressedHandlingListener listener);

        void setFullscreenViewId(int fullscreenViewId);
    }

    /** Connects the event details' presenters with the activity hosting them. */
    interface BcdMediator extends Mediator {
        void setFullscreenViewId(int fullscreenViewId);
    }
}
