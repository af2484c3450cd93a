/*
 * Loads a channel list through a LoaderManager loader with id 107 and hands the result to the
 * attached view. reload restarts that loader with this presenter as its callbacks. onCreateLoader
 * builds a ChannelListLoader with the favourite list id from Preferences and the subclass's
 * createLoaderArgs. onLoadFinished passes the channels through deliverChannels. Subclasses supply
 * only the channel handler.
 */
package unnamed;

import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;

public abstract class ChannelListLoaderPresenter<V extends ChannelListCallback>
        extends MvpLegacyBasePresenter<V>
        implements LoaderManager.LoaderCallbacks<List<Channel>>,
        ChannelListLoaderContract<V> {

    protected final Context context;

    protected final FragmentManager fragmentManager;

    protected final LoaderManager loaderManager;


    public ChannelListLoaderPresenter(final Context context, final FragmentManager fragmentManager,
                                      final LoaderManager loaderManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.loaderManager = loaderManager;
    }


    @Override
    public void reload() {
        restartLoader();
    }


    @Override
    public Loader<List<Channel>> onCreateLoader(final int i, final Bundle bundle) {
        Loader<List<Channel>> loader = null;

        // Refreshing is turned off on the view before any loader is made, even for an unknown id.
        if (isViewAttached()) {
            getView().setRefreshing(false);
        }

        // Only id 107 gets a loader; any other id returns null.
        switch (i) {
            case 107: {
                loader = new ChannelListLoader(context, null, true,
                        false, false, Preferences.getFavoriteListId(),
                        createLoaderArgs());
                break;
            }
            default: {
                break;
            }
        }

        return loader;
    }


    @Override
    public void onLoadFinished(final Loader<List<Channel>> loader, final List<Channel> channels) {
        deliverChannels(loader, channels);
    }


    /**
     * The view is emptied on every result. It is filled only for a non-null list from loader 107,
     * so a null list leaves it empty.
     */
    public void deliverChannels(final Loader<List<Channel>> loader, final List<Channel> channels) {
        if (isViewAttached()) {
            getView().showEmpty();
        }

        if (channels != null) {
            switch (loader.getId()) {
                case 107: {
                    if (isViewAttached()) {
                        getView().setData(channels);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }


    protected abstract ChannelListLoader.ChannelHandler createLoaderArgs();


    @Override
    public void onLoaderReset(final Loader loader) {

    }


    protected void restartLoader() {
        // restartLoader replaces any earlier loader 107 and its data, so each reload queries
        // again. The null args are fine because onCreateLoader ignores the bundle.
        loaderManager.restartLoader(107, null, this);
    }

}
