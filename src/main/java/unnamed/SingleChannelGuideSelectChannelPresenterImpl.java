/*
 * Backs a screen where the user picks a channel from one favorites list, keeping the selected
 * favorite id as the one piece of state that ties the other steps together. The constructor builds
 * a channel-loading interactor bound to the LoaderManager and a favorites-dialog interactor bound
 * to the FragmentManager. The id is written to and read from a Bundle across recreation, passed to
 * the loader on each load, and handed back to the view with the clicked channel. Choosing another
 * favorite updates the id and the toolbar title, then reloads channels. Each call into the view is
 * skipped while no view is attached.
 */
package unnamed;

import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import unnamed.SingleChannelGuideSelectChannelLoadChannelsInteractorImpl;
import unnamed.SingleChannelGuideSelectChannelPresenter;
import unnamed.SingleChannelGuideSelectChannelView;
import unnamed.AllFavoritesDialogInteractor;
import unnamed.AllFavoritesDialogInteractorImpl;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import unnamed.MvpLegacyBasePresenter;

import java.util.List;

/**
 * The type Single channel guide select channel presenter impl.
 */
public final class SingleChannelGuideSelectChannelPresenterImpl
        extends MvpLegacyBasePresenter<SingleChannelGuideSelectChannelView>
        implements SingleChannelGuideSelectChannelPresenter {

    /**
     * Bundle key under which saveInstanceState stores the selected favorite id and
     * restoreInstanceState reads it back.
     */
    @NonNull
    public static final String KEY_SELECTED_FAVORITE_ID = "selected_fav_id";

    public static final Companion Companion = new Companion();

    @NonNull
    private final Context mContext;
    @NonNull
    private final LoaderManager mLoaderManager;
    @NonNull
    private final FragmentManager mFragmentManager;

    /**
     * The value -1 stands for the "all" entry: loadFavoriteName maps it to a string resource
     * instead of a database lookup, and the favorites dialog adds an entry with the same id.
     */
    private long mSelectedFavoriteId;
    private final SingleChannelGuideSelectChannelLoadChannelsInteractorImpl mChannelLoader;
    private final AllFavoritesDialogInteractor mFavoriteDialog;

    @NonNull
    public final Context getMContext() {
        return this.mContext;
    }

    @NonNull
    public final LoaderManager getMLoaderManager() {
        return this.mLoaderManager;
    }

    @NonNull
    public final FragmentManager getMFragmentManager() {
        return this.mFragmentManager;
    }

    public SingleChannelGuideSelectChannelPresenterImpl(@NonNull Context mContext,
                                                        @NonNull LoaderManager mLoaderManager,
                                                        @NonNull FragmentManager mFragmentManager) {
        this.mContext = mContext;
        this.mLoaderManager = mLoaderManager;
        this.mFragmentManager = mFragmentManager;

        this.mSelectedFavoriteId = -1L;
        this.mChannelLoader = new SingleChannelGuideSelectChannelLoadChannelsInteractorImpl(this.mContext, this.mLoaderManager);
        // Registration happens in the constructor, before loadChannels can reach the loader
        // through this presenter.
        this.mChannelLoader.registerPresenter(this);
        this.mFavoriteDialog = (AllFavoritesDialogInteractor)(new AllFavoritesDialogInteractorImpl(this.mContext, this.mFragmentManager, R.layout.dialog_all_favorites));
    }

    @Override
    public void saveInstanceState(@NonNull Bundle state) {
        state.putLong(KEY_SELECTED_FAVORITE_ID, this.mSelectedFavoriteId);
    }

    @Override
    public void restoreInstanceState(@Nullable Bundle state, long defaultId) {
        // A null Bundle means a fresh start, so the caller's defaultId is used. A Bundle without
        // the key yields 0 from getLong, not -1; for example a saved id of 5 comes back as 5.
        this.mSelectedFavoriteId = state != null ? state.getLong(KEY_SELECTED_FAVORITE_ID) : defaultId;

        SingleChannelGuideSelectChannelView view = this.getView();
        if (view != null) {// NOPMD
            // The title is resolved on the calling thread, which may run a content provider query.
            view.setToolbarTitle(this.loadFavoriteName(this.mSelectedFavoriteId));
        }
    }

    @Override
    public void loadChannels() {//NOPMD
        // Uses whatever id is current, so calling it after restoreInstanceState loads the restored
        // favorite.
        this.mChannelLoader.loadChannels(this.mSelectedFavoriteId);
    }

    @Override
    public void success(@NonNull List<Channel> data) {//NOPMD
        SingleChannelGuideSelectChannelView view = this.getView();
        if (view != null) {// NOPMD
            view.setData(data);
        }
    }

    @Override
    public void failed(@NonNull Exception exception) {
        SingleChannelGuideSelectChannelView view = this.getView();
        if (view != null) {// NOPMD
            view.showError(exception, false);
        }
    }

    @Override
    public void onItemClick(@NonNull Channel channel) {
        SingleChannelGuideSelectChannelView view = this.getView();
        if (view != null) {// NOPMD
            // The current favorite id goes back to the view with the channel, so the caller learns
            // which list the pick came from.
            view.finish(channel, this.mSelectedFavoriteId);
        }
    }

    @Override
    public void showFavoritesDialog() {
        this.mFavoriteDialog.showFavorites();
    }

    @Override
    public void onFavoriteChanged(@NonNull Favorite favorite) {
        // The dialog is told first, then the stored id changes.
        this.mFavoriteDialog.onFavoriteChanged(favorite);
        this.mSelectedFavoriteId = favorite.getId();

        SingleChannelGuideSelectChannelView view = this.getView();
        if (view != null) {// NOPMD
            String name = favorite.getName();
            view.setToolbarTitle(name);
        }

        // Must come after the id is updated, because loadChannels reads mSelectedFavoriteId.
        this.loadChannels();
    }

    @Override
    public long getSelectedFavId() {//NOPMD
        return this.mSelectedFavoriteId;
    }

    /**
     * Returns the "all" string for -1 without a query. Otherwise it asks the favorites provider
     * for the NAME column of the row whose _id matches, for example selection "_id = ?" with
     * argument "7", and gives an empty string when no row matches.
     */
    private final String loadFavoriteName(long favId) {//NOPMD
        String result;
        if (favId == -1L) {
            result = this.mContext.getString(R.string.favorite_spinner_all);
        } else {
            Cursor cursor = this.mContext.getContentResolver().query(ContentContract.FavoritesColumns.CONTENT_URI,
                    new String[]{ContentContract.FavoritesColumns.NAME}, "_id = ?",
                    new String[]{String.valueOf(favId)}, (String)null);
            try {
                result = "";
                // moveToFirst is false for an empty result, which leaves the empty-string default.
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(ContentContract.FavoritesColumns.NAME));
                }
            } finally {
                // errors while closing the cursor are ignored
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * The type Companion.
     */
    public static final class Companion {
        private Companion() {}
    }
}
