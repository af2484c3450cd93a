package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;
import com.alrimex.ch.tv.android.model.VoVodSelection;

import java.util.List;

import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The Discover tab of a store: its selections, each a row of movies paged on its own. */
public interface VodOverviewContract {

    interface View extends ContentView<List<ViewVisitor>> {

        void showContent();

        void showEmptyView();

        /** Puts the selection's row, rebuilt with its longer content, at holderPos and shows the new page in it. */
        void insertNewPageForSelection(int holderPos, @NotNull ViewVisitor newSelection, @NotNull List<VoVodMiniContent> newContent);

        void changeVisibilityOfLoadingItemPerPage(int holderPos);
    }

    interface Presenter extends MediatorPresenterBridge<View, ListScrollingInternalState> {

        void registerConnectivityCallback();

        void loadData(boolean forceLoad);

        @NotNull
        DisplayDataAdapter obtainAdapter(@NotNull List<ViewVisitor> list);
    }

    /** Loads the selections of a store. */
    interface SelectionDataNetworkInteractor {

        void requestSelections(long storeId, @NotNull String storeExternalId, @NotNull Function1<? super List<VoVodSelection>, Unit> f,
                @Nullable Function1<? super Throwable, Unit> e) throws ApiException, android.database.SQLException;

        boolean isSelectionCallExecuting();
    }

    /** Loads one page of a selection's contents. */
    interface SelectionContentLoadInteractor {

        @NotNull
        Single<List<VoVodMiniContent>> requestSelectionContent(int offset, int limit, long selectionId, @NotNull String selectionExternalId,
                long storeId, @NotNull String storeExternalId);

        /** Where the paging of a selection stands. */
        enum LoadingStatus {
            LOAD_MORE,
            LOADING,
            FINISH
        }
    }
}
