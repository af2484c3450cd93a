package com.alrimex.ch.tv.android.feature.streaming.ui.activity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity;

import java.util.HashMap;

import unnamed.BcdRepositoryImpl;
import unnamed.ContextHelper;
import unnamed.DialogDelegate;
import unnamed.MvpBaseState;
import unnamed.MvpView;
import unnamed.PlatformResourcesProvider;
import unnamed.ProgressDialogInteractor;
import com.alrimex.ch.tv.android.R;
import unnamed.RxObservableUi;
import unnamed.StreamingContract;
import unnamed.TopBottomBarTimerCallback;
import unnamed.ViewAnimations;
import unnamed.ViewUtils;
import unnamed.ViewVisibilityKt;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0l\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0007\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u0002*\u000e\b\u0001\u0010\u0003*\b\u0012\u0004\u0012\u0002H\u00010\u00042\u0014\u0012\u0004\u0012\u0002H\u0001\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u0002H\u00030\u00052\u00020\u00072\u00020\bB\u0005\u00a2\u0006\u0002\u0010\tJ\u0010\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0019H\u0002J\b\u0010\r\u001a\u00020\u0010H\u0002J\b\u0010\u001a\u001a\u00020\u0010H\u0002J\b\u0010\u001b\u001a\u00020\u0010H\u0016J\b\u0010\u001c\u001a\u00020\u001dH\u0016J\b\u0010\u001e\u001a\u00020\u0010H\u0016J\u0012\u0010\u001f\u001a\u00020\u00102\b\u0010 \u001a\u0004\u0018\u00010!H\u0014J\b\u0010\"\u001a\u00020\u0010H\u0014J\b\u0010#\u001a\u00020\u0010H\u0014J \u0010$\u001a\u00020\u00102\u0006\u0010%\u001a\u00020&2\u0006\u0010'\u001a\u00020&2\u0006\u0010(\u001a\u00020\u001dH\u0016J\u0018\u0010)\u001a\u00020\u00102\u0006\u0010'\u001a\u00020&2\u0006\u0010(\u001a\u00020\u001dH\u0016J\b\u0010*\u001a\u00020\u0010H\u0016J\b\u0010+\u001a\u00020\u0010H\u0016J\b\u0010,\u001a\u00020\u0010H\u0016R\u0016\u0010\n\u001a\n \f*\u0004\u0018\u00010\u000b0\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R&\u0010\r\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00100\u000f\u0012\u0004\u0012\u00020\u00110\u000eX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006-", d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/ui/activity/BaseStreamingActivity;", "V", "Lcom/alrimex/mvp/MvpView;", "P", "Lcom/alrimex/ch/tv/android/feature/streaming/StreamingContract$BasePresenter;", "Lcom/alrimex/ch/tv/android/ui/activity/AbstractBaseMvpActivity;", "Lcom/alrimex/mvp/MvpBaseState;", "Lcom/alrimex/ch/tv/android/feature/streaming/StreamingContract$BaseView;", "Lcom/alrimex/ch/tv/android/feature/streaming/core/TopBottomBarTimerCallback;", "()V", "SCREEN_DIMENS", "Landroid/graphics/Point;", "kotlin.jvm.PlatformType", "changeTopBottomBarsVisibility", "Lio/reactivex/functions/Function;", "Lio/reactivex/Observable;", "", "Lio/reactivex/disposables/Disposable;", "getChangeTopBottomBarsVisibility", "()Lio/reactivex/functions/Function;", "dialogInteractor", "Lcom/alrimex/ch/tv/android/feature/streaming/interactor/ProgressDialogInteractor;", "calculateOffsetToAnimateBlockingView", "", "view", "Landroid/view/View;", "hackVideoViewContentWidthToFixBarsAnimation", "hideProgress", "isAnyControlVisible", "", "minimizePlayer", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onPause", "onResume", "showErrorDialogWithTitle", "errorTitle", "", "errorMessage", "closeActivityOnError", "showErrorDialogWithoutTitle", "showProgress", "showVideoContent", "toggleVideoControls", "app_tbwRelease"})
public abstract class BaseStreamingActivity<V extends MvpView, P extends StreamingContract.BasePresenter<V>> extends AbstractBaseMvpActivity<V, MvpBaseState, P> implements StreamingContract.BaseView, TopBottomBarTimerCallback {
    private final Point SCREEN_DIMENS;
    private final ProgressDialogInteractor dialogInteractor;
    @NotNull
    private final Function<Observable<Unit>, Disposable> changeTopBottomBarsVisibility;
    private HashMap _$_findViewCache;

    @Override
    @NotNull
    public Function<Observable<Unit>, Disposable> getChangeTopBottomBarsVisibility() {
        return this.changeTopBottomBarsVisibility;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keep the screen on and let the volume keys control the media stream
        Window window = this.getWindow();
        int value = 128;
        window.addFlags(value);
        value = 3;
        this.setVolumeControlStream(value);
        this.setContentView(R.layout.activity_streaming);
        this.hackVideoViewContentWidthToFixBarsAnimation();
        RelativeLayout contentView = (RelativeLayout)this.findCachedViewById(R.id.contentView);
        ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new ControlsLayoutListener(contentView, viewTreeObserver, this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((StreamingContract.BasePresenter)this.presenter).onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((StreamingContract.BasePresenter)this.presenter).onPause();
    }

    @Override
    public void hideProgress() {
        this.dialogInteractor.hideProgress();
    }

    @Override
    public void showProgress() {
        this.dialogInteractor.showProgress();
    }

    @Override
    public void showVideoContent() {
        ViewVisibilityKt.toVisible((FrameLayout)this.findCachedViewById(R.id.videoViewContent));
    }

    @Override
    public void toggleVideoControls() {
        this.changeTopBottomBarsVisibility();
    }

    @Override
    public void minimizePlayer() {
        this.finish();
    }

    @Override
    public boolean isAnyControlVisible() {
        return false;
    }

    @Override
    public void showErrorDialogWithTitle(@NotNull String errorTitle, @NotNull String errorMessage, boolean closeActivityOnError) {
        Intrinsics.checkParameterIsNotNull(errorTitle, "errorTitle");
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        this.showDialog(errorTitle, errorMessage, closeActivityOnError);
    }

    @Override
    public void showErrorDialogWithoutTitle(@NotNull String errorMessage, boolean closeActivityOnError) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        this.showMessage(errorMessage, closeActivityOnError);
    }

    private final void changeTopBottomBarsVisibility() {
        ViewAnimations.animateVisibility((FrameLayout)this.findCachedViewById(R.id.topBar), !ContextHelper.isVisible((FrameLayout)this.findCachedViewById(R.id.topBar)));
        ViewAnimations.animateVisibilityAndSlide((FrameLayout)this.findCachedViewById(R.id.bottomBar), !ContextHelper.isVisible((FrameLayout)this.findCachedViewById(R.id.bottomBar)), false);
    }

    public static final int calculateBlockingViewOffset(BaseStreamingActivity activity, @NotNull View view) {
        return activity.calculateOffsetToAnimateBlockingView(view);
    }

    private final int calculateOffsetToAnimateBlockingView(View view) {
        return this.SCREEN_DIMENS.x - view.getRight() + view.getWidth();
    }

    private final void hackVideoViewContentWidthToFixBarsAnimation() {
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        ((FrameLayout)this.findCachedViewById(R.id.videoViewContent)).getLayoutParams().width = widthPixels - 5;
    }

    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public void clearCachedViews() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public BaseStreamingActivity() {
        this.SCREEN_DIMENS = ViewUtils.getScreenSize(NetstreamApplication.getAppContext());
        FragmentManager fragmentManager = this.getFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "fragmentManager");
        PlatformResourcesProvider resourcesProvider = (PlatformResourcesProvider)(new BcdRepositoryImpl((Context)this));
        DialogDelegate dialogDelegate = (DialogDelegate)this;
        this.dialogInteractor = new ProgressDialogInteractor(fragmentManager, resourcesProvider, dialogDelegate);
        RxObservableUi observableUi = RxObservableUi.INSTANCE;
        RxObservableUi observableUiCopy = RxObservableUi.INSTANCE;

        final class ToggleControlsFunction extends Lambda implements Function1 {
            ToggleControlsFunction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onTriggered((Unit) o);
                return Unit.INSTANCE;
            }

            public final void onTriggered(@NotNull Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                BaseStreamingActivity.this.toggleVideoControls();
            }
        }

        this.changeTopBottomBarsVisibility = RxObservableUi.ui$default(observableUi, (Function1)(new ToggleControlsFunction()), null, null, 6, null);
    }

    /**
     * A dialog of the player was left without an action (e.g. the progress dialog cancelled):
     * the progress state is cleared.
     */
    @Override
    public void noDialogActionsApplied() {
        this.hideProgress();
    }
}
