package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;

import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;

import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u008a\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0016J\b\u0010\u0013\u001a\u00020\u0010H\u0016J\u0010\u0010\u0014\u001a\u00020\u00102\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J\b\u0010\u0017\u001a\u00020\u0018H\u0016J\n\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\u0010\u0010\u001b\u001a\u00020\u00102\u0006\u0010\u001c\u001a\u00020\u001dH\u0016J\b\u0010\u001e\u001a\u00020\u0016H\u0016J\b\u0010\u001f\u001a\u00020\u0016H\u0016J\u0010\u0010 \u001a\u00020\u00102\u0006\u0010!\u001a\u00020\u0016H\u0016J\u0010\u0010\"\u001a\u00020\u00102\u0006\u0010#\u001a\u00020$H\u0016J\u0018\u0010%\u001a\u00020\u00102\u0006\u0010&\u001a\u00020\u00162\u0006\u0010'\u001a\u00020\u001aH\u0016J\b\u0010(\u001a\u00020\u0010H\u0016J\u001e\u0010)\u001a\u00020\u00102\u0014\u0010*\u001a\u0010\u0012\u0004\u0012\u00020,\u0012\u0004\u0012\u00020-\u0018\u00010+H\u0002J8\u0010.\u001a\u00020\u00102\u0012\u0010*\u001a\u000e\u0012\u0004\u0012\u00020,\u0012\u0004\u0012\u00020-0+2\u001a\u0010/\u001a\u0016\u0012\u0012\b\u0001\u0012\u000e\u0012\u0004\u0012\u00020,\u0012\u0004\u0012\u00020-0+00H\u0016J\u001e\u00101\u001a\u00020\u00102\u0014\u0010*\u001a\u0010\u0012\u0004\u0012\u00020,\u0012\u0004\u0012\u00020-\u0018\u00010+H\u0002J\u001e\u00102\u001a\u00020\u00102\u0014\u0010*\u001a\u0010\u0012\u0004\u0012\u00020,\u0012\u0004\u0012\u00020-\u0018\u00010+H\u0002J\u0010\u00103\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0016J\u0012\u00104\u001a\u00020\u00102\b\u00105\u001a\u0004\u0018\u000106H\u0016J\u0012\u00107\u001a\u00020\u00102\b\u00108\u001a\u0004\u0018\u000109H\u0016J\u0012\u0010:\u001a\u0004\u0018\u00010;2\u0006\u0010<\u001a\u00020=H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006>", d2 = {"Lcom/alrimex/ch/tv/android/feature/recordings/mediator/impl/RecordingsMediatorImpl;", "Lcom/alrimex/ch/tv/android/feature/recordings/mediator/RecordingsMediator;", "()V", "mPlansPagePresenter", "Lcom/alrimex/ch/tv/android/feature/recordings/presenter/PlansPagePresenter;", "mRecordingsPresenter", "Lcom/alrimex/ch/tv/android/feature/recordings/presenter/RecordingsPresenter;", "mRouter", "Lcom/alrimex/ch/tv/android/ui/mvp/router/MainRouter;", "getMRouter", "()Lcom/alrimex/ch/tv/android/ui/mvp/router/MainRouter;", "setMRouter", "(Lcom/alrimex/ch/tv/android/ui/mvp/router/MainRouter;)V", "mUserRecordingsPagePresenter", "Lcom/alrimex/ch/tv/android/feature/recordings/presenter/UserRecordingsPagePresenter;", "changeTabsVisibility", "", "visibility", "", "closeBcd", "controlPageSwiping", "enable", "", "getFilterBundle", "Landroid/os/Bundle;", "getRecordingsPageTag", "", "injectToolbar", "toolbar", "Landroid/support/v7/widget/Toolbar;", "isFilterApplied", "isFilterAttached", "lockFilterDrawer", "locked", "onFilterApplied", "filter", "Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "onFragmentVisibilityChanged", "hidden", "fragmentTag", "openFilterDrawer", "registerPlansPagePresenter", "presenter", "Lcom/alrimex/mvp/MvpStatefulPresenter;", "Lcom/alrimex/mvp/MvpView;", "Lcom/alrimex/mvp/MvpBaseState;", "registerPresenter", "clazz", "Ljava/lang/Class;", "registerRecordingsPresenter", "registerUserRecordingsPagePresenter", "setMiniPlayerVisibility", "setRouter", "router", "Lcom/alrimex/ch/tv/android/ui/mvp/router/Router;", "setWindowBackground", "drawable", "Landroid/graphics/drawable/Drawable;", "startActionMode", "Landroid/support/v7/view/ActionMode;", "callback", "Landroid/support/v7/widget/ModalMultiSelectorCallback;", "app_tbwRelease"})
public class RecordingsMediatorImpl implements RecordingsMediator {
    @Nullable
    private MainRouter mRouter;
    private RecordingsPresenter mRecordingsPresenter;
    private UserRecordingsPagePresenter mUserRecordingsPagePresenter;
    private PlansPagePresenter mPlansPagePresenter;

    protected final void setMRouter(@Nullable MainRouter router) {
        this.mRouter = router;
    }

    @Nullable
    protected final MainRouter getMRouter() {
        return this.mRouter;
    }

    @Override
    public void registerPresenter(@NotNull MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter, @NotNull Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        if (Intrinsics.areEqual(clazz, UserRecordingsPagePresenter.class)) {
            this.registerUserRecordingsPagePresenter(presenter);
        } else if (Intrinsics.areEqual(clazz, PlansPagePresenter.class)) {
            this.registerPlansPagePresenter(presenter);
        } else if (Intrinsics.areEqual(clazz, RecordingsPresenter.class)) {
            this.registerRecordingsPresenter(presenter);
        }
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = (MainRouter)router;
    }

    @Override
    public void injectToolbar(@NotNull Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, "toolbar");
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.injectToolbar(toolbar);
        }
    }

    @Override
    public void onFilterApplied(@NotNull VoFilterDrawerBundle filter) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        UserRecordingsPagePresenter userRecordingsPagePresenter = this.mUserRecordingsPagePresenter;
        if (userRecordingsPagePresenter != null) {
            userRecordingsPagePresenter.onFilterApplied(filter);
        }
        PlansPagePresenter plansPagePresenter = this.mPlansPagePresenter;
        if (plansPagePresenter != null) {
            plansPagePresenter.onFilterApplied(filter);
        }
    }

    @Override
    public boolean isFilterApplied() {
        MainRouter mainRouter = this.mRouter;
        return mainRouter != null ? mainRouter.isFilterDrawerOpen() : false;
    }

    @Override
    public void onFragmentVisibilityChanged(boolean hidden, @NotNull String fragmentTag) {
        Intrinsics.checkParameterIsNotNull(fragmentTag, "fragmentTag");
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.onFragmentVisibilityChanged(hidden, fragmentTag);
        }
    }

    @Override
    public boolean isFilterAttached() {
        MainRouter mainRouter = this.mRouter;
        return mainRouter != null ? mainRouter.isFilterAttached() : false;
    }

    @Override
    @NotNull
    public Bundle getFilterBundle() {
        MainRouter mainRouter = this.mRouter;
        Bundle bundle;
        if (mainRouter != null && (bundle = mainRouter.getFilterBundle()) != null) {
            return bundle;
        }
        // no router or no filter yet: hand out an empty bundle
        return new Bundle(0);
    }

    @Override
    public void lockFilterDrawer(boolean locked) {
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.lockFilterDrawer(locked);
        }
    }

    @Override
    public void controlPageSwiping(boolean enable) {
        RecordingsPresenter recordingsPresenter = this.mRecordingsPresenter;
        if (recordingsPresenter != null) {
            recordingsPresenter.controlPageSwiping(enable);
        }
    }

    @Override
    public void changeTabsVisibility(int visibility) {
        RecordingsPresenter recordingsPresenter = this.mRecordingsPresenter;
        if (recordingsPresenter != null) {
            recordingsPresenter.changeTabsVisibility(visibility);
        }
    }

    @Override
    public void closeBcd() {
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.closeBcd();
        }
    }

    @Override
    @Nullable
    public ActionMode startActionMode(@NotNull ModalMultiSelectorCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        MainRouter mainRouter = this.mRouter;
        ActionMode actionMode = mainRouter != null ? mainRouter.startActionMode(callback) : null;
        return actionMode;
    }

    @Override
    public void setMiniPlayerVisibility(int visibility) {
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.setMiniPlayerVisibility(visibility);
        }
    }

    @Override
    public void setWindowBackground(@Nullable Drawable drawable) {
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.setWindowBackground(drawable);
        }
    }

    @Override
    @Nullable
    public String getRecordingsPageTag() {
        RecordingsPresenter recordingsPresenter = this.mRecordingsPresenter;
        String string = recordingsPresenter != null ? recordingsPresenter.getRecordingsPageTag() : null;
        return string;
    }

    @Override
    public void openFilterDrawer() {
        MainRouter mainRouter = this.mRouter;
        if (mainRouter != null) {
            mainRouter.openFilterDrawer();
        }
    }

    private final void registerUserRecordingsPagePresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter) {
        this.mUserRecordingsPagePresenter = (UserRecordingsPagePresenter)(!((Object) presenter instanceof UserRecordingsPagePresenter) ? null : (Object) presenter);
        UserRecordingsPagePresenter userRecordingsPagePresenter = this.mUserRecordingsPagePresenter;
        if (userRecordingsPagePresenter != null) {
            userRecordingsPagePresenter.setMediator(this);
        }
    }

    private final void registerPlansPagePresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter) {
        this.mPlansPagePresenter = (PlansPagePresenter)(!((Object) presenter instanceof PlansPagePresenter) ? null : (Object) presenter);
        PlansPagePresenter plansPagePresenter = this.mPlansPagePresenter;
        if (plansPagePresenter != null) {
            plansPagePresenter.setMediator(this);
        }
    }

    private final void registerRecordingsPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter) {
        this.mRecordingsPresenter = (RecordingsPresenter)(!((Object) presenter instanceof RecordingsPresenter) ? null : (Object) presenter);
        RecordingsPresenter recordingsPresenter = this.mRecordingsPresenter;
        if (recordingsPresenter != null) {
            recordingsPresenter.setMediator(this);
        }
    }
}
