/*
 * Runs a favorites load as a task on the application's shared task manager and reports the outcome
 * to one registered callback. Each instance keeps a task id taken from a generated view id at
 * construction; starting a load cancels tasks still running under that id, so only the newest load
 * of an instance reports. The callback is read when the task finishes, so it may be registered
 * after loading starts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.List;

public final class LoadFavoritesInteractorImpl implements LoadFavoritesInteractor {
    /**
     * Single callback slot: registering replaces the previous one, and while it is null, results
     * and errors are dropped.
     */
    private DataOperationStateCallback<? super List<? extends Favorite>, ? super Exception> mListener;

    @Override
    public void registerPresenter(@Nullable DataOperationStateCallback<? super List<? extends Favorite>, ? super Exception> l) {
        this.mListener = l;
    }

    private final String FAVORITE_TASK_ID;

    @Override
    public void loadFavorites(@NotNull final FavoritesFiller strategy) {
        Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        final AsyncTaskManager taskManager = NetstreamApplication.getInstance()
                .getCache();
        if (taskManager.isTaskRunning(this.FAVORITE_TASK_ID)) {
            taskManager.cancelAllTasksOf(this.FAVORITE_TASK_ID);
        }

        taskManager.enqueue((BaseActivityTask) (new FavoritesLoadTask(this.FAVORITE_TASK_ID, strategy) {
            @Override
            protected void onPostExecute(@NotNull final Object result) {
                // The result is cast to a favorites list and must be non-null; a null result
                // throws before any callback is reached.
                final List<? extends Favorite> favorites = (List<? extends Favorite>) result;
                Intrinsics.checkParameterIsNotNull(favorites, "favorites");
                super.onPostExecute(favorites);
                // An exception recorded on the task takes precedence, so the callback gets failed
                // and the list is not delivered.
                if (this.exception != null) {
                    DataOperationStateCallback listener = LoadFavoritesInteractorImpl.this.mListener;
                    if (listener != null) {
                        Exception exception = this.exception;
                        Intrinsics.checkExpressionValueIsNotNull(exception, "mException");
                        listener.failed(exception);
                    }
                } else {
                    DataOperationStateCallback listener = LoadFavoritesInteractorImpl.this.mListener;
                    if (listener != null) {
                        listener.success(favorites);
                    }
                }

            }
        }));
    }

    public LoadFavoritesInteractorImpl() {
        super();
        // The id is fixed at construction, so repeated loads on one instance share it and cancel
        // each other.
        this.FAVORITE_TASK_ID = Integer.toString(ViewUtils.generateViewId());
    }

}
