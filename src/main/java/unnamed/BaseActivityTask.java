/*
 * Base for background tasks that keep only a weak reference to their Activity and remove
 * themselves from the application's task cache when they finish or are cancelled. Subclasses
 * implement runTask, which the final doInBackground calls. Constructor arguments are kept in
 * params because the AsyncTask input type is fixed to Void. attachActivity lets callers rebind or
 * drop the activity, with onAttach and onDetach as hooks.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.lang.ref.WeakReference;

public abstract class BaseActivityTask<Params, Progress, Result> extends AsyncTask<Void, Progress, Result> {

	private final NetstreamApplication app;
	protected final Params[] params;
	protected Exception exception;

	private final String taskName;
	private final String secondaryName;

	/**
	 * This becomes null after a detach, and getActivity then returns null.
	 */
	private WeakReference<Activity> activityRef;

	public BaseActivityTask(String taskName, Activity activity, Params... params) {
		this(taskName, null, activity, params);
		exception = null;
	}

	public BaseActivityTask(String taskName, String secondaryName, Activity activity, Params... params) {
		this.params = params;
		this.taskName = taskName;
		this.secondaryName = secondaryName;
		activityRef = new WeakReference<Activity>(activity);
		app = NetstreamApplication.getInstance();
	}

	protected abstract Result runTask();

	@Override
	protected final Result doInBackground(Void... params) {
		return runTask();
	}

	public String getTaskName() {
		return taskName;
	}

	public String getSecondaryName() {
		return secondaryName;
	}

	protected void onAttach() {
	}

	protected void onDetach() {
	}

	protected Activity getActivity() {
		return activityRef != null ? activityRef.get() : null;
	}

	@Override
	protected void onPostExecute(Result result) {
		// Removal from the cache happens only here and in onCancelled, so a subclass overriding
		// onPostExecute has to call super, as GuideNodesResetTask does.
		app.getCache().remove(this);
		return;
	}

	@Override
	protected void onCancelled() {
		app.getCache().remove(this);
		return;
	}

	protected boolean isSilent() {
		return false;
	}

	/**
	 * A non-null activity replaces the reference before onAttach runs. For null, onDetach runs
	 * before the reference is cleared, so the hook can still reach the old activity through
	 * getActivity.
	 */
	void attachActivity(Activity activity) {
		if (activity != null) {
			activityRef = new WeakReference<Activity>(activity);
			onAttach();
		} else {
			onDetach();
			if (activityRef != null) {
				activityRef.clear();
				activityRef = null;
			}
		}
	}
}
