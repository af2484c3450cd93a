package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.alrimex.ch.tv.android.feature.streaming.ui.view.StreamingFontIconTextView;
import com.alrimex.ch.tv.android.feature.streaming.widgets.bottombar.ui.fragment.BaseStreamingBottomBarFragment;
import com.alrimex.ch.tv.android.model.VoVodStreamingData;

import java.util.HashMap;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \f2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0002:\u0001\fB\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J\b\u0010\u000b\u001a\u00020\bH\u0016\u00a8\u0006\r", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/bottombar/ui/fragment/VodStreamingBottomBarFragment;", "Lcom/alrimex/ch/tv/android/feature/streaming/widgets/bottombar/ui/fragment/BaseStreamingBottomBarFragment;", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/bottombar/VodStreamingBottomBarContract$View;", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/bottombar/VodStreamingBottomBarContract$Presenter;", "()V", "createPresenter", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/bottombar/presenter/VodStreamingBottomBarPresenter;", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "onDestroyView", "Companion", "app_tbwRelease"})
public final class VodStreamingBottomBarFragment extends BaseStreamingBottomBarFragment implements VodStreamingBottomBarContract.VodStreamingBottomBarView {
    public static final VodStreamingBottomBarFragment.Companion Companion = new VodStreamingBottomBarFragment.Companion((DefaultConstructorMarker)null);
    private static final String LOG_TAG;
    private HashMap viewCache;

    // Accessors for the inherited presenter, used by the click listener
    public static final VodStreamingBottomBarContract.Presenter getPresenter(final VodStreamingBottomBarFragment fragment) {
        return (VodStreamingBottomBarContract.Presenter)fragment.presenter;
    }

    public static final void setPresenter(final VodStreamingBottomBarFragment fragment, final VodStreamingBottomBarContract.Presenter presenter) {
        fragment.presenter = presenter;
    }

    @NotNull
    public static final String getLogTag() {
        return LOG_TAG;
    }

    @NotNull
    public VodStreamingBottomBarPresenter createPresenter() {
        final Parcelable parcelable = this.getArguments().getParcelable("streaming_asset");
        Intrinsics.checkExpressionValueIsNotNull(parcelable, "arguments.getParcelable<\u2026ata>(ARG_STREAMING_ASSET)");
        VoVodStreamingData data = (VoVodStreamingData)parcelable;
        return new VodStreamingBottomBarPresenter(data);
    }

    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getOnAttachPresenterCallback().attachPresenter(this.presenter, VodStreamingBottomBarContract.Presenter.class);
        this.addSeekBarProgressChangeListener(((VodStreamingBottomBarContract.Presenter)this.presenter).getSeekBarChangeListener());
        this.setSeekBarProgressListener();
        this.setSeekBarTouchListener();
        this.resetBtnContainerVisibility();
        ViewVisibilityKt.toInvisible((StreamingFontIconTextView)this.findCachedView(R.id.btnPlayToTV));
        ((StreamingFontIconTextView)this.findCachedView(R.id.btnMinimize)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                VodStreamingBottomBarFragment.getPresenter(VodStreamingBottomBarFragment.this).handleButtonClick(9);
            }
        }));
        ((VodStreamingBottomBarContract.Presenter)this.presenter).loadData();
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.removeSeekBarProgressChangeListener(((VodStreamingBottomBarContract.Presenter)this.presenter).getSeekBarChangeListener());
        this.clearViewCache();
    }

    // Looks up a view by id and caches it; returns null while there is no root view
    public View findCachedView(final int id) {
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

    static {
        String tag = TagLogger.makeTag((Class)VodStreamingBottomBarFragment.class);
        Intrinsics.checkExpressionValueIsNotNull(tag, "makeLogTag(VodStreamingB\u2026mBarFragment::class.java)");
        LOG_TAG = tag;
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nR\u0014\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u000b", d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/bottombar/ui/fragment/VodStreamingBottomBarFragment$Companion;", "", "()V", "LOG_TAG", "", "getLOG_TAG", "()Ljava/lang/String;", "newInstance", "Lcom/alrimex/ch/tv/android/feature/vod/streaming/widgets/bottombar/ui/fragment/VodStreamingBottomBarFragment;", "data", "Lcom/alrimex/ch/tv/android/model/VoVodStreamingData;", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        private final String getLOG_TAG() {
            return VodStreamingBottomBarFragment.getLogTag();
        }

        @NotNull
        public final VodStreamingBottomBarFragment newInstance(@NotNull VoVodStreamingData data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            VodStreamingBottomBarFragment fragment = new VodStreamingBottomBarFragment();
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
