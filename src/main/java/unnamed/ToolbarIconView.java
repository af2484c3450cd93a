package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A screen with a toolbar that its presenters fill: the toolbar itself, the progress, the
 * background icon and the busy checks its back press consults.
 */
public interface ToolbarIconView {

    void showProgress(int progress);

    void injectToolbar(@NotNull Toolbar toolbar);

    void setIcon(@Nullable Drawable drawable);

    void addBusyCheck(@NotNull Loadable checker);

    void removeBusyCheck(@NotNull Loadable checker);
}
