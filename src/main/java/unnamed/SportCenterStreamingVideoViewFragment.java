/*
 * Fragment that plays a sport center event's stream. newInstance stores the event in the
 * arguments, and createPresenter builds a presenter from that event and a network-backed stream
 * provider. onActivityCreated then registers the presenter and starts its loading. The fragment
 * also caches looked-up child views and empties that cache when its view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class SportCenterStreamingVideoViewFragment extends BaseStreamingVideoViewFragment implements SportCenterStreamingVideoViewContract.View {
    /**
     * The fragment must have been made by newInstance, because a missing "streaming_asset"
     * argument fails the not-null check.
     */
    @NotNull
    public SportCenterStreamingVideoViewPresenter buildPresenter() {
        Parcelable parcelable = this.getArguments().getParcelable("streaming_asset");
        Intrinsics.checkExpressionValueIsNotNull(parcelable, "arguments.getParcelable<\u2026ent>(ARG_STREAMING_ASSET)");
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        return new SportCenterStreamingVideoViewPresenter((VoSportCenterEvent)parcelable, (StreamingNetworkServiceProvider)(new StreamingNetworkProviderImpl(context)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is attached to the store before loadData, so it is already registered
        // under the Presenter contract when loading begins.
        this.getPresenterStore().attachPresenter(this.presenter, SportCenterStreamingVideoViewContract.Presenter.class);
        ((SportCenterStreamingVideoViewContract.Presenter)this.presenter).loadData();
    }

    @Override
    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View rootView;
        // On a cache miss, the id is looked up in the root view and the result is stored. If there
        // is no root view yet, the method returns null and caches nothing, so a later call tries
        // again.
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            rootView = this.getView();
            if(rootView == null) {
                view = null;
            } else {
                view = rootView.findViewById(id);
                this.viewCache.put(Integer.valueOf(id), view);
            }
        }

        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public MvpStatefulPresenter createPresenter() {
        return (MvpStatefulPresenter)this.buildPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is gone keeps child views of the old hierarchy from being
        // returned for a new one.
        this.clearFindViewByIdCache();
    }

    // Views looked up by id, kept until the view is destroyed
    private HashMap viewCache;
    public static final SportCenterStreamingVideoViewFragment.Companion Companion = new SportCenterStreamingVideoViewFragment.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        @NotNull
        public final SportCenterStreamingVideoViewFragment newInstance(@NotNull VoSportCenterEvent data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            SportCenterStreamingVideoViewFragment fragment = new SportCenterStreamingVideoViewFragment();
            // Capacity 1 fits the single event entry that buildPresenter reads back under the same
            // key.
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("streaming_asset", (Parcelable)data);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
