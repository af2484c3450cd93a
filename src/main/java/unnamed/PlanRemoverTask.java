package unnamed;

import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Plan;

import java.util.ArrayList;

/**
 * Deletes the series plans handed to it (DeletePlanLoader: DELETE /pvr/plans/{id}?keepBefore=false,
 * then the plans and their recordings) in a loader of the screen, and tells the page the outcome.
 */
public class PlanRemoverTask implements OnPlansLoadedListener, LoaderManager.LoaderCallbacks<Object> {
    private static final int LOADER_ID = 216;
    private final PlanRemoverDeps deps;
    private ArrayList<Plan> plans;

    public PlanRemoverTask(FragmentManager fragmentManager, PlanRemoverDeps deps) {
        this.deps = deps;
    }

    @Override
    public void onPlansLoaded(ArrayList<Plan> list) {
        plans = list;
        deps.loaderManager.restartLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return new DeletePlanLoader(deps.context, plans);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        BaseAsyncLoader<?> deleteLoader = (BaseAsyncLoader<?>) loader;
        if (deleteLoader.hasException()) {
            Exception e = deleteLoader.getException();
            deps.pageView.onPlanError(e instanceof PlanExceptionWrapper
                    ? (PlanExceptionWrapper) e : new PlanExceptionWrapper(e, null));
        } else {
            deps.pageView.showPlanStatus((Broadcast) data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
