/*
 * Renames a favorites list. It trims the new name, sends it to the server with the list's current
 * channel ids, then writes the name into the local favorites row. An empty name shows a toast on
 * the main thread and returns false. A list with no channels returns false without calling the
 * server, and error stays null in both cases. Exceptions from the server call are kept in error
 * and the result is false.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;

public class RenameFavoriteListTask extends AsyncTask<Void, Void, Boolean> {
    private static final String LOG_TAG = TagLogger.makeTag(RenameFavoriteListTask.class);

    private Favorite favorite;
    private String newName;
    protected Exception error;

    public RenameFavoriteListTask(Favorite favorite, String newName) {
        this.favorite = favorite;
        // Trimming here means a name made only of whitespace becomes empty and is rejected in
        // renameFavoriteList. A null name throws NullPointerException at this point.
        this.newName = newName.trim();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return renameFavoriteList(params);
    }

    protected Boolean renameFavoriteList(Void... params) {

        if (!TextUtils.isEmpty(newName)) {
            TagLogger.debug(LOG_TAG, "Start renaming of FavList with oldName: " + favorite.getName() + " to newName: " + newName);
            String externalChannelIdsStr = getChannelExternalIds(favorite.getId());
            // The server call needs the channel list, so an empty id string stops here.
            if (!TextUtils.isEmpty(externalChannelIdsStr)) {
                try {
                    Favorite newFavorite = TvEndpointImpl.getInstance(NetstreamApplication.getAppContext()).modifyFavoriteList(favorite.getExternalId(), newName, externalChannelIdsStr);
                    // The in-memory name must be set before updateOldFavorites, because
                    // updateFavoriteName reads the name from this object. A null server response
                    // still leaves the object renamed while the database keeps the old name.
                    favorite.setName(newName);
                    if (newFavorite == null) {
                        return false;
                    } else if (!updateOldFavorites(newFavorite)) {
                        return false;
                    } else {
                        return true;
                    }

                } catch (ApiException e) {
                    this.error = e;
                    TagLogger.error(LOG_TAG, "RestService is unreachable" + e.getMessage());
                } catch (Exception e) {
                    this.error = e;
                    TagLogger.error(LOG_TAG, "Error during pushRemote: " + e.getMessage());
                }
            }
        } else {
            // Toasts have to be shown from the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(NetstreamApplication.getAppContext(), NetstreamApplication.getAppContext().getResources().getString(R.string.missing_favorite_list_name), Toast.LENGTH_LONG).show();
                }
            });
        }

        return false;
    }

    /**
     * Queries all Channel-Rows with given favoriteI and gets their external IDs
     *
     * @param favoriteId the favorite ID
     * @return String with comma seperated external IDs
     */
    private String getChannelExternalIds(long favoriteId) {
        // Builds a comma-separated list with no trailing comma by checking isLast. Rows "10" and
        // "20" give "10,20", and a null or empty cursor gives "".
        Cursor c = queryChannelRows(favoriteId);

        StringBuilder externalIdString = new StringBuilder();
        try {
            if (c != null) {
                if (c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        if (c.isLast()) {
                            externalIdString.append(c.getString(c.getColumnIndex("channel_external_id")));
                        } else {
                            externalIdString.append(c.getString(c.getColumnIndex("channel_external_id"))).append(",");
                        }

                        c.moveToNext();
                    }
                }
            }
        } finally {
            DbHelper.closeQuietly(c);
        }

        return externalIdString.toString();
    }

    /**
     * Queries the channel-rows with the given favorite ID
     *
     * @param favoriteId the favorite ID
     * @return Cursor pointing to the channel-rows
     */
    private Cursor queryChannelRows(long favoriteId) {
        ContentResolver contentResolver = NetstreamApplication.getAppContext().getContentResolver();

        // Ordering by favorite_ordering keeps the server's channel order the same as the local
        // one.
        return contentResolver.query(ContentContract.ChannelsInFavoriteColumns.CONTENT_URI,
                new String[]{"channel_external_id"},
                "favorite_id=?",
                new String[]{Long.toString(favoriteId)},
                "favorite_ordering");
    }

    /**
     * Succeeds only when exactly one local row was updated, so zero rows or more than one row
     * gives false. The server's Favorite is used only in the log message.
     */
    private Boolean updateOldFavorites(Favorite favFromServer) {
        ContentResolver contentResolver = NetstreamApplication.getAppContext().getContentResolver();

        int updateCount = updateFavoriteName(contentResolver);

        if (updateCount != 1) {
            TagLogger.debug(LOG_TAG, "Could not update old FavoritesLists with id " + favFromServer.getExternalId());
            return false;
        } else {
            TagLogger.debug(LOG_TAG, "Updated " + updateCount + " of old FavoritesLists");
        }
        TagLogger.debug(LOG_TAG, "Favorites list successfully updated.");
        return true;
    }

    private int updateFavoriteName(ContentResolver contentResolver) {
        //Store the modified favorite name in the local db
        ContentValues values = new ContentValues();
        // The name comes from the favorite object, which renameFavoriteList has already renamed.
        values.put("name", favorite.getName());

        return contentResolver.update(ContentContract.FavoritesColumns.CONTENT_URI,
                values,
                "_id=?",
                new String[]{Long.toString(favorite.getId())});
    }

}
