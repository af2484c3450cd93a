/*
 * Contract for the host of a channel screen: besides screen routing, it sets the toolbar, the icon
 * or title text, the color, progress and visibility, resolves a color from a context, and tracks
 * loadables.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.Channel;

public interface ChannelView extends ScreenRouter {
	void addLoadable(@NonNull Loadable loadable);
	void showChannel(Channel channel);
	void setColor(int color);
	void removeLoadable(@NonNull Loadable loadable);
	void setToolbar(@NonNull Toolbar trailView);
	void setIcon(@Nullable Drawable icon);
	void setChannelTitleInsteadOfIcon(boolean useText);
	int resolveColor(Context context);
	void setProgress(int progress);
	void setVisible(boolean visible);
}
