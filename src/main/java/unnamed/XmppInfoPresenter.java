package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.XmppConnectionInformation;

import java.sql.SQLException;

/**
 * Fetches XMPP connection info and stores it. There is no callback, so the result is only
 * persisted or logged.
 */
public class XmppInfoPresenter
        implements SyncContract.XmppInfoSync
{
    private static final String TAG = TagLogger.makeTag(XmppInfoPresenter.class);

    @Override
    public void fetchXmppInfo(@NonNull String pairingToken)
    {
        final NetstreamApplication instance = NetstreamApplication.getInstance();
        final AsyncTaskManager taskQueue = instance.getCache();
        final XmppInfoTask taskInstance = new XmppInfoTask();
        taskQueue.enqueue(taskInstance);
    }

    @Override
    public void syncXmppInfo()
            throws SQLException, ApiException
    {
        // Runs on the calling thread and throws to the caller, whereas the queued task logs and
        // keeps the error.
        new XmppInfoTask.XmppInfoFetcher().fetchAndStore();
    }

    @Override
    public void onResult(Object result)
    {
        // No callback is used.
    }

    static class XmppInfoTask
            extends BaseActivityTask
    {

        public static final String CLASS_NAME = XmppInfoTask.class.getName();

        @Override
        protected Object runTask()
        {
            return performFetch();
        }

        XmppInfoTask(final Void... params)
        {
            super(CLASS_NAME, null, params);
        }

        protected Void performFetch()
        {
            try {
                new XmppInfoFetcher().fetchAndStore();
            } catch (ApiException | SQLException xmppInfoFetchFailed) {
                TagLogger.error(TAG, "Can't get xmpp connection information.", xmppInfoFetchFailed);
                // The error is kept on the task, and nothing else is notified.
                exception = xmppInfoFetchFailed;
            }

            return null;
        }

        static class XmppInfoFetcher
        {
            private XmppInfoFetcher()
            {
            }

            private void fetchAndStore()
                    throws SQLException, ApiException
            {
                @SuppressWarnings("unchecked")
                XmppConnectionInformationDao xmppInfoDao = DaoManager.getDao(XmppConnectionInformation.class);
                final NetstreamApplication appContext = NetstreamApplication.getAppContext();
                final RemoteEndpointImpl xmppEndpoint = RemoteEndpointImpl.getInstance(appContext);
                XmppConnectionInformation xmppConnectionInfo = xmppEndpoint.getXmppConnectionInfo();
                TagLogger.debug(TAG, "GetXMPPInfoTask.doInBackground# " + xmppConnectionInfo);
                // The timestamp is written only after the row is saved, so a failed fetch or save
                // keeps the previous time.
                xmppInfoDao.insert(xmppConnectionInfo);
                Preferences.setLong("last_xmpp_info_sync", System.currentTimeMillis());
            }
        }
    }
}
