package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.UserCapabilitiesInformation;
import com.alrimex.ch.tv.android.service.UserService;

import java.lang.ref.WeakReference;

/**
 * Fetches user capabilities, stores them in the session and tells the callback whether this
 * worked.
 */
public class UserCapabilitiesPresenter
        implements SyncContract.CapabilitiesSync
{
    private static final String TAG = TagLogger.makeTag(UserCapabilitiesPresenter.class);

    private SyncContract.CapabilitiesView callback;

    @Override
    public void fetchCapabilities()
    {

        final NetstreamApplication instance = NetstreamApplication.getInstance();
        final AsyncTaskManager taskQueue = instance.getCache();
        final CapabilitiesTask taskInstance = CapabilitiesTask.create(callback);
        taskQueue.enqueue(taskInstance);
    }

    @Override
    public void setCallback(SyncContract.CapabilitiesView callback)
    {
        // Null is ignored and the previous callback is kept. Before the first non-null call, the
        // task holds an empty reference and reports nothing.
        if (callback != null) {
            this.callback = callback;
        }
    }

    static class CapabilitiesTask
            extends BaseActivityTask
    {

        public static final String CLASS_NAME = CapabilitiesTask.class.getName();

        /**
         * The view is held weakly. If it has been collected, nothing is reported.
         */
        private final WeakReference<SyncContract.CapabilitiesView> callbackRef;

        public static CapabilitiesTask create(SyncContract.CapabilitiesView callback)
        {

            final WeakReference<SyncContract.CapabilitiesView> ref = new WeakReference<>(callback);
            return new CapabilitiesTask(ref);
        }

        private CapabilitiesTask(WeakReference<SyncContract.CapabilitiesView> callbackRef)
        {
            super(CLASS_NAME, CLASS_NAME, null);
            this.callbackRef = callbackRef;
        }

        @Override
        protected Object runTask()
        {
            return performFetch();
        }

        @Override
        protected void onPostExecute(final Object capabilitiesInformation)
        {
            final UserCapabilitiesInformation userCapabilitiesInfo =
                    (UserCapabilitiesInformation) capabilitiesInformation;
            deliverResult(userCapabilitiesInfo);
        }

        protected UserCapabilitiesInformation performFetch()
        {
            UserCapabilitiesInformation capabilitiesInformation = null;
            final NetstreamApplication appContext = NetstreamApplication.getAppContext();
            try {
                final UserService userService = UserService.getInstance(appContext);
                capabilitiesInformation = userService.capabilities();
                // A null reply is not stored in the session. With no exception, it still counts as
                // loaded.
                if (capabilitiesInformation != null) {
                    final SessionManager session = SessionManager.getInstance();
                    session.setCapabilities(capabilitiesInformation);
                }
            } catch (ApiException userCapabilities) {
                TagLogger.error(TAG, "Could not get user capabilities: " + userCapabilities.getMessage());
                exception = userCapabilities;
            }

            return capabilitiesInformation;
        }

        protected void deliverResult(final UserCapabilitiesInformation capabilitiesInformation)
        {

            super.onPostExecute(capabilitiesInformation);

            final SyncContract.CapabilitiesView callback = callbackRef.get();
            if (callback != null) {
                // Only an exception counts as failure. The fetched value itself is not checked.
                if (exception != null) {
                    callback.onCapabilitiesFailed();
                } else {
                    callback.onCapabilitiesLoaded();
                }
            }
        }
    }
}
