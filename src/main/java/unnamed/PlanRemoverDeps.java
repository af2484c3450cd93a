package unnamed;

import android.app.LoaderManager;
import android.content.Context;

/**
 * What a remover of plans needs; the same as for recordings.
 */
public class PlanRemoverDeps extends RecordingRemoverDeps {
    public PlanRemoverDeps(Context context, LoaderManager loaderManager, BroadcastPageView pageView) {
        super(context, loaderManager, pageView);
    }
}
