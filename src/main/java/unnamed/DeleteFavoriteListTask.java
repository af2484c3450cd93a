/*
 * Deletes a favorites list, first on the server and then in the local database. On success it
 * closes the list editing screens, notifies the reload and selection listeners, and resets the
 * stored selection if the deleted list was the active one. It then posts an event so the favorites
 * spinner refreshes. The error field carries any exception from the background step to
 * onDeleteFinished.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.AsyncTask;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity;
import com.alrimex.ch.tv.android.ui.activity.AbstractChannelListActivity;
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditPreviewActivity;
import com.splunk.mint.Mint;

public class DeleteFavoriteListTask extends AsyncTask<Void, Void, Boolean> {
    private static final String LOG_TAG = TagLogger.makeTag(DeleteFavoriteListTask.class);


    private Activity activity;
    private Exception error;
    private Favorite favorite;
    private FavoritesListFragment.ReloadListener refreshCallback;
    private FavoritesListFragment.ItemSelectListener selectionCallback;


    public DeleteFavoriteListTask(Activity activity, FavoritesListFragment.ReloadListener refreshCallback, FavoritesListFragment.ItemSelectListener callback, Favorite favorite) {
        this.activity = activity;
        this.refreshCallback = refreshCallback;
        this.selectionCallback = callback;
        this.favorite = favorite;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return deleteFavoriteList(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onDeleteFinished(result);
    }

    protected Boolean deleteFavoriteList(Void... params) {
        try {
            DeletedStatus responseRemoveFavoritsList = TvEndpointImpl.getInstance(activity).removeFavoritesList(Long.valueOf(favorite.getExternalId()));
            // Local rows are removed only when the server reports the list deleted. A not-deleted
            // response returns false with error left null.
            if (responseRemoveFavoritsList.isDeleted())
                return removeLocalFavorite();
            else return false;

        } catch (ApiException e) {
            this.error = e;
            TagLogger.error(LOG_TAG, "RestService is unreachable" + e.getMessage());
        } catch (Exception e) {
            this.error = e;
            TagLogger.error(LOG_TAG, "Error during pushRemote: " + e.getMessage());
        }

        return false;
    }

    protected void onDeleteFinished(Boolean result) {
        // The breadcrumb records the outcome as the class name followed directly by "success: "
        // and the result.
        Mint.leaveBreadcrumb(this.getClass().getSimpleName() + ActionLabels.LOG_SUCCESS + result);
        if (!result) {
            TagLogger.debug(LOG_TAG, "FavoriteList deletion failed");
            // The stored error is null when the server did not delete the list or no local list
            // row was removed, and it is passed to showError as it is.
            if (activity != null) {
                ((AbstractBaseMvpActivity) activity).showError(this.error, false);
            }
        } else {
            TagLogger.debug(LOG_TAG, "FavoriteList delete Successfull");

            //Close FavoriteListEditPreviewActivity after editing
            if (activity != null && (activity instanceof AbstractChannelListActivity || activity instanceof FavoritesEditPreviewActivity)) {
                // The broadcast asks other activities listening for this action to finish, and the
                // current one finishes itself.
                Intent intent = new Intent("com.alrimex.intent.ACTION_FINISH_ACTIVITY");
                activity.sendBroadcast(intent);
                activity.finish();
            }

            if (refreshCallback != null) {
                refreshCallback.refresh();
            }
            if (selectionCallback != null) {
                // -1L stands for no selected list.
                selectionCallback.onItemSelected(-1L);
            }

            //if the deleted list was the active one, reset the selection
            if (Preferences.getFavoriteListId() == favorite.getId()) {
                Preferences.setLong("favorite.list.id", -1L);
                FilterDrawerEvent event = new FilterDrawerEvent();
                event.action = "com.alrimex.intent.ACTION_DELETE_FAVORITE_IN_SPINNER";
                event.setFavoriteId(-1L);
                EventBus.getDefault().post(event);
            }

            // This update is posted after every successful deletion, whether or not the list was
            // the active one.
            FilterDrawerEvent event = new FilterDrawerEvent();
            event.action = "com.alrimex.intent.ACTION_UPDATE_FAVORITE_SPINNER";
            EventBus.getDefault().post(event);

        }
    }

    /**
     * Child channel-favorite rows are deleted before the list row. Deleting zero children is not
     * treated as failure, and the result is true only when the list row itself was removed.
     */
    private boolean removeLocalFavorite() {

        ContentResolver contentResolver = NetstreamApplication.getAppContext().getContentResolver();
        String[] favoriteIdArgs = {Long.toString(favorite.getId())};

        // First of all, we have to remove old channel favorites
        int deletedChannelFavs = contentResolver.delete(ContentContract.ChannelsFavoritesColumns.CONTENT_URI,
                "favorite_id=?",
                favoriteIdArgs);
        TagLogger.debug(LOG_TAG, "Deleted " + deletedChannelFavs + " old ChannelFavorites");

        // afterwards remove the favorite itself
        int deletedFavs = contentResolver.delete(ContentContract.FavoritesColumns.CONTENT_URI,
                "_id=?",
                favoriteIdArgs);
        if (deletedFavs == 0) {
            TagLogger.debug(LOG_TAG, "No FavList deleted in DB");
            return false;
        } else {
            return true;
        }
    }

}
