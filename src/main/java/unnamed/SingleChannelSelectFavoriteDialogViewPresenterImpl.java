/*
 * Drives the favorites list dialog for channel selection. It adds an "all" entry ahead of the
 * given favorites and reports the user's pick to a mediator. The mediator arrives through
 * setMediator or through setHost, and setHost passes it on only when the router is also a
 * Mediator. Until a mediator is set, clicks are ignored and no entry is marked as selected.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.adapters.AllFavoritesAdapter;
import android.support.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The type Single channel select favorite dialog view presenter impl.
 */
public final class SingleChannelSelectFavoriteDialogViewPresenterImpl
        extends FavoritesDialogPresenterImpl
        implements SingleChannelSelectFavoriteDialogViewPresenter {

    private SingleChannelGuideSelectChannelMediator mMediator;

    @Override
    public void setMediator(@NonNull Mediator mediator) {
        // The cast throws ClassCastException if a Mediator of another type is passed.
        this.mMediator = (SingleChannelGuideSelectChannelMediator)mediator;// NOPMD
    }

    @Override
    public void setHost(ScreenRouter router) {
        // A router that is not a Mediator is ignored, and any earlier mediator is kept.
        if (router instanceof Mediator) {
            setMediator((Mediator) router);
        }
    }

    @Override
    public void onItemClick(@NonNull Favorite item) {
        if (null != mMediator) {
            mMediator.onFavoriteChanged(item);
        }
    }

    @Override
    @NonNull
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter(@NonNull List<? extends Favorite> data) {
        // The id -1 matches the "all" value the channel presenter uses; its name is null when no
        // application context is available.
        Favorite all = new Favorite();
        all.setId(-1L);
        Context context = NetstreamApplication.getAppContext();
        all.setName(context != null ? context.getString(R.string.favorite_spinner_all) : null);
        // With three favorites the adapter gets four entries, with "all" at index 0.
        List<Favorite> result = CollectionsKt.plus(CollectionsKt.listOf(all), data);
        // Null when no mediator is set yet.
        Long selectedFavId = mMediator != null ? Long.valueOf(mMediator.getSelectedFavId()) : null;

        return new AllFavoritesAdapter(result, selectedFavId, this);
    }

}
