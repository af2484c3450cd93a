package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.List;

/**
 * Downloads the channel list, stores it and records the sync time. startSync runs this on the task
 * queue, while syncChannels runs it on the caller's thread.
 */
public class ChannelSyncPresenter
        implements SyncContract.ChannelSync
{
    private static final String TAG = TagLogger.makeTag(ChannelSyncPresenter.class);

    private SyncContract.ChannelSyncView callback;

    @Override
    public void startSync(@NonNull String pairingToken)
    {
        final NetstreamApplication instance = NetstreamApplication.getInstance();
        final AsyncTaskManager taskQueue = instance.getCache();
        final ChannelSyncTask taskInstance =
                ChannelSyncTask.create(callback, ChannelSyncTask.CLASS_NAME, pairingToken);
        taskQueue.enqueue(taskInstance);
    }

    @Override
    public void syncChannels()
            throws SQLException, ApiException
    {

        // Runs on the calling thread and lets SQL and API errors propagate. No callback is
        // notified.
        new ChannelSyncTask.ChannelListFetcher().fetchChannelList();
    }

    @Override
    public void setCallback(SyncContract.ChannelSyncView callback)
    {
        // A null callback is replaced by an EmptySettingsView.
        if (callback == null) {
            this.callback = new EmptySettingsView();
        } else {
            this.callback = callback;
        }
    }

    static class ChannelSyncTask
            extends BaseActivityTask
    {
        private static final String TAG = TagLogger.makeTag(ChannelSyncTask.class);

        public static final String CLASS_NAME = ChannelSyncTask.class.getName();

        private final WeakReference<SyncContract.ChannelSyncView> callbackRef;

        public static ChannelSyncTask create(SyncContract.ChannelSyncView callback, String taskName,
                                             String pairingToken,
                                             final Void... params)
        {

            final WeakReference<SyncContract.ChannelSyncView> ref =
                    new WeakReference<>(callback);
            return new ChannelSyncTask(ref, taskName, pairingToken, params);
        }

        private ChannelSyncTask(WeakReference<SyncContract.ChannelSyncView> callbackRef, String taskName,
                                String pairingToken,
                                final Void... params)
        {
            super(CLASS_NAME, pairingToken, null, params);
            this.callbackRef = callbackRef;
        }

        @Override
        protected Object runTask()
        {
            return performSync();
        }

        @Override
        protected boolean isSilent()
        {
            return true;
        }

        @Override
        protected void onPostExecute(final Object params)
        {
            final Boolean isSyncSuccessful = (Boolean) params;
            deliverResult(isSyncSuccessful);
        }

        protected void deliverResult(final Boolean isSyncSuccessful)
        {

            super.onPostExecute(isSyncSuccessful);

            final SyncContract.ChannelSyncView callback = callbackRef.get();
            if (callback != null) {
                // onError always receives a non-null exception: a generic one when the sync merely
                // returned false.
                if (exception == null && isSyncSuccessful) {
                    callback.onChannelsSynced();
                } else {
                    callback.onError(exception == null ? new Exception() : exception);
                }
            }
        }

        protected Boolean performSync()
        {

            boolean synced = false;
            try {

                List<Channel> downloadedChannels = new ChannelListFetcher().fetchChannelList();
                // An empty download counts as failure, even though the insert and the sync time
                // have already run.
                synced = downloadedChannels != null && !downloadedChannels.isEmpty();
            } catch (ApiException | SQLException e) {
                // The message may be null, in which case toString is logged instead.
                TagLogger.error(TAG, e.getMessage() != null ?
                                     "Error on channel list download: " + e.getMessage() :
                                     e.toString());
                exception = e;
            }

            return synced;
        }

        static class ChannelListFetcher
        {
            private ChannelListFetcher()
            {
            }

            List<Channel> fetchChannelList()
                    throws ApiException, SQLException
            {
                NetstreamApplication appContext = NetstreamApplication.getAppContext();
                TvEndpointImpl remoteEndpoint = TvEndpointImpl.getInstance(appContext);
                // If the download throws, nothing is stored. The sync time is written only after
                // insertAll returns, so a failed insert keeps the previous time.
                List<Channel> channels = remoteEndpoint.getChannelList();
                @SuppressWarnings("unchecked")
                final ChannelRepository channelDao = DaoManager.getDao(Channel.class);
                channelDao.insertAll(channels);
                Preferences.setLong("channels.sync.time", System.currentTimeMillis());
                return channels;
            }
        }
    }
}
