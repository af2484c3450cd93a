package unnamed;

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/** The movie search of a store: suggestions while typing, the found movies as a paged list. */
public interface VodSearchMoviesContract {

    interface FragmentView extends VodContentListContract.View {

        void setSearchQuery(@NotNull String query);

        /** Tells that nothing was found for term. */
        void setEmptyViewText(@NotNull String term);

        void suggestionsLoadSucceeded(@NotNull List<String> suggestions);

        void suggestionsLoadFailed();

        void clearPreviousResults();

        void clearFocusOfSearchView();

        int getScrolledAppBarOffset();

        int getTopInsetHeight();

        int getAppBarHeight();
    }

    interface State extends MvpBaseState {

        @NotNull
        String getSearchQuery();

        @NotNull
        VodContentListContract.State getBaseListState();
    }

    interface Presenter extends VodContentListContract.Presenter<FragmentView, State> {

        void searchViewInitialized(@NotNull Observable<SearchViewQueryTextEvent> textChangesEvent);

        @NotNull
        String getSuggestionByPos(int position);

        void markSuggestionToQuote();
    }

    /** The found movies of the term last given, page by page. */
    interface MoviesLoadStrategy extends VodListMoviesByPageLoadStrategy {

        void changeTermPattern(@NotNull String term);
    }

    interface MoviesSuggestionsInteractor {

        @NotNull
        Flowable<List<String>> loadSuggestions(@NotNull String term);
    }
}
