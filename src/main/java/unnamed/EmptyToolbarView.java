/*
 * A ToolbarView presenter that shows no toolbar: the background, visibility, progress, channel,
 * loadables and the attached Toolbar are all ignored.
 */
package unnamed;

import android.support.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.Channel;

public class EmptyToolbarView extends MvpLegacyBasePresenter<ChannelView2> implements ToolbarView {
   @Override
   public int getToolbarHeight(Context context) {
      // This is 0 for any context, so code that offsets content by the toolbar height offsets it
      // by nothing.
      return 0;
   }

   @Override
   public void setBackground(@Nullable Drawable drawable) {

   }

   @Override
   public void setVisible(boolean b) {

   }

   @Override
   public void setProgress(int i) {

   }

   @Override
   public void setChannel(Channel channel) {

   }

   @Override
   public void attachView(@NonNull ScreenRouter screenRouter) {

   }

   @Override
   public void addLoadable(@NotNull Loadable loadable) {

   }

   @Override
   public void removeLoadable(@NotNull Loadable loadable) {

   }

   /**
    * The Toolbar passed in is neither kept nor changed.
    */
   @Override
   public void attachToolbar(@NotNull Toolbar toolbar) {

   }
}
