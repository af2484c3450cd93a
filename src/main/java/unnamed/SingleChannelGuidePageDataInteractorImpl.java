/*
 * Loads one channel's broadcasts for a time window through the Android LoaderManager and hands
 * them to a registered callback. requestPageData stores the channel, packs the channel and the
 * window bounds into a Bundle, and restarts loader 101 with this object as callbacks.
 * onCreateLoader unpacks that Bundle into a BroadcastInTheRangeLoader. When loading ends,
 * handleLoadFinished reports either the loader's exception or the channel's broadcast list to the
 * listener. The stored channel is read back when results arrive, so requestPageData must run
 * before any load finishes.
 */
package unnamed;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * This class is single channel program guide page specific implementation that helps the UI to
 * retrieve broadcasts in the particular date.
 */
public final class SingleChannelGuidePageDataInteractorImpl implements
        LoaderManager.LoaderCallbacks, SingleChannelGuidePageDataInteractor {

    private static final String LOG_TAG = TagLogger.makeTag(SingleChannelGuidePageDataInteractorImpl.class);
    
    @NonNull
    private final LoaderManager loaderManager;
    @NonNull
    private final Context context;

    /**
     * Channel of the latest request. handleLoadFinished uses its id to pick broadcasts out of the
     * result map, so it must be set before a load completes.
     */
    private Channel channel;
    
    /**
     * Receiver of success or failure. It may stay null, in which case results are only logged.
     */
    private DataOperationStateCallback<? super List<? extends Broadcast>, ? super Exception> listener;

    public SingleChannelGuidePageDataInteractorImpl(@NonNull final Context context, @NonNull final LoaderManager loaderManager) {
        this.context = context;
        this.loaderManager = loaderManager;
    }

    @NonNull
    public final Context getContext() {
        return context;
    }

    @NonNull
    public final LoaderManager getLoaderManager() {
        return loaderManager;
    }

    @Override
    public void registerPresenter(@NonNull DataOperationStateCallback<? super List<? extends Broadcast>, ? super Exception> l) {
        this.listener = l;
    }

    @Override
    public void requestPageData(@NonNull Channel selectedChannel, long from,
                                long to) {
        TagLogger.error(LOG_TAG, "requestPageData# for channel "+selectedChannel+" ["+(
                new Date(from))+", "+(new Date(to))+"]");

        channel = selectedChannel;
        
        // The capacity of 3 matches the three entries put below. Their keys must match the ones
        // read in onCreateLoader.
        Bundle args = new Bundle(3);
        
        args.putParcelable("channel", selectedChannel);
        args.putLong("page_start_time", from);
        args.putLong("page_stop_time", to);
        
        // restartLoader replaces any load already running under id 101, so a new request
        // supersedes one still in progress.
        loaderManager.restartLoader(101, args, this);
    }
    
    @Override
    @NonNull
    public Loader<BroadcastInTheRangeLoaderResult> onCreateLoader(int id, @NonNull Bundle args) {
        return new BroadcastInTheRangeLoader(context, args.getLong("page_start_time"), args.getLong("page_stop_time"), new SingleChannelMapProvider((Channel) args.getParcelable("channel")));
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadFinished(loader,(BroadcastInTheRangeLoaderResult) data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
        // do nothing
    }

    /**
     * load finished called when the loader is complete
     * 
     * @param loader
     *            loader able to load down the schedule data
     * @param data
     *            broadcast in te range data for the from and to time passed
     */
    public void handleLoadFinished(@NonNull Loader<BroadcastInTheRangeLoaderResult> loader,
                                   @NonNull BroadcastInTheRangeLoaderResult data) {

        // The cast assumes the loader is a BaseAsyncLoader, which reports whether loading threw
        // and with what.
        BaseAsyncLoader<BroadcastInTheRangeLoaderResult> l = (BaseAsyncLoader<BroadcastInTheRangeLoaderResult>) loader;

        if (l.hasException()) {
            TagLogger.error(LOG_TAG, "onLoadFinished# Exception: " + l.getException());
            if (listener != null) {
                listener.failed(l.getException());
            }
            // A failure ends handling here, and the data object is not read.
            return;
        }

        List<Broadcast> broadcasts = data.getBroadcastsByChannel().get(channel.getId());
        // A channel absent from the map yields an empty list instead of null, so success never
        // receives null.
        broadcasts = broadcasts == null ? Collections.<Broadcast> emptyList() : broadcasts;

        TagLogger.debug(LOG_TAG, "onLoadFinished# "+printBroadcasts(broadcasts));

        if (listener != null) {
            listener.success(broadcasts);
        }
    }

    /**
     * Prints the list of broadcasts
     * @param broadcasts <code>Broadcast</code> list
     * @return the string representation of a list with title of the broadcast and its start and stop times
     */
    private String printBroadcasts(final List<? extends Broadcast> broadcasts) {
        StringBuilder sb = new StringBuilder();
        sb.append("[\n");
        for (int i = 0, j = broadcasts.size(); i < j; i++) {
            Broadcast b = broadcasts.get(i);
            // Each entry prints as title, then start and stop times in Date.toString form, one
            // broadcast per line.
            sb.append(b.getTitle()).append(" : ").append(new Date(b.getStart())).append(" - ")
              .append(new Date(b.getStop())).append("\n");
        }
        return sb.append("]").toString();
    }
}
