package unnamed;

import ru.terrakok.cicerone.NavigatorHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.HashMap;

import ru.terrakok.cicerone.Navigator;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \r2\u00020\u0001:\u0001\rB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J\b\u0010\u000b\u001a\u00020\bH\u0016J\b\u0010\f\u001a\u00020\bH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterPhoneFragment;",
        "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterFragment;", "()V", "navigator",
        "Lru/terrakok/cicerone/Navigator;", "getPagerAdapter",
        "Lcom/alrimex/ch/tv/android/core/ui/tabs/TabsPagerAdapter;", "onActivityCreated", "", "savedInstanceState",
        "Landroid/os/Bundle;", "onPause", "onResume", "Companion", "app_tbwRelease"})
public final class SportCenterPhoneFragment extends SportCenterFragment {
    private Navigator navigator;
    private HashMap viewCache;
    public static final SportCenterPhoneFragment.Companion Companion = new SportCenterPhoneFragment.Companion(null);
    private static final String FRAGMENT_TAG = SportCenterPhoneFragment.class.getName();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = this.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        this.navigator = (Navigator) (new SportCenterPhoneNavigator(activity, R.id.container));
    }

    @Override
    public void onResume() {
        super.onResume();
        NavigatorHolder sessionProvider = NetstreamApplication.getInstance().getSessionProvider();
        Navigator navigator = this.navigator;
        if (navigator == null) {
            Intrinsics.checkNotNull("navigator");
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
    @NotNull
    public TabsPagerAdapter getPagerAdapter() {
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        SportCenterContract.Presenter presenter = this.getPresenter();
        String[] titles = new String[2];
        String allEventsTitle = this.getResources().getString(R.string.SPORT_CENTER_ALLEVENTS);
        Intrinsics.checkExpressionValueIsNotNull(allEventsTitle, "resources.getString(R.st…g.SPORT_CENTER_ALLEVENTS)");
        titles[0] = allEventsTitle;
        String myEventsTitle = this.getResources().getString(R.string.SPORT_CENTER_MYEVENTS);
        Intrinsics.checkExpressionValueIsNotNull(myEventsTitle, "resources.getString(R.st…ng.SPORT_CENTER_MYEVENTS)");
        titles[1] = myEventsTitle;
        TabInfo[] tabs = presenter.buildTabs(titles, new String[]{SportCenterAllEventsPhoneFragment.Companion.getFRAGMENT_TAG(), SportCenterMyEventsPhoneFragment.Companion.getFragmentTag()});
        return new TabsPagerAdapter(context, childFragmentManager, tabs);
    }

    public static final String getFRAGMENT_TAG() {
        return SportCenterPhoneFragment.FRAGMENT_TAG;
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0019\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/fragment/SportCenterPhoneFragment$Companion;",
            "", "()V", "FRAGMENT_TAG", "", "kotlin.jvm.PlatformType", "getFRAGMENT_TAG", "()Ljava/lang/String;",
            "app_tbwRelease"})
    public static final class Companion {
        public final String getFragmentTag() {
            return SportCenterPhoneFragment.getFRAGMENT_TAG();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int id) {
             if (this.viewCache == null)
                this.viewCache = new HashMap();
            View view = (View) viewCache.get(id);
             if (view == null) {
                 View view1 = getView();
                 if (view1 == null)
                     return null;
                 view = view1.findViewById(id);
                 viewCache.put(id, view);
             }
            return view;
    }

    public void clearCachedViews() {
        if (this.viewCache != null)
            this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }
}
