/*
 * Adds a channel to a favorites list. It reads the list's current channels from the local content
 * provider, sends the full comma-separated channel list to the server, and then inserts the new
 * channel-favorite row locally. doInBackground runs addChannelToFavorite off the main thread, and
 * onPostExecute passes the Boolean to showResult, which reads the error field set during the
 * background step. A channel already in the list ends the task with false and no error, which
 * leads to the generic failure toast.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;

import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity;

public class AddChannelToFavoriteTask extends AsyncTask<Void, Void, Boolean> {
    private static final String LOG_TAG = TagLogger.makeTag(AddChannelToFavoriteTask.class);

    private final Activity activity;
    private final String favoriteName;
    private final long favoriteId;
    /**
     * This is the server-side id used for the remote call, while favoriteId keys the local rows.
     */
    private final long externalFavoriteId;
    private final String channelExternalId;
    /**
     * Set only when the server call or the local insert throws. A non-null value makes showResult
     * use the activity's error display instead of a toast.
     */
    private Exception error;

    public AddChannelToFavoriteTask(Activity activity, String channelExternalId, String favoriteName, long favoriteId, long externalFavoriteId) {
        this.activity = activity;
        this.channelExternalId = channelExternalId;
        this.favoriteId = favoriteId;
        this.favoriteName = favoriteName;
        this.externalFavoriteId = externalFavoriteId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return addChannelToFavorite(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }

    protected Boolean addChannelToFavorite(Void... params) {
        boolean success;
        ContentResolver contentResolver = activity.getContentResolver();

        String[] projection = {
                "favorite_id",
                "name",
                "channel_ordering",
                "favorite_ordering",
                "channel_id",
                "channel_external_id"
        };

        // Rows are ordered by favorite_ordering so the rebuilt id list keeps the list's current
        // order when it is sent to the server.
        Cursor cursorChannelsInFavorite = contentResolver.query(ContentContract.ChannelsInFavoriteColumns.CONTENT_URI,
                projection,
                "favorite_id=?",
                new String[]{Long.toString(favoriteId)},
                "favorite_ordering");

        StringBuilder channelIds = new StringBuilder();
        // Starts at 1 and grows by one for each existing row, so with three channels already in
        // the list the new one gets ordering 4.
        int lastFavoriteOrder = 1;
        try {
            if (cursorChannelsInFavorite != null) {
                cursorChannelsInFavorite.moveToFirst();
                while (!cursorChannelsInFavorite.isAfterLast()) {
                    String favoriteIds = cursorChannelsInFavorite.getString(cursorChannelsInFavorite.getColumnIndex("channel_external_id"));
                    // A duplicate returns false before any server call. The finally block still
                    // closes the cursor.
                    if (favoriteIds.equals(channelExternalId)) {
                        return false;
                    }
                    channelIds.append(favoriteIds).append(",");
                    cursorChannelsInFavorite.moveToNext();
                    lastFavoriteOrder++;
                }
                // The new id goes last with no trailing comma. Existing "a" and "b" plus new "c"
                // gives "a,b,c".
                channelIds.append(channelExternalId);
            }
        } finally {
            DbHelper.closeQuietly(cursorChannelsInFavorite);
        }

        //Add Channel in SERVER DB
        try {
            // The server is changed first, and the local row is inserted only if that call returns
            // without throwing.
            TvEndpointImpl.getInstance(activity).modifyFavoriteList(externalFavoriteId, favoriteName, channelIds.toString());
            success = insertFavoriteChannel(contentResolver, channelExternalId, lastFavoriteOrder);
        } catch (Exception e) {
            TagLogger.error(LOG_TAG, "doInBackground# " + e.getMessage(), e);

            success = false;
            error = e;
        }

        return success;
    }

    /**
     * Shows the result to the user, via Toast or via the activity's error handling
     *
     * @param b whether the channel was added
     */
    protected void showResult(final Boolean b) {
        // false with a stored error goes to showError, which needs the activity to be an
        // AbstractBaseMvpActivity. false without an error, such as a duplicate or a missing local
        // channel, shows the generic toast.
        if (!b) {
            if (error != null) {
                ((AbstractBaseMvpActivity) activity).showError(error, false);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.channel_add_error), Toast.LENGTH_LONG).show();
            }
        } else
            Toast.makeText(activity, activity.getResources().getString(R.string.channel_add_success), Toast.LENGTH_LONG).show();

    }

    /**
     * Looks up the local _id of the channel by its external id and returns false without inserting
     * when no such channel row exists.
     */
    private boolean insertFavoriteChannel(ContentResolver contentResolver, String channelExternalId, int lastFavoriteOrder) {
        Cursor cursor = contentResolver.query(ContentContract.ChannelColumns.CONTENT_URI, new String[]{"_id"},
                "externalId=?",
                new String[]{channelExternalId},
                null
        );

        long channelId;
        try {
            if (cursor.moveToFirst()) {
                channelId = cursor.getLong(cursor.getColumnIndex("_id"));
            } else {
                return false;
            }
        } finally {
            DbHelper.closeQuietly(cursor);
        }

        ContentValues newChannelFav = new ContentValues();
        newChannelFav.put("favorite_id", favoriteId);
        newChannelFav.put("channel_id", channelId);
        newChannelFav.put("favorite_ordering", lastFavoriteOrder);

        contentResolver.insert(ContentContract.ChannelsFavoritesColumns.CONTENT_URI, newChannelFav);

        return true;
    }

}
