package unnamed;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.util.List;
import java.util.Set;

/**
 * Contract of the favourite lists feature: the screens (edit a list's channels, preview a list,
 * search channels to add), their presenters and states, the mediator that connects the screens,
 * and the interactors that read and write the lists (server and database).
 */
public interface FavoritesContract {

    /**
     * Connects the favourites screens of one host: each presenter reports to it, and it forwards
     * to the other screens and to the host's drawers.
     */
    interface Mediator extends unnamed.Mediator, RouterMediatorBridge {
        void chooseChannels();

        Favorite getFirstNotCurrent(Favorite current);

        Favorite getFavoriteFromPreviewScreen();

        Favorite getFavoriteFromEditScreen();

        boolean isChangedOnPreviewScreen();

        boolean isChangedOnEditScreen();

        void deleteFavoriteSucceeded(Favorite next);

        void openFilterDrawer();

        boolean isFavoriteNameAlreadyInUse(String name);

        boolean isShowDeleteFavoriteDialog(Favorite favorite);

        void toggleAddFavoriteButton(boolean show);

        void dismissOnEditScreen(Channel channel);

        void editFavorite(Favorite favorite);

        void updateFavoriteOnPreviewScreen(Favorite favorite);

        void showDeleteFavoriteDialog(Favorite next);

        void onFavoritesUpdate(List<Favorite> favorites);

        void onFilterApplied(VoFilterDrawerBundle filter);

        void closeFilterDrawer();

        void closeNavigationDrawer();

        void toggleFilterDrawer();
    }

    /**
     * The phone mediator, which also hosts the search screen.
     */
    interface PhoneMediator extends Mediator {
        void closeSearch(Favorite favorite, boolean changed, VoFilterDrawerBundle filter);

        void injectToolbar(android.support.v7.widget.Toolbar toolbar);

        void lockFilterDrawer(boolean locked);
    }

    // ---- the favourites screen (its lists and the add button) ----

    interface View extends MvpView {
        void toggleAddFavoriteButton(boolean show);

        /** Goes on with a list the user just named in the add dialog. */
        void saveFavorite(Favorite favorite);
    }

    interface ViewPresenter<V extends View> extends MvpStatefulPresenter<V, MvpBaseState> {
        boolean isFavoriteNameAlreadyInUse(String name);
    }

    interface PhoneView extends View {
        void editFavorite(Favorite favorite);
    }

    interface PhoneViewPresenter extends ViewPresenter<PhoneView>, MediatorPresenterBridge<PhoneView, MvpBaseState>,
            ScreenPresenter<PhoneView, MvpBaseState>, ToolbarInjectable {
        void editFavorite(Favorite favorite);

        void lockFilterDrawer(boolean locked);

        void toggleAddFavoriteButton(boolean show);

        void setAddFavoriteButtonVisible(boolean visible);
    }

    /**
     * The phone overview of the lists, as the phone mediator asks it about list names.
     */
    interface OverviewPhonePresenter {
        void setMediator(unnamed.Mediator mediator);

        boolean isNameAvailable(String name);
    }

    /**
     * The phone screen around a list's preview.
     */
    interface PreviewScreenPresenter {
        void setMediator(unnamed.Mediator mediator);

        void chooseChannels();

        void showDeleteFavoriteDialog();

        Favorite getFavorite();

        boolean isChanged();

        void updateFavorite(Favorite favorite);

        void deleteFavoriteSucceeded();
    }

    /**
     * The phone screen around a list's preview.
     */
    interface PreviewScreen extends MvpView {
        void showChannelChooser();

        void closeScreen();
    }

    /**
     * The phone screen around a list's edit and search.
     */
    interface EditScreenPresenter {
        void setMediator(unnamed.Mediator mediator);

        void closeSearch(Favorite favorite, boolean changed, VoFilterDrawerBundle filter);

        void closeFilterDrawer();

        void toggleFilterDrawer();

        Favorite getFavorite();

        boolean isChanged();
    }

    /**
     * The phone edit screen: its filter drawer, and the search it shows over the list, closed with
     * the list as the search left it.
     */
    interface EditScreen extends MvpView {
        void toggleFilterDrawer();

        void closeFilterDrawer();

        void closeSearch(Favorite favorite, boolean changed, VoFilterDrawerBundle filter);
    }

    // ---- the overview of the lists ----

    /** The user's lists; each row opens, renames or deletes its list. */
    interface Overview extends ContentView<List<Favorite>> {
        void showLoading(boolean pullToRefresh);

        void edit(Favorite favorite);

        void preview(Favorite favorite);

        void rename(Favorite favorite);

        void delete(Favorite favorite);

        void createFavoriteSucceeded(Favorite favorite);

        void updateFavoriteSucceeded(Favorite oldFavorite, Favorite newFavorite);

        void deleteFavoriteSucceeded(Favorite favorite);

        void operationFailed();
    }

    interface OverviewPresenter extends MvpStatefulPresenter<Overview, MvpBaseState> {
        void loadData(boolean pullToRefresh);

        void preview(Favorite favorite);

        void rename(Favorite favorite, String name);

        void delete(Favorite favorite);

        void onDeleteCancelled();

        void onLoadingStarted();

        void onContentShown();
    }

    // ---- edit a list's channels ----

    interface Edit extends ContentView<List<? extends ChannelWrapper>> {
        void showLoading(boolean pullToRefresh);

        void showContent();

        void showEmptyView();

        void toggleSearchMenu(boolean enabled);

        void dismissOnEditScreen(ChannelWrapper wrapper);
    }

    interface EditState extends MvpBaseState {
        Favorite getFavorite();

        boolean isChanged();

        VoFilterDrawerBundle getFilter();
    }

    interface EditPresenter extends MediatorPresenterBridge<Edit, EditState> {
        void openFilterDrawer();

        void loadChannels(VoFilterDrawerBundle filter, String query);

        void updateFavorite(ChannelWrapper wrapper);

        Favorite getFavorite();

        boolean isChanged();

        VoFilterDrawerBundle getFilter();

        void dismissOnEditScreen(Channel channel);
    }

    // ---- preview a list ----

    interface Preview extends ContentView<List<Channel>> {
        void showLoading(boolean pullToRefresh);

        void showContent();

        void showEmptyView();

        void dismiss(int count, Channel dismissed);

        void showDeleteFavoriteDialog(Favorite next);

        void deleteFavoriteFailed();
    }

    interface PreviewState extends MvpBaseState {
        Favorite getFavorite();

        boolean isChanged();
    }

    interface PreviewPresenter extends MediatorPresenterBridge<Preview, PreviewState>, PreviewGestureAdapter {
        void loadChannels();

        void onChannelMove(int fromPosition, int toPosition);

        void onChannelDismiss(int position);

        void updateFavorite(Favorite favorite);

        void showDeleteFavoriteDialog(Favorite favorite);

        void deleteFavorite(Favorite favorite);

        Favorite getFavorite();

        boolean isChanged();

        void closeNavigationDrawer();

        void chooseChannels();

        void dismissOnEditScreen(Channel channel);
    }

    /** What the preview list's drag and swipe gestures move or remove. */
    interface PreviewGestureAdapter {
        void onChannelMove(int fromPosition, int toPosition);

        void onChannelDismiss(int position);
    }

    /** Told that a channel was swiped off the preview list; count is the number left. */
    interface PreviewOperationListener {
        void dismiss(int count, Channel dismissed);
    }

    // ---- search channels to add ----

    interface Search extends ContentView<List<? extends ChannelWrapper>> {
        void showLoading(boolean isFirstLoad);

        void showContent();

        void showEmptyView(String currentQuery);

        void setSearchQuery(String searchQuery);

        void clearFocusOfSearchView();

        void clearPreviousResults();
    }

    interface SearchState extends MvpBaseState {
        Favorite getFavorite();

        boolean getChanged();

        VoFilterDrawerBundle getFilter();

        String getSearchQuery();
    }

    /** Also a ScreenPresenter: FavoritesSearchFragment routes it to its host as one; a host that is a Mediator becomes its mediator. */
    interface SearchPresenter extends MediatorPresenterBridge<Search, SearchState>, ScreenPresenter<Search, SearchState> {
        void searchViewInitialized(Observable<com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent> textChangesEvent);

        void loadChannels(String query);

        void updateFavorite(ChannelWrapper wrapper);

        void closeSearch();
    }

    // ---- interactors ----

    /** Loads the user's lists, from the server on a pull to refresh, else from the database. */
    interface OverviewInteractor {
        Observable<List<Favorite>> load(boolean pullToRefresh);
    }

    /** Creates a list on the server and stores it. */
    interface CreateInteractor {
        Observable<Favorite> create(Favorite favorite);
    }

    /** Saves a list's name and channels on the server and in the database. */
    interface UpdateInteractor {
        Observable<Favorite> update(Favorite favorite, String name);
    }

    /** Deletes a list on the server and in the database. */
    interface DeleteInteractor {
        Observable<Object> delete(Favorite favorite);
    }

    /** The channels to choose from, each marked when it is in the list. */
    interface EditInteractor {
        Observable<List<ChannelWrapper>> loadChannels(Set<String> channelIds, VoFilterDrawerBundle filter, String searchQuery);
    }

    interface SearchSuggestionsInteractor {
        Flowable<List<ChannelWrapper>> loadSuggestions(Set<String> channelIds, VoFilterDrawerBundle filter, String searchQuery);
    }
}
