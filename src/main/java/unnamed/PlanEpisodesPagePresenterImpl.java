package unnamed;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;

import android.support.v7.view.ActionMode;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010!\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 *2\u00020\u0001:\u0001*B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ0\u0010\u000f\u001a\u0004\u0018\u00010\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\u00122\f\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00100\u0016H\u0016J\b\u0010\u0017\u001a\u00020\u0018H\u0016J\u0010\u0010\u0019\u001a\u00020\u00182\u0006\u0010\u001a\u001a\u00020\u0012H\u0016J\b\u0010\u001b\u001a\u00020\u0012H\u0016J\u0010\u0010\u001c\u001a\u00020\u00182\u0006\u0010\u001d\u001a\u00020\u001eH\u0016J\u0010\u0010\u001f\u001a\u00020\u00182\u0006\u0010 \u001a\u00020!H\u0016J\b\u0010\"\u001a\u00020\u0018H\u0016J\u0010\u0010#\u001a\u00020\u00182\u0006\u0010$\u001a\u00020%H\u0016J\u0012\u0010&\u001a\u0004\u0018\u00010'2\u0006\u0010(\u001a\u00020)H\u0016R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000e\u00a8\u0006+", d2 = {"Lcom/alrimex/ch/tv/android/feature/planepisodes/presenter/impl/PlanEpisodesPagePresenterImpl;", "Lcom/alrimex/ch/tv/android/feature/planepisodes/presenter/impl/SimplePlanEpisodesPagePresenterImpl;", "plan", "Lcom/alrimex/ch/tv/android/model/Plan;", "contextProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;", "router", "Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;", "(Lcom/alrimex/ch/tv/android/model/Plan;Lcom/alrimex/ch/tv/android/core/provider/platform/SystemManagementContextProvider;Lcom/alrimex/ch/tv/android/navigation/AppNavigationRouter;)V", "actionFactory", "Lcom/alrimex/ch/tv/android/feature/tvguide/ui/navigation/factory/EpgActionFactory;", "mMediator", "Lcom/alrimex/ch/tv/android/feature/planepisodes/mediator/PlanEpisodesMediator;", "getPlan", "()Lcom/alrimex/ch/tv/android/model/Plan;", "buildQuerySelection", "", "isUpcoming", "", "isWebOnly", "isUnWatched", "selectionArgs", "", "closeBcd", "", "controlSwipeToRefreshGesture", "enable", "isFilterApplied", "onFilterApplied", "filter", "Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "openBcd", "broadcast", "Lcom/alrimex/ch/tv/android/model/Broadcast;", "openFilterDrawer", "setMediator", "mediator", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "startActionMode", "Landroid/support/v7/view/ActionMode;", "callback", "Landroid/support/v7/widget/ModalMultiSelectorCallback;", "Companion", "app_tbwRelease"})
public final class PlanEpisodesPagePresenterImpl extends SimplePlanEpisodesPagePresenterImpl {
    private final NavigationRouter actionFactory;
    private PlanEpisodesMediator mMediator;
    @NotNull
    private final Plan plan;
    private static final String LOG_TAG = TagLogger.makeTag(PlanEpisodesPagePresenterImpl.class.getSimpleName());
    public static final Companion Companion = new Companion();
    
    @NotNull
    public final Plan getPlan() {
        return plan;
    }
    
    @Override()
    public void setMediator(@NotNull()
    Mediator mediator) {
        mMediator = (PlanEpisodesMediator) mediator;
    }
    
    @Override()
    public boolean isFilterApplied() {
        PlanEpisodesMediator mediator = this.mMediator;
        return mediator != null ? mediator.isFilterApplied() : false;
    }
    
    @Override()
    public void onFilterApplied(@NotNull()
    VoFilterDrawerBundle filter) {
        PlanEpisodesPageView view = getView();
        if (view != null) {
            view.onFilterApplied(new FilterDrawerBundleMapper().convertFromDomain(filter));
        }
    }
    
    @Override()
    public void openBcd(@NotNull()
    Broadcast broadcast) {
        actionFactory.showBroadcastDetails(new BroadcastActionFactory().create(broadcast), 1).execute();
    }
    
    @Override()
    public void closeBcd() {
        PlanEpisodesMediator mediator = this.mMediator;
        if (mediator != null) {
            mediator.closeBcd();
        }
    }
    
    @Override()
    @Nullable()
    public ActionMode startActionMode(@NotNull()
    ModalMultiSelectorCallback callback) {
        PlanEpisodesMediator mediator = this.mMediator;
        return mediator != null ? mediator.startActionMode(callback) : null;
    }
    
    @Override()
    public void controlSwipeToRefreshGesture(boolean enable) {
        PlanEpisodesPageView view = getView();
        if (view != null) {
            view.controlSwipeToRefreshGesture(enable);
        }
    }
    
    @Override()
    public void openFilterDrawer() {
        PlanEpisodesMediator mediator = this.mMediator;
        if (mediator != null) {
            mediator.openFilterDrawer();
        }
    }
    
    @Override()
    @Nullable()
    public String buildQuerySelection(boolean isUpcoming, boolean isWebOnly, boolean isUnWatched, @NotNull()
    List<java.lang.String> selectionArgs) {
        // limits the selection to the episodes of this plan
        return RecordingQueryKt.createUnionStatement(isUpcoming, isWebOnly, isUnWatched, selectionArgs, new Function1<StringBuilder, StringBuilder>() {
            @Override()
            public StringBuilder invoke(StringBuilder where) {
                return SqlUtilsKt.appendConjunction(where).append("plan_id = " + PlanEpisodesPagePresenterImpl.this.getPlan().getId());
            }
        });
    }
    
    public PlanEpisodesPagePresenterImpl(@NotNull()
    Plan plan, @NotNull()
    SystemManagementContextProvider contextProvider, @NotNull()
    AppNavigationRouter router) {
        super();
        this.plan = plan;
        this.actionFactory = new NavigationRouterImpl(contextProvider, router);
    }
    
    public final static String getLOG_TAG() {
        return LOG_TAG;
    }
    
    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/planepisodes/presenter/impl/PlanEpisodesPagePresenterImpl$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        
        private final java.lang.String getLOG_TAG() {
            return PlanEpisodesPagePresenterImpl.getLOG_TAG();
        }
        
        private Companion() {
            super();
        }
    }
}
