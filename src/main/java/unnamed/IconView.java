/*
 * MVP view that can show or clear an icon drawable. It also listens for network connection changes
 * and accepts an injected mini player and toolbar.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import com.alrimex.ch.tv.android.network.NetworkConnectionHandler.ConnectionListener;

import android.graphics.drawable.Drawable;

public interface IconView extends ConnectionListener, MiniPlayerInjectable, ToolbarInjectable, MvpView {

    void setIcon(@Nullable Drawable drawable);
}
