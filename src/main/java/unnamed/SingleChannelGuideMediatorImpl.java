package unnamed;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = {"\0\u0096\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 I2\u00020\u0001:\u0001IB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\u0010H\u0016J\u000f\u0010\u0012\u001a\u0004\u0018\u00010\u0010H\u0016\u00a2\u0006\u0002\u0010\u0013J\u0017\u0010\u0014\u001a\u0004\u0018\u00010\u00152\u0006\u0010\u000f\u001a\u00020\u0010H\u0016\u00a2\u0006\u0002\u0010\u0016J\u0012\u0010\u0017\u001a\u0004\u0018\u00010\u00182\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0010\u0010\u0019\u001a\u00020\u00102\u0006\u0010\u001a\u001a\u00020\u0015H\u0016J\u0010\u0010\u001b\u001a\u00020\u000e2\u0006\u0010\u001c\u001a\u00020\u001dH\u0016J\u0010\u0010\u001e\u001a\u00020\u000e2\u0006\u0010\u001f\u001a\u00020 H\u0016J\"\u0010!\u001a\u00020 2\u0006\u0010\"\u001a\u00020\u00102\u0006\u0010#\u001a\u00020\u00102\b\u0010$\u001a\u0004\u0018\u00010%H\u0016J\u0010\u0010&\u001a\u00020\u000e2\u0006\u0010'\u001a\u00020(H\u0016J\b\u0010)\u001a\u00020\u000eH\u0016J\u0016\u0010*\u001a\u00020\u000e2\f\u0010$\u001a\b\u0012\u0004\u0012\u00020(0+H\u0016J\u0010\u0010,\u001a\u00020\u000e2\u0006\u0010-\u001a\u00020\u0010H\u0016J\b\u0010.\u001a\u00020\u000eH\u0016J<\u0010/\u001a\u00020\u000e2\u0014\u00100\u001a\u0010\u0012\u0004\u0012\u000202\u0012\u0004\u0012\u000203\u0018\u0001012\u001c\u00104\u001a\u0018\u0012\u0012\b\u0001\u0012\u000e\u0012\u0004\u0012\u000202\u0012\u0004\u0012\u00020301\u0018\u000105H\u0016J\u001e\u00106\u001a\u00020\u000e2\u0014\u00100\u001a\u0010\u0012\u0004\u0012\u000202\u0012\u0004\u0012\u000203\u0018\u000101H\u0002J\u001e\u00107\u001a\u00020\u000e2\u0014\u00100\u001a\u0010\u0012\u0004\u0012\u000202\u0012\u0004\u0012\u000203\u0018\u000101H\u0002J\u001e\u00108\u001a\u00020\u000e2\u0014\u00100\u001a\u0010\u0012\u0004\u0012\u000202\u0012\u0004\u0012\u000203\u0018\u000101H\u0002J\b\u00109\u001a\u00020\u000eH\u0016J\u0010\u0010:\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0010\u0010;\u001a\u00020\u000e2\u0006\u0010-\u001a\u00020\u0010H\u0016J\u0010\u0010<\u001a\u00020\u000e2\u0006\u0010=\u001a\u00020\u0010H\u0016J\u0012\u0010>\u001a\u00020\u000e2\b\u0010?\u001a\u0004\u0018\u00010@H\u0016J \u0010A\u001a\u00020\u000e2\u0006\u0010B\u001a\u00020C2\u0006\u0010'\u001a\u00020(2\u0006\u0010D\u001a\u00020\u0010H\u0016J\u0010\u0010E\u001a\u00020\u000e2\u0006\u0010F\u001a\u00020\u0015H\u0016J\u0010\u0010G\u001a\u00020\u000e2\u0006\u0010H\u001a\u00020 H\u0016R\u0018\u0010\u0003\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0004X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u0006R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006J"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/singlechannel/mediator/impl/SingleChannelGuideMediatorImpl;",
        "Lcom/alrimex/ch/tv/android/feature/singlechannel/mediator/SingleChannelGuideMediator;", "()V",
        "mGuidePagePresenterList", "",
        "Lcom/alrimex/ch/tv/android/feature/singlechannel/presenter/SingleChannelGuidePagePresenter;",
        "[Lcom/alrimex/ch/tv/android/feature/singlechannel/presenter/SingleChannelGuidePagePresenter;",
        "mGuidePresenter", "Lcom/alrimex/ch/tv/android/feature/singlechannel/presenter/SingleChannelGuidePresenter;",
        "mGuideTimeLinePresenter",
        "Lcom/alrimex/ch/tv/android/feature/singlechannel/ui/timeline/presenter/SingleChannelGuideTimeLinePresenter;",
        "mRouter", "Lcom/alrimex/ch/tv/android/ui/mvp/router/MainRouter;", "dateSelected", "", "position", "",
        "getMainContentScrollOffsetPercentage", "getPageCount", "()Ljava/lang/Integer;", "getPageStartTime", "",
        "(I)Ljava/lang/Long;", "getPageTitle", "", "getUserSelectedItemPos", "millis", "injectToolbar", "toolbar",
        "Landroid/support/v7/widget/Toolbar;", "lockFilterDrawer", "locked", "", "onActivityResult", "requestCode",
        "resultCode", "data", "Landroid/content/Intent;", "onBcdLoadFinished", "broadcast",
        "Lcom/alrimex/ch/tv/android/model/Broadcast;", "onDataLoadingFailed", "onDataLoadingFinished", "",
        "onPageSelected", "offsetPercentage", "prepareToRegisterPages", "registerPresenter", "presenter",
        "Lcom/alrimex/mvp/MvpStatefulPresenter;", "Lcom/alrimex/mvp/MvpView;", "Lcom/alrimex/mvp/MvpBaseState;",
        "clazz", "Ljava/lang/Class;", "registerSingleChannelGuidePagePresenter", "registerSingleChannelGuidePresenter",
        "registerSingleChannelTimeLinePresenter", "reloadDataInPage", "setCenteredItemPosAndScroll",
        "setMainContentScrollOffsetPercentage", "setMiniPlayerVisibility", "visibility", "setRouter", "router",
        "Lcom/alrimex/ch/tv/android/ui/mvp/router/Router;", "showMorePopup", "anchor", "Landroid/view/View;", "pos",
        "startSingleChannelGuideSelectChannelActivity", "favId", "toggleTimeLineTouchable", "touchable", "Companion",
        "app_tbwRelease"})
public final class SingleChannelGuideMediatorImpl implements SingleChannelGuideMediator {
    public static final SingleChannelGuideMediatorImpl.Companion companion = new SingleChannelGuideMediatorImpl.Companion(null);
    private static final String LOG_TAG = TagLogger.makeTag(SingleChannelGuideMediatorImpl.class);
    private MainRouter mRouter;
    private SingleChannelGuidePresenter mGuidePresenter;
    private SingleChannelGuideTimeLinePresenter mGuideTimeLinePresenter;
    private SingleChannelGuidePagePresenter[] mGuidePagePresenterList;

    public static final String getLogTag() {
        return SingleChannelGuideMediatorImpl.LOG_TAG;
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = (MainRouter)(router instanceof MainRouter ? router : null);
    }

    @Override
    public void registerPresenter(@Nullable MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter, @Nullable Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        if(Intrinsics.areEqual(clazz, SingleChannelGuidePresenter.class)) {
            this.registerSingleChannelGuidePresenter(presenter);
        } else if(Intrinsics.areEqual(clazz, SingleChannelGuidePagePresenter.class)) {
            this.registerSingleChannelGuidePagePresenter(presenter);
        } else if(Intrinsics.areEqual(clazz, SingleChannelGuideTimeLinePresenter.class)) {
            this.registerSingleChannelTimeLinePresenter(presenter);
        }

    }

    @Override
    public int getUserSelectedItemPos(long millis) {
        SingleChannelGuideTimeLinePresenter timeLinePresenter = this.mGuideTimeLinePresenter;
        return timeLinePresenter != null?timeLinePresenter.getUserSelectedItemPos(millis):-1;
    }

    @Override
    public void setCenteredItemPosAndScroll(int position) {
        SingleChannelGuideTimeLinePresenter timeLinePresenter = this.mGuideTimeLinePresenter;
        if(timeLinePresenter != null) {
            timeLinePresenter.setCenteredItemPosAndScroll(position);
        }

    }

    @Override
    @Nullable
    public Integer getPageCount() {
        SingleChannelGuideTimeLinePresenter timeLinePresenter = this.mGuideTimeLinePresenter;
        return timeLinePresenter != null?Integer.valueOf(timeLinePresenter.getPageCount()):null;
    }

    @Override
    @Nullable
    public String getPageTitle(int position) {
        SingleChannelGuideTimeLinePresenter timeLinePresenter = this.mGuideTimeLinePresenter;
        return timeLinePresenter != null?timeLinePresenter.getPageTitle(position):null;
    }

    @Override
    @Nullable
    public Long getPageStartTime(int position) {
        SingleChannelGuideTimeLinePresenter timeLinePresenter = this.mGuideTimeLinePresenter;
        return timeLinePresenter != null?Long.valueOf(timeLinePresenter.getPageStartTime(position)):null;
    }

    @Override
    public void setMainContentScrollOffsetPercentage(int percentage) {
        SingleChannelGuidePresenter guidePresenter = this.mGuidePresenter;
        if(guidePresenter != null) {
            guidePresenter.setMainContentScrollOffsetPercentage(percentage);
        }

    }

    @Override
    public void onPageSelected(int position) {
        SingleChannelGuidePagePresenter[] pagePresenters = this.mGuidePagePresenterList;
        int index = 0;

        for(int count = pagePresenters.length; index < count; ++index) {
            SingleChannelGuidePagePresenter pagePresenter = pagePresenters[index];
            if(pagePresenter != null) {
                pagePresenter.onPageSelected(position);
            }
        }

    }

    @Override
    public void lockFilterDrawer(boolean locked) {
        MainRouter router = this.mRouter;
        if(router != null) {
            router.lockFilterDrawer(locked);
        }

    }

    @Override
    public void prepareToRegisterPages() {
        int pageCount = 0;
        SingleChannelGuideTimeLinePresenter timeLinePresenter = this.mGuideTimeLinePresenter;
        if(timeLinePresenter != null) {
            pageCount = timeLinePresenter.getPageCount();
        }

        TagLogger.debug(SingleChannelGuideMediatorImpl.Companion.getLogTagOf(companion), "prepareToRegisterPages# pages count = " + pageCount);
        this.mGuidePagePresenterList = new SingleChannelGuidePagePresenter[pageCount];
    }

    @Override
    public void toggleTimeLineTouchable(boolean touchable) {
        SingleChannelGuideTimeLinePresenter timeLinePresenter = this.mGuideTimeLinePresenter;
        if(timeLinePresenter != null) {
            timeLinePresenter.setTouchable(touchable);
        }

    }

    @Override
    public void showMorePopup(@NotNull View anchor, @NotNull Broadcast broadcast, int pos) {
        SingleChannelGuidePresenter guidePresenter = this.mGuidePresenter;
        if(guidePresenter != null) {
            guidePresenter.showMorePopup(anchor, broadcast, pos);
        }

    }

    @Override
    public void injectToolbar(@NotNull Toolbar toolbar) {
        MainRouter router = this.mRouter;
        if(router != null) {
            router.injectToolbar(toolbar);
        }

    }

    @Override
    public void setMiniPlayerVisibility(int visibility) {
        MainRouter router = this.mRouter;
        if(router != null) {
            router.setMiniPlayerVisibility(visibility);
        }

    }

    @Override
    public void startSingleChannelGuideSelectChannelActivity(long favId) {
        MainRouter router = this.mRouter;
        if(router != null) {
            router.startSingleChannelGuideSelectChannelActivity(favId);
        }

    }

    @Override
    public void onDataLoadingFinished(@NotNull List<? extends Broadcast> data) {
        SingleChannelGuideTimeLinePresenter timeLinePresenter = this.mGuideTimeLinePresenter;
        if(timeLinePresenter != null) {
            timeLinePresenter.setTouchable(true);
        }

        SingleChannelGuidePresenter guidePresenter = this.mGuidePresenter;
        if(guidePresenter != null) {
            guidePresenter.onDataLoadingFinished(data);
        }

    }

    @Override
    public void onDataLoadingFailed() {
        SingleChannelGuideTimeLinePresenter timeLinePresenter = this.mGuideTimeLinePresenter;
        if(timeLinePresenter != null) {
            timeLinePresenter.setTouchable(true);
        }

        SingleChannelGuidePresenter guidePresenter = this.mGuidePresenter;
        if(guidePresenter != null) {
            guidePresenter.onDataLoadingFailed();
        }

    }

    @Override
    public void reloadDataInPage() {
        SingleChannelGuidePagePresenter[] pagePresenters = this.mGuidePagePresenterList;
        int index = 0;

        for(int count = pagePresenters.length; index < count; ++index) {
            SingleChannelGuidePagePresenter pagePresenter = pagePresenters[index];
            if(pagePresenter != null) {
                pagePresenter.reloadData();
            }
        }

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        boolean handled = false;
        SingleChannelGuidePresenter guidePresenter = this.mGuidePresenter;
        if(guidePresenter != null) {
            handled = guidePresenter.onActivityResult(requestCode, resultCode, data);
        }

        return handled;
    }

    @Override
    public int getMainContentScrollOffsetPercentage() {
        int offsetPercentage = 0;
        SingleChannelGuidePresenter guidePresenter = this.mGuidePresenter;
        if(guidePresenter != null) {
            offsetPercentage = guidePresenter.getMainContentScrollOffsetPercentage();
        }

        return offsetPercentage;
    }

    @Override
    public void dateSelected(int position) {
        SingleChannelGuidePresenter guidePresenter = this.mGuidePresenter;
        if(guidePresenter != null) {
            guidePresenter.dateSelected(position);
        }

    }

    @Override
    public void onBcdLoadFinished(@NotNull Broadcast broadcast) {
        SingleChannelGuidePagePresenter[] pagePresenters = this.mGuidePagePresenterList;
        int index = 0;

        for(int count = pagePresenters.length; index < count; ++index) {
            SingleChannelGuidePagePresenter pagePresenter = pagePresenters[index];
            if(pagePresenter != null) {
                pagePresenter.onBcdLoadFinished(broadcast);
            }
        }

    }

    private final void registerSingleChannelGuidePresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter) {
        this.mGuidePresenter = (SingleChannelGuidePresenter)(presenter instanceof SingleChannelGuidePresenter ? presenter : null);
        SingleChannelGuidePresenter guidePresenter = this.mGuidePresenter;
        if(guidePresenter != null) {
            guidePresenter.setMediator(this);
        }

    }

    private final void registerSingleChannelTimeLinePresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter) {
        this.mGuideTimeLinePresenter = (SingleChannelGuideTimeLinePresenter)(Object)((Object) presenter instanceof SingleChannelGuideTimeLinePresenter ? presenter : null);
        SingleChannelGuideTimeLinePresenter timeLinePresenter = this.mGuideTimeLinePresenter;
        if(timeLinePresenter != null) {
            timeLinePresenter.setMediator(this);
        }

    }

    private final void registerSingleChannelGuidePagePresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter) {
        SingleChannelGuidePagePresenter presenterAndroidUid = (SingleChannelGuidePagePresenter)(Object)((Object) presenter instanceof SingleChannelGuidePagePresenter ? presenter : null);
        if(presenterAndroidUid != null) {
            presenterAndroidUid.setMediator(this);
        }

        // Each page presenter is stored at the page position it reports
        this.mGuidePagePresenterList[presenterAndroidUid != null?presenterAndroidUid.getPagePosition():0] = presenterAndroidUid;
    }

    public SingleChannelGuideMediatorImpl() {
        SingleChannelGuidePagePresenter[] noPages = new SingleChannelGuidePagePresenter[0];
        this.mGuidePagePresenterList = noPages;
    }

    @Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 1, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"},
            d2 = {"Lcom/alrimex/ch/tv/android/feature/singlechannel/mediator/impl/SingleChannelGuideMediatorImpl$Companion;",
            "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        private final String getLogTag() {
            return SingleChannelGuideMediatorImpl.getLogTag();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final String getLogTagOf(Companion companion) {
            return companion.getLogTag();
        }
    }
}
