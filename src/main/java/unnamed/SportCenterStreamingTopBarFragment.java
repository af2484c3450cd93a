/*
 * Shows the top bar of the sport-center streaming screen. Companion.newInstance stores the event
 * in the fragment arguments, createPresenter turns that event into the presenter, and
 * onActivityCreated registers the presenter and asks it to load data. The presenter's result comes
 * back through invalidateWithNewData, which fills in the participant logos and label, the asset
 * type line with the tournament name, and the subtitle. Views are found through findCachedView,
 * whose cache onDestroyView empties so that a recreated hierarchy is looked up afresh.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;
import com.alrimex.core.widget.text.ExtendedTouchAreaTextView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SportCenterStreamingTopBarFragment extends BaseStreamingTopBarFragment<SportCenterStreamingTopBarContract.View, SportCenterStreamingTopBarContract.Presenter, SportCenterStreamingTopBarDisplayObject> implements SportCenterStreamingTopBarContract.View {
    public static final Companion Companion;
    private static final String LOG_TAG;
    private HashMap viewCache;

    public SportCenterStreamingTopBarFragment() {
    }

    @Override
    @NotNull
    public SportCenterStreamingTopBarPresenter createPresenter() {
        // The key must match the one newInstance uses. It differs from the bottom bar's key, so
        // each fragment only works with arguments written by its own newInstance.
        Parcelable parcelable = this.getArguments().getParcelable("streaming_asset");
        VoSportCenterEvent event = (VoSportCenterEvent)parcelable;
        return new SportCenterStreamingTopBarPresenter(event);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        PresenterRouter route = this.getOnAttachPresenterCallback();
        // Registration is skipped when there is no attach callback, and it happens before
        // super.onActivityCreated runs, which is the reverse of the bottom bar's order.
        if (route != null) {
            route.attachPresenter(this.presenter, SportCenterStreamingTopBarContract.Presenter.class);
        }

        super.onActivityCreated(savedInstanceState);
        // loadData runs last, after the presenter has been registered and the base class has set
        // up.
        this.presenter.loadData();
    }

    @Override
    public void invalidateWithNewData(@NotNull SportCenterStreamingTopBarDisplayObject data) {
        this.setParticipants(data);
        this.setType(data);
        ((ExtendedTouchAreaTextView)this.findCachedView(ResourceIds.ViewIds.assetSubtitle)).setText(data.getSubtitle());
    }

    private final void setParticipants(SportCenterStreamingTopBarDisplayObject data) {
        // One size is used for both width and height, so the fallback bitmap is a logoSize by
        // logoSize square. The same size is passed to bindParticipants.
        int logoSize = ResourceUtils.getDimensionPixelSize(this.getActivity(), R.dimen.sport_center_top_bar_logo_size);
        // The placeholder is decoded and scaled with filtering on every call, so each refresh
        // builds a new fallback bitmap.
        BitmapDrawable logoFallback = new BitmapDrawable(this.getResources(), Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.placeholder_channel_logo), logoSize, logoSize, true));
        // The logo view is passed as a TextView, together with the logos, the label, the fallback
        // image and the size, and bindParticipants puts them together into that view.
        DateTextBinder.bindParticipants((TextView)this.findCachedView(ResourceIds.ViewIds.assetLogo), data.getParticipantLogos(), data.getParticipantsLabel(), logoFallback, logoSize);
    }

    private final void setType(SportCenterStreamingTopBarDisplayObject data) {
        ((ExtendedTouchAreaTextView)this.findCachedView(ResourceIds.ViewIds.assetType)).setText(this.getResources().getString(R.string.sport_center_asset_type));
        ((ExtendedTouchAreaTextView)this.findCachedView(ResourceIds.ViewIds.assetType)).append(" " + data.getTournamentName());
    }

    /**
     * Returns the view with this id and caches each lookup. If the root view is absent, it returns
     * null and stores nothing, and an id that resolved to null is searched again on later calls.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the cache is cleared, the next findCachedView call searches the new view hierarchy
        // instead of returning views that are gone.
        this.clearViewCache();
    }

    public static final String access$getLogTag$cp() {
        return LOG_TAG;
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
        LOG_TAG = TagLogger.makeTag(SportCenterStreamingTopBarFragment.class);
    }

    public static final class Companion {
        private final String getLogTag() {
            return SportCenterStreamingTopBarFragment.access$getLogTag$cp();
        }

        @NotNull
        public final SportCenterStreamingTopBarFragment newInstance(@NotNull VoSportCenterEvent data) {
            SportCenterStreamingTopBarFragment fragment = new SportCenterStreamingTopBarFragment();
            Bundle argumentsBundle = new Bundle(1);
            // Only this entry is stored, and createPresenter casts it back to VoSportCenterEvent.
            argumentsBundle.putParcelable("streaming_asset", data);
            fragment.setArguments(argumentsBundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
