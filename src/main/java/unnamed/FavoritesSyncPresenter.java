package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.lang.ref.WeakReference;

/**
 * Syncs favorites unless the last successful sync is recent, in which case the callback is told at
 * once.
 */
public class FavoritesSyncPresenter
        implements SyncContract.FavoritesSync
{
    private static final String TAG = TagLogger.makeTag(FavoritesSyncPresenter.class);

    private SyncContract.FavoritesSyncView callback;

    @Override
    public void syncFavorites(@NonNull String pairingToken)
    {
        // A missing timestamp reads as -1. A recent sync skips the task and reports success
        // directly on the calling thread.
        if (TimeUtils.isRecent(1000L, Preferences.getPrefs().getLong(
                "favorites.sync.time", -1))) {
            callback.onFavoritesSynced();
        } else {
            final NetstreamApplication instance = NetstreamApplication.getInstance();
            final AsyncTaskManager taskQueue = instance.getCache();
            final FavoritesSyncTask taskInstance =
                    FavoritesSyncTask.create(callback, unnamed.FavoritesSyncTask.CLASS_NAME, pairingToken);
            taskQueue.enqueue(taskInstance);
        }
    }

    @Override
    public void setCallback(SyncContract.FavoritesSyncView callback)
    {
        if (callback == null) {
            this.callback = new EmptySettingsView();
        } else {
            this.callback = callback;
        }
    }

    static class FavoritesSyncTask
            extends unnamed.FavoritesSyncTask
    {
        private final WeakReference<SyncContract.FavoritesSyncView> callbackRef;

        public static FavoritesSyncTask create(SyncContract.FavoritesSyncView callback,
                                               String taskName,
                                               String pairingToken,
                                               final Void... params)
        {

            final WeakReference<SyncContract.FavoritesSyncView> ref =
                    new WeakReference<>(callback);
            return new FavoritesSyncTask(ref, taskName, pairingToken, params);
        }

        private FavoritesSyncTask(WeakReference<SyncContract.FavoritesSyncView> callbackRef,
                                  String taskName,
                                  String pairingToken,
                                  final Void... params)
        {
            // The pairing token reaches the base task as its second argument.
            super(CLASS_NAME, pairingToken, null, params);
            this.callbackRef = callbackRef;
        }

        @Override
        protected void onPostExecute(final Object params)
        {
            deliverResult((Boolean) params);
        }

        protected void deliverResult(final Boolean synced)
        {

            super.onPostExecute(synced);

            final SyncContract.FavoritesSyncView callback = callbackRef.get();
            if (callback != null) {
                TagLogger.debug(TAG, "Favoritessync valid: " + synced);
                // On error the timestamp is not touched. A false result without an error still
                // reports success but keeps the old timestamp, so the next call syncs again.
                if (exception != null) {
                    TagLogger.error(TAG, "FavoriteListSync Error: " + exception);
                    callback.onError(exception);
                } else {
                    if (synced) {
                        Preferences.setLong("favorites.sync.time",
                                            System.currentTimeMillis());
                    }
                    callback.onFavoritesSynced();
                }
            }
        }
    }
}
