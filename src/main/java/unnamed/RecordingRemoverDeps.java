package unnamed;

import android.app.LoaderManager;
import android.content.Context;

/**
 * What a remover of recordings needs: the context, the screen's loader manager and the page told of
 * the outcome.
 */
public class RecordingRemoverDeps {
    final Context context;
    final LoaderManager loaderManager;
    final BroadcastPageView pageView;

    public RecordingRemoverDeps(Context context, LoaderManager loaderManager, BroadcastPageView pageView) {
        this.context = context;
        this.loaderManager = loaderManager;
        this.pageView = pageView;
    }
}
