package unnamed;

import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Recording;

import java.util.ArrayList;

/**
 * Deletes the recordings handed to it (DeleteRecordingLoader: DELETE /pvr/recordings/{id}, then the
 * recordings table) in a loader of the screen, and tells the page the outcome.
 */
public class RecordingRemoverTask implements OnRecordingsLoadedListener, LoaderManager.LoaderCallbacks<Object> {
    private static final int LOADER_ID = 215;
    private final RecordingRemoverDeps deps;
    private ArrayList<Recording> recordings;

    public RecordingRemoverTask(FragmentManager fragmentManager, RecordingRemoverDeps deps) {
        this.deps = deps;
    }

    @Override
    public void onRecordingsLoaded(ArrayList<Recording> list) {
        recordings = list;
        deps.loaderManager.restartLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return new DeleteRecordingLoader(deps.context, recordings);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        BaseAsyncLoader<?> deleteLoader = (BaseAsyncLoader<?>) loader;
        if (deleteLoader.hasException()) {
            Exception e = deleteLoader.getException();
            deps.pageView.onRecordingError(e instanceof RecordingExceptionWrapper
                    ? (RecordingExceptionWrapper) e : new RecordingExceptionWrapper(e, null));
        } else {
            deps.pageView.showRecordingStatus((Broadcast) data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }
}
