package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.Broadcast;

/**
 * Broadcast screen view; it also routes screens and holds a navigator.
 */
public interface BroadcastView extends ScreenRouter, NavigatorHolder {
	void addLoadable(@CheckResult Loadable loadable);
	void showBroadcast(@NonNull Broadcast broadcast);
	void removeLoadable(@CheckResult Loadable loadable);
	void showBroadcastPosition(@NonNull Broadcast broadcast, int position);
	void showError(@Nullable Throwable throwable, boolean removeViews);
	boolean isActive();
	void clear();
	void updateBroadcast(@NonNull Broadcast broadcast);
	}
