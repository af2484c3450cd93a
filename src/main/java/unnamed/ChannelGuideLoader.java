package unnamed;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Drives one loader, id 101, that loads broadcasts for the requested window and passes them to the
 * BroadcastListContract set via onResult.
 */
public class ChannelGuideLoader
        implements LoaderManager.LoaderCallbacks, ChannelPageLoader
{
    private static final int DEFAULT_LOADER_FLAGS = 2;

    private static final String TAG = TagLogger.makeTag(ChannelGuideLoader.class);

    private LoaderManager loaderManager;
    private Context context;

    private long startTime;
    private long endTime;

    private BroadcastListContract callback;

    public ChannelGuideLoader(final Context context,
                              final LoaderManager loaderManager)
    {
        this.loaderManager = loaderManager;
        this.context = context;
    }

    @Override
    public void requestPageData(final long startTime,
                                final long endTime,
                                final Bundle arguments)
    {
        // The window is kept in fields because onCreateLoader reads it from here, not from the
        // bundle.
        this.startTime = startTime;
        this.endTime = endTime;
        TagLogger.debug(TAG, "requestPageData# " + new Date(startTime) + " stop: " + new Date(endTime)
                + " Loader: " + loaderManager.getLoader(101));
        // restartLoader replaces any loader with id 101, so a load for an older window is
        // superseded.
        loaderManager.restartLoader(101, arguments, this);
    }

    @Override
    public boolean isLoading()
    {
        final Loader loader = loaderManager.getLoader(101);
        return LoaderUtils.isLoaderActive(loader);
    }

    @Override
    public void onResult(BroadcastListContract result)
    {
        if (result == null) {
            this.callback = new EmptyFilterView();
        } else {
            this.callback = result;
        }
    }

    @Override
    public void onLoadFinished(final Loader loader, final Object data)
    {
        final BroadcastInTheRangeLoaderResult broadcastResult = (BroadcastInTheRangeLoaderResult) data;
        // This is called when a previously created loader (after all) finishes its load.
        deliverLoadResult(loader, broadcastResult);
    }

    @Override
    public void onLoaderReset(final Loader loader)
    {
        // Not used
    }

    @Override
    public Loader<BroadcastInTheRangeLoaderResult> onCreateLoader(int id, Bundle args)
    {
        String countryCode = null;
        boolean replayChannel = false;
        boolean webChannel = false;
        boolean hdChannel = false;
        // Without args there is no country filter and every flag is false.
        if (args != null) {
            countryCode = args.getString("country_code", null);
            replayChannel = args.getBoolean("replay_channel", false);
            webChannel = args.getBoolean("web_channel", false);
            hdChannel = args.getBoolean("high_resolution", false);
        }
        TagLogger.debug(TAG, "onCreateLoader# " + new Date(startTime) + " stop: " + new Date(endTime));
        // The end is extended by 10800000 ms (3 × 3600 × 1000, three hours). The favorite list id
        // serves as sortOrder, and -1 or below selects the plain channel columns.
        return new TvGuidePhoneBroadcastInTheRangeLoader(context, startTime,
                                                         endTime + 10800000L,
                                                         new ChannelQueryProvider(countryCode,
                                                                                  webChannel,
                                                                                  replayChannel,
                                                                                  hdChannel,
                                                                                  Preferences.getFavoriteListId()),
                                                         DEFAULT_LOADER_FLAGS);
    }

    public void deliverLoadResult(Loader<BroadcastInTheRangeLoaderResult> loader,
                                  BroadcastInTheRangeLoaderResult result)
    {
        TagLogger.debug(TAG, "onLoadFinished# " + new Date(startTime) + " stop: " + new Date(endTime)
                + " Loader: " + loaderManager.getLoader(101)
                + " loader came: " + loader);

        final BaseAsyncLoader baseAsyncLoader =
                (BaseAsyncLoader) loader;

        // On failure a new generic Exception is passed, and the loader is not destroyed.
        if (baseAsyncLoader.hasException()) {
            final Exception exception = new Exception();
            callback.onError(exception);
        } else {
            final Map<Long, List<Broadcast>> broadcastMap = result.getBroadcastsByChannel();
            final List<List<Broadcast>> broadcasts = new ArrayList<>(broadcastMap.size());

            // The broadcasts keep the map's iteration order.
            for (Long key : broadcastMap.keySet()) {
                broadcasts.add(broadcastMap.get(key));
            }
            callback.onDataLoaded(broadcasts);
            // The loader is destroyed only after delivery, so the next requestPageData creates a
            // fresh one.
            loaderManager.destroyLoader(loader.getId());
            TagLogger.debug(TAG, "onLoadFinished# The end loader: "
                    + loaderManager.getLoader(101));
        }
    }
}
