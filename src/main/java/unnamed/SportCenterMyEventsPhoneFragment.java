package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.HashMap;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000b2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0002:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016\u00a8\u0006\f", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterMyEventsPhoneFragment;",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterMyEventsFragment;",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$MyEventsPhoneView;",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$MyEventsPhonePresenter;", "()V",
        "createPresenter",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterMyEventsPhonePresenter;",
        "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_tbwRelease"})
public final class SportCenterMyEventsPhoneFragment extends SportCenterMyEventsFragment<SportCenterContract.MyEventsPhoneView, SportCenterContract.MyEventsPhonePresenter> implements SportCenterContract.MyEventsPhoneView {
    public static final SportCenterMyEventsPhoneFragment.Companion Companion = new SportCenterMyEventsPhoneFragment.Companion(null);
    @NotNull
    private static final String FRAGMENT_TAG;
    private HashMap viewCache;

    @NotNull
    public static final String getFRAGMENT_TAG() {
        return FRAGMENT_TAG;
    }

    @Override
    public SportCenterContract.MyEventsPhonePresenter createPresenter() {
        return this.buildPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        OnAttachPresenterCallback callback = this.getOnAttachPresenterCallback();
        if (callback != null) {
            callback.attachPresenter((MvpStatefulPresenter) this.getPresenter(), SportCenterContract.MyEventsPhonePresenter.class);
        }

        super.onActivityCreated(savedInstanceState);
    }

    static {
        String name = SportCenterMyEventsPhoneFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "SportCenterMyEventsPhoneFragment::class.java.name");
        FRAGMENT_TAG = name;
    }

    @NotNull
    public SportCenterMyEventsPhonePresenter buildPresenter() {
        Object presenterCompanion = SportCenterMyEventsPhonePresenter.companion;
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        ContentObserverPlatformWrapper wrapper = (ContentObserverPlatformWrapper) (new ContentObserverPlatformWrapperImpl(context));
        context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        SportCenterNetworkServiceProvider networkServiceProvider = (SportCenterNetworkServiceProvider) (new SportCenterProviderImpl(context));
        context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        SystemManagementContextProvider contextProvider = (SystemManagementContextProvider) (new SystemManagementContextProviderImpl(context));
        AppNavigationRouter router = NetstreamApplication.getInstance().getRouter();
        Intrinsics.checkExpressionValueIsNotNull(router, "NetstreamApplication.getInstance().router");
        return new SportCenterMyEventsPhonePresenter(wrapper, networkServiceProvider, contextProvider, router);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterMyEventsPhoneFragment$Companion;",
            "", "()V", "FRAGMENT_TAG", "", "getFRAGMENT_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        @NotNull
        public final String getFragmentTag() {
            return SportCenterMyEventsPhoneFragment.getFRAGMENT_TAG();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }
}
