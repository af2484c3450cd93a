/*
 * Shows the bottom bar of the sport-center streaming screen. Companion.newInstance stores the
 * event in the fragment arguments, and createPresenter builds the presenter from that event. Once
 * the activity exists, onActivityCreated registers the presenter through the attach callback,
 * hides the play-to-TV button, sends minimize clicks to the presenter and asks it to load data.
 * Views are looked up through findCachedView, whose map lasts from the first lookup until
 * onDestroyView clears it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.alrimex.ch.tv.android.feature.streaming.ui.view.StreamingFontIconTextView;
import com.alrimex.ch.tv.android.feature.streaming.widgets.bottombar.ui.fragment.BaseStreamingBottomBarFragment;
import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SportCenterStreamingBottomBarFragment extends BaseStreamingBottomBarFragment implements SportCenterStreamingBottomBarContract.View {
    public static final Companion Companion;
    private static final String LOG_TAG;
    private HashMap viewCache;

    public SportCenterStreamingBottomBarFragment() {
    }

    @Override
    @NotNull
    public SportCenterStreamingBottomBarPresenter createPresenter() {
        SportCenterStreamingBottomBarPresenter.Companion presenterCompanion = SportCenterStreamingBottomBarPresenter.Companion;
        // The key must match the one newInstance writes. A fragment made without newInstance has
        // no arguments, so getArguments() would be null here.
        Parcelable parcelable = this.getArguments().getParcelable("external_id");
        VoSportCenterEvent event = (VoSportCenterEvent)parcelable;
        return new SportCenterStreamingBottomBarPresenter(event);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike the top bar, this does not check the callback for null, and it registers the
        // presenter only after super has run.
        this.getOnAttachPresenterCallback().attachPresenter(this.presenter, SportCenterStreamingBottomBarContract.Presenter.class);
        this.resetBtnContainerVisibility();
        ViewVisibilityKt.toInvisible((StreamingFontIconTextView)this.findCachedView(ResourceIds.ViewIds.btnPlayToTV));
        ((StreamingFontIconTextView)this.findCachedView(ResourceIds.ViewIds.btnMinimize))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The anonymous listener reaches the inherited presenter field through the
                        // static getPresenter accessor and casts it to the contract type.
                        getPresenter(SportCenterStreamingBottomBarFragment.this).handleButtonClick(9);
                    }
                });
        ((SportCenterStreamingBottomBarContract.Presenter)this.presenter).loadData();
    }

    /**
     * Returns the view with this id, caching each lookup by boxed id so that findViewById runs
     * once per view while the hierarchy lives.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(id);
        // A null cached entry also lands here, so an id that findViewById could not resolve is
        // searched again on the next call.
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
        // Clearing the map keeps views from the destroyed hierarchy from being returned after the
        // view is created again.
        this.clearViewCache();
    }

    public static final SportCenterStreamingBottomBarContract.Presenter getPresenter(SportCenterStreamingBottomBarFragment $this) {
        return (SportCenterStreamingBottomBarContract.Presenter)$this.presenter;
    }

    public static final void setPresenter(SportCenterStreamingBottomBarFragment $this, SportCenterStreamingBottomBarContract.Presenter presenter) {
        $this.presenter = presenter;
    }

    public static final String access$getLogTag$cp() {
        return LOG_TAG;
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
        // Companion is assigned before LOG_TAG, but Companion.getLogTag only reads the tag when it
        // is called, so the order does not affect it.
        LOG_TAG = TagLogger.makeTag(SportCenterStreamingBottomBarFragment.class);
    }

    public static final class Companion {
        private final String getLogTag() {
            return SportCenterStreamingBottomBarFragment.access$getLogTag$cp();
        }

        @NotNull
        public final SportCenterStreamingBottomBarFragment newInstance(@NotNull VoSportCenterEvent data) {
            SportCenterStreamingBottomBarFragment fragment = new SportCenterStreamingBottomBarFragment();
            Bundle argumentsBundle = new Bundle(1);
            // This key is the one createPresenter reads. The bundle holds only this one entry.
            argumentsBundle.putParcelable("external_id", data);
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
