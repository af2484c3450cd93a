package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.jetbrains.annotations.NotNull;

/**
 * Passes the state messages of a guide sync task (GuideNodesSyncManager.getDataLoadingInProgress,
 * getDataLoadingSucceeded, getDataLoadingFailed as Message.what) to a listener on the looper's
 * thread.
 */
public final class SyncStateHandler extends Handler {

	private final SyncStateListener listener;

	public SyncStateHandler(@NotNull Looper looper, @NotNull SyncStateListener listener) {
		super(looper);
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == GuideNodesSyncManager.getDataLoadingInProgress()) {
			listener.onLoadingPending();
		} else if (msg.what == GuideNodesSyncManager.getDataLoadingSucceeded()) {
			listener.onLoadingSucceeded();
		} else if (msg.what == GuideNodesSyncManager.getDataLoadingFailed()) {
			listener.onLoadingFailed();
		} else {
			super.handleMessage(msg);
		}
	}

	/**
	 * The states a guide sync passes through.
	 */
	public interface SyncStateListener {

		void onLoadingPending();

		void onLoadingSucceeded();

		void onLoadingFailed();
	}
}
