/*
 * Fetches the user's connection configuration and stores its fields in preferences. This runs
 * either on the calling thread or as a queued background task that reports success or failure to a
 * weakly held listener. setListener must run before startFetch, because the task captures the
 * listener when it is created; a later setListener does not reach a task already queued.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.content.Context;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.ZeusConnectionInformation;
import com.alrimex.ch.tv.android.service.UserService;

import java.lang.ref.WeakReference;

public class ZeusInfoManager implements StartupContract.ZeusInfoRequest {
	private static final String LOG_TAG = TagLogger.makeTag(ZeusInfoManager.class);

	// Callback
	private StartupContract.ZeusInfoListener listener;

	// LISTENER ***********************************************************************************

	@Override
	public void fetchZeusInfo() throws ApiException {
        // Runs the fetch on the calling thread and discards the returned information; callers see
        // only the stored preferences or the thrown ApiException.
        new ZeusInfoFetcher().fetch();
	}

	@Override
	public void startFetch(@NonNull String language) {
		// The listener is captured here; if setListener has not run, it is null and the task
		// reports to no one.
		NetstreamApplication.getInstance().getCache().enqueue(GetZeusInfoTask.create(listener, language));
	}

	@Override
	public void setListener(StartupContract.ZeusInfoListener listener) {
        if (listener == null) listener = new EmptySettingsView();
		this.listener = listener;
	}

	static class ZeusInfoFetcher {
		private ZeusInfoFetcher() { }

		/**
		 * Reads the configuration through the user service. A non-null result writes seven string
		 * fields to preferences, and the sync time is stored in both cases, so a null result still
		 * counts as a sync. The result is returned unchanged.
		 */
		ZeusConnectionInformation fetch() throws ApiException {
			Context context = NetstreamApplication.getAppContext();
			UserService userService = UserService.getInstance(context);

			ZeusConnectionInformation zeusInfo = userService.configuration();
			TagLogger.debug(LOG_TAG, "GetZeusInfoTask.doInBackground# "+zeusInfo);
			if (zeusInfo != null) {
				Preferences.setString("zeus.endpoint.url", zeusInfo.getZeusEndpointURL());
				Preferences.setString("zeus.user.password", zeusInfo.getZeusPassword());
				Preferences.setString("zeus.user.name", zeusInfo.getZeusUsername());
				Preferences.setString("zeus.drm.endpoint.url", zeusInfo.getZeusDrmEndpointURL());
				Preferences.setString("tenant.id", zeusInfo.getTenantId());
				Preferences.setString("customer.reference", zeusInfo.getCustomerReference());
				Preferences.setString("agama.endpoint.url", zeusInfo.getAgamaEndpointURL());
			}

			Preferences.setLong("last_zeus_info_sync", System.currentTimeMillis());
            return zeusInfo;
		}
	}

	static class GetZeusInfoTask extends BaseActivityTask<Void, Void, ZeusConnectionInformation> {
		public static final String TASK_NAME = GetZeusInfoTask.class.getName();

		private final WeakReference<StartupContract.ZeusInfoListener> listenerRef;

		public static GetZeusInfoTask create(final StartupContract.ZeusInfoListener host, final String lang, Void... params) {
			// A weak reference, so a queued task does not keep the listener alive.
			final WeakReference<StartupContract.ZeusInfoListener> ref = new WeakReference<StartupContract.ZeusInfoListener>(host);
			return new GetZeusInfoTask(ref, lang, params);
		}

		@Override
		protected ZeusConnectionInformation runTask() {
			return fetchInBackground();
		}

		@Override
		protected void onPostExecute(final ZeusConnectionInformation result) {
			deliverResult(result);
		}

		private GetZeusInfoTask(WeakReference<StartupContract.ZeusInfoListener> ref, String lang, Void... params) {
			super(TASK_NAME, lang, null, params);
			this.listenerRef = ref;
		}

		protected ZeusConnectionInformation fetchInBackground() {
			ZeusConnectionInformation zeusInfo = null;
			try {
				ZeusInfoFetcher manager = new ZeusInfoFetcher();
				zeusInfo = manager.fetch();
			} catch (ApiException e) {
				TagLogger.error(LOG_TAG, "Can't get zeus connection information.", e);
				// The failure is kept in the task's exception field for deliverResult instead of
				// being thrown, and the result stays null.
				exception = e;
			}
			return zeusInfo;
		}

		protected void deliverResult(ZeusConnectionInformation result) {
			// The base class's post-execute handling runs before the listener is notified.
			super.onPostExecute(result);
			final StartupContract.ZeusInfoListener host = listenerRef.get();
			if (host != null) {
				// A null result counts as an error even without an exception; in that case the
				// error callback receives null.
				if (exception != null || result == null) {
					TagLogger.error(LOG_TAG, "Get zeus info error: " + exception, exception);
					host.onZeusInfoError(exception);
				} else {
					host.onZeusInfoLoaded();
				}
			}
		}
	}
}
