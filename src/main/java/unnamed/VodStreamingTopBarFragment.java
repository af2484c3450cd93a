package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.alrimex.ch.tv.android.model.VoVodStreamingData;
import com.alrimex.core.widget.text.ExtendedTouchAreaTextView;

import java.util.HashMap;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000e2\u0014\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00012\u00020\u0002:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0006\u001a\u00020\u0007H\u0016J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0004H\u0016J\u0012\u0010\u000b\u001a\u00020\t2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016\u00a8\u0006\u000f", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/ui/fragment/VodStreamingTopBarFragment;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/topbar/ui/fragment/BaseStreamingTopBarFragment;", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/VodStreamingTopBarContract$View;", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/VodStreamingTopBarContract$Presenter;", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/vo/VodStreamingTopBarDisplayObject;", "()V", "createPresenter", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/presenter/VodStreamingTopBarPresenter;", "invalidateWithNewData", "", "data", "onActivityCreated", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_tbwRelease"})
public final class VodStreamingTopBarFragment extends BaseStreamingTopBarFragment<VodStreamingTopBarContract.VodStreamingTopBarView, VodStreamingTopBarContract.Presenter, VodStreamingTopBarDisplayObject> implements VodStreamingTopBarContract.VodStreamingTopBarView {
    public static final VodStreamingTopBarFragment.Companion Companion = new VodStreamingTopBarFragment.Companion((DefaultConstructorMarker)null);
    private static final String LOG_TAG;
    private HashMap viewCache;

    public static final String getLogTag() {
        return LOG_TAG;
    }

    @NotNull
    public VodStreamingTopBarPresenter createPresenter() {
        Parcelable parcelable = this.getArguments().getParcelable("streaming_asset");
        Intrinsics.checkExpressionValueIsNotNull(parcelable, "arguments.getParcelable<\u2026ata>(ARG_STREAMING_ASSET)");
        VoVodStreamingData data = (VoVodStreamingData)parcelable;
        return new VodStreamingTopBarPresenter(data);
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        OnAttachPresenterCallback callback = this.getOnAttachPresenterCallback();
        if (callback != null) {
            callback.attachPresenter(this.presenter, VodStreamingTopBarContract.Presenter.class);
        }

        this.presenter.loadData();
    }

    public void invalidateWithNewData(@NotNull VodStreamingTopBarDisplayObject data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        ((ExtendedTouchAreaTextView)this.findViewCached(R.id.assetTitle)).setText((CharSequence)data.getTitle());
    }

    // Looks up a view by id and caches it; returns null while there is no root view
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    static {
        String tag = TagLogger.makeTag((Class)VodStreamingTopBarFragment.class);
        LOG_TAG = tag;
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bR\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\f", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/ui/fragment/VodStreamingTopBarFragment$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "newInstance", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/topbar/ui/fragment/VodStreamingTopBarFragment;", "data", "Lcom/alrimex/ch/tv/android/model/VoVodStreamingData;", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        private final String getLOG_TAG() {
            return VodStreamingTopBarFragment.getLogTag();
        }

        @NotNull
        public final VodStreamingTopBarFragment newInstance(@NotNull VoVodStreamingData data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            VodStreamingTopBarFragment fragment = new VodStreamingTopBarFragment();
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("streaming_asset", (Parcelable)data);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
