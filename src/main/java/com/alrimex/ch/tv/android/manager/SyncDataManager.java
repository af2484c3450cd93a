/*
 * Keeps one process-wide record of which sync service class runs for each integer range, and
 * passes service results to listeners registered per range. Launching records the range's class in
 * serviceClasses and starts a wakeful service whose intent carries a shared ResultReceiver and the
 * range. Results come back through that receiver to onResult, which drops the range on two ending
 * codes and notifies a copy of that range's listeners. serviceClasses and listeners are each
 * guarded by their own monitor.
 */
package com.alrimex.ch.tv.android.manager;

import android.support.annotation.NonNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.SparseArray;

import com.alrimex.ch.tv.android.data.service.WakefulIntentService;

import java.util.ArrayList;
import java.util.List;

import unnamed.TagLogger;
import unnamed.RangeListener;

public class SyncDataManager implements RangeListener {

	private static final String TAG = TagLogger.makeTag(SyncDataManager.class);
	public static final String EXTRA_RESULT_CODE = "result_code";
	public static final String EXTRA_RECEIVER = "receiver";

	private static SyncDataManager instance;
	private static final Object lock = new Object();

	private final Context context;
	private final InternalResultsReceiver resultsReceiver;
	private final SparseArray<Class> serviceClasses = new SparseArray<>();
	private final SparseArray<List<RangeListener>> listeners = new SparseArray<>();

	/**
	 * Keeps the application context, so the singleton does not hold on to the caller's activity;
	 * later calls ignore their context argument.
	 */
	public static SyncDataManager getInstance(Context context) {
		synchronized (lock) {
			if (instance == null) {
				instance = new SyncDataManager(context.getApplicationContext());
			}

			return instance;
		}
	}

	private SyncDataManager(Context context) {
		this.context = context;
		// A null handler means results are delivered on the thread that sends them, not posted to
		// a looper.
		resultsReceiver = new InternalResultsReceiver(null);
		resultsReceiver.setListener(this);
	}

	@Override
	public void onResult(int action, int range) {
		// these result codes end the running service of the range
		if (action == 100501 ||
				action == 100502) {
			// From here isRunning reports false for the range, so startSyncIfNotRunning will
			// launch it again.
			forgetService(range);
		}

		List<RangeListener> listeners;
		synchronized (this.listeners) {
			List<RangeListener> list = this.listeners.get(range);
			// Listeners are called on a copy outside the lock, so one can add or remove listeners
			// during its callback.
			listeners = list != null ? new ArrayList<>(list) : null;
		}
		if (listeners != null && !listeners.isEmpty()) {
			for (RangeListener listener : listeners) {
				listener.onResult(action, range);
			}
		}

	}

	public boolean addListener(RangeListener listener, int range) {
		synchronized (listeners) {
			List<RangeListener> list = listeners.get(range);
			if (list == null) {
				list = new ArrayList<>();
				listeners.put(range, list);
			}

			return list.add(listener);
		}
	}

	/**
	 * Returns true when the range has no list at all, and otherwise the result of removing from
	 * that list.
	 */
	public boolean removeListener(RangeListener listener, int range) {
		synchronized (listeners) {
			List<RangeListener> list = listeners.get(range);
			if (list != null) {
				return list.remove(listener);
			}
		}

		return true;
	}

	public void startSyncIfNotRunning(Context context, int range, Class serviceClass) {
		startSyncIfNotRunning(context, range, new Bundle(context.getClassLoader()), serviceClass);
	}

	public void startSyncIfNotRunning(Context context, int range, Bundle addonBundle, Class serviceClass) {
		synchronized (serviceClasses) {
			// Check and launch share one lock, and launchService takes the same reentrant monitor,
			// so two callers cannot both launch for one range.
			if (!isRunning(range)) {
				launchService(context, range, addonBundle, serviceClass);
			}
		}
	}

	public void startSync(Context context, int range, Class serviceClass) {
		startSync(context, range, new Bundle(context.getClassLoader()), serviceClass);
	}

	/**
	 * Launches without checking, replacing any class already recorded for the range.
	 */
	public void startSync(Context context, int range, Bundle addonBundle, Class serviceClass) {
		launchService(context, range, addonBundle, serviceClass);
	}

	public void stopAllSyncServices(Context context) {
		TagLogger.debug(TAG, "stopSyncServices!!!");
		synchronized (serviceClasses) {
			for (int i = 0; i < serviceClasses.size(); i++) {
				Class clazz = serviceClasses.valueAt(i);
				TagLogger.debug(TAG, "stopSyncServices!!! clazz: " + clazz);
				stopService(context, clazz);
			}
		}

		// Clearing also drops every registered listener, so callers must add theirs again after a
		// full stop.
		clearAll();
	}

	public boolean isRunning(int range) {
		synchronized (serviceClasses) {
			return serviceClasses.indexOfKey(range) >= 0;
		}
	}

	private void launchService(Context context, int range, Bundle addonBundle, Class serviceClass) {
		synchronized (serviceClasses) {
			serviceClasses.put(range, serviceClass);
		}
		WakefulIntentService.startWakefulService(context, createIntent(context, range, addonBundle, serviceClass));
	}

	private void stopService(Context context, Class clazz) {
		WakefulIntentService.stopWakefulService(context, clazz);
	}

	@NonNull
	private Intent createIntent(Context context, int range, Bundle addonBundle, Class serviceClass) {
		Bundle bundle = addonBundle;
		// The caller's bundle is changed in place; any "receiver" or "result_code" entries of its
		// own are overwritten.
		bundle.putParcelable(EXTRA_RECEIVER, resultsReceiver);
		bundle.putInt(EXTRA_RESULT_CODE, range);
		Intent intent = new Intent(context, serviceClass);
		intent.putExtra("data", bundle);
		return intent;
	}

	private void forgetService(int range) {
		synchronized (serviceClasses) {
			serviceClasses.remove(range);
		}
	}

	private void clearAll() {
		synchronized (serviceClasses) {
			serviceClasses.clear();
		}
		synchronized (listeners) {
			listeners.clear();
		}
	}


	static class InternalResultsReceiver extends ResultReceiver {

		private RangeListener listener;

		InternalResultsReceiver(Handler handler) {
			super(handler);
		}

		void setListener(RangeListener listener) {
			this.listener = listener;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			if (listener != null) {
				// The range travels back in the result bundle under "result_code", so the service
				// must send it there; getInt gives 0 when it is missing.
				listener.onResult(resultCode, resultData.getInt(EXTRA_RESULT_CODE));
			}
		}
	}


}
