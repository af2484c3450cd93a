package unnamed;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Navigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.HashMap;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \r2\u00020\u0001:\u0001\rB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J\b\u0010\u000b\u001a\u00020\bH\u0016J\b\u0010\f\u001a\u00020\bH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterTabletFragment;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterFragment;", "()V", "navigator", "Lru/terrakok/cicerone/Navigator;", "getPagerAdapter", "Lcom/alrimex/ch/tv/android/core/ui/tabs/TabsPagerAdapter;", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "onPause", "onResume", "Companion", "app_tbwRelease"})
public final class SportCenterTabletFragment extends SportCenterFragment {
    public static final Companion Companion = new Companion();
    private static final String FRAGMENT_TAG = SportCenterTabletFragment.class.getName();
    private Navigator navigator;
    private HashMap viewCache;

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0019\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterTabletFragment$Companion;", "", "()V", "FRAGMENT_TAG", "", "kotlin.jvm.PlatformType", "getFRAGMENT_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        public final String getFRAGMENT_TAG() {
            return SportCenterTabletFragment.FRAGMENT_TAG;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        this.navigator = new SportCenterTabletNavigator(activity, R.id.sport_center_tablet_view_pager);
    }

    @Override
    public void onResume() {
        super.onResume();
        NavigatorHolder sessionProvider = NetstreamApplication.getInstance().getSessionProvider();
        Navigator navigator = this.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
        }
        sessionProvider.setNavigator(navigator);
        followPages(navigator);
    }

    @Override
    public void onPause() {
        followPages(null);
        NetstreamApplication.getInstance().getSessionProvider().removeNavigator();
        super.onPause();
    }

    @Override
    @NonNull
    public TabsPagerAdapter getPagerAdapter() {
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        SportCenterContract.Presenter sportCenterPresenter = this.getPresenter();
        String[] strArr = new String[2];
        String string = getResources().getString(R.string.SPORT_CENTER_ALLEVENTS);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.st…g.SPORT_CENTER_ALLEVENTS)");
        strArr[0] = string;
        string = getResources().getString(R.string.SPORT_CENTER_MYEVENTS);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.st…ng.SPORT_CENTER_MYEVENTS)");
        strArr[1] = string;
        TabInfo[] buildTabs = sportCenterPresenter.buildTabs(strArr, new String[]{SportCenterAllEventsTabletFragment.Companion.getFragmentTag(), SportCenterMyEventsTabletFragment.Companion.getFragmentTag()});
        return new TabsPagerAdapter(context, childFragmentManager, buildTabs);
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
