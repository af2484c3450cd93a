package unnamed;

import android.support.v7.widget.Toolbar;

import com.alrimex.ch.tv.android.model.VoSportCenterInfo;

import kotlin.Metadata;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J/\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000e2\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00110\u000e2\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00110\u000eH\u0016\u00a2\u0006\u0002\u0010\u0013J\b\u0010\u0014\u001a\u00020\u0015H\u0002J\u0010\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0018H\u0016J\b\u0010\u0019\u001a\u00020\u0015H\u0016J\u0010\u0010\u001a\u001a\u00020\u00152\u0006\u0010\u001b\u001a\u00020\u001cH\u0016J\u0012\u0010\u001d\u001a\u00020\u00152\b\u0010\u001e\u001a\u0004\u0018\u00010\u001fH\u0016J\u0010\u0010 \u001a\u00020\u00152\u0006\u0010!\u001a\u00020\u0011H\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\""}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/SportCenterPresenter;", "Lcom/alrimex/mvp/MvpLegacyBasePresenter;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$View;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$Presenter;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;", "(Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;)V", "delegate", "Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/delegate/SportCenterDelegate;", "info", "Lcom/alrimex/ch/tv/android/model/VoSportCenterInfo;", "infoInteractor", "Lcom/alrimex/ch/tv/android/feature/sportcenter/interactor/SportCenterInfoInteractor;", "buildTabsItem", "", "Lcom/alrimex/ch/tv/android/core/tabs/PagerItem;", "titles", "", "tags", "([Ljava/lang/String;[Ljava/lang/String;)[Lcom/alrimex/ch/tv/android/core/tabs/PagerItem;", "failed", "", "injectToolbar", "toolbar", "Landroid/support/v7/widget/Toolbar;", "loadSportCenterStoreInfo", "lockFilterDrawer", "locked", "", "setMediator", "mediator", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/Mediator;", "success", "logoId", "app_tbwRelease"})
public final class SportCenterPresenter2 extends MvpLegacyBasePresenter<SportCenterContract.View> implements SportCenterContract.Presenter {
    private final SportCenterDelegate delegate = new SportCenterDelegate();
    private VoSportCenterInfo info;
    private final SportCenterInfoInteractor infoInteractor;
    
    @Override()
    public void setMediator(@Nullable()
    Mediator mediator) {
        delegate.setMediator(mediator);
    }
    
    @Override()
    public void lockFilterDrawer(boolean locked) {
        delegate.lockFilterDrawer(locked);
    }
    
    @Override()
    @NotNull()
    public TabInfo[] buildTabs(@NotNull()
    java.lang.String[] titles, @NotNull()
    java.lang.String[] tags) {
        return delegate.buildTabsItem(titles, tags);
    }
    
    @Override()
    public void injectToolbar(@NotNull()
    Toolbar toolbar) {
        delegate.injectToolbar(toolbar);
    }
    
    @Override()
    public void loadSportCenterStoreInfo() {
        // Info that was already loaded is reused instead of being requested again.
        VoSportCenterInfo currentInfo = this.info;
        if (currentInfo != null) {
            if (currentInfo.getLogoId() != null) {
                success(currentInfo.getLogoId());
            } else {
                failed();
            }
        } else {
            infoInteractor.requestSportCenterInfo(loadedInfo -> {
                info = loadedInfo;
                if ((info != null ? info.getLogoId() : null) != null) {
                    success(loadedInfo.getLogoId());
                } else {
                    failed();
                }
                return Unit.INSTANCE;
            }, () -> {
                failed();
                return Unit.INSTANCE;
            });
        }
    }
    
    private final void success(java.lang.String logoId) {
        SportCenterContract.View view = getView();
        if (view != null) {
            view.loadToolbarLogo(logoId);
        }
    }
    
    private final void failed() {
        SportCenterContract.View view = getView();
        if (view != null) {
            view.setToolbarTitle();
        }
    }
    
    public SportCenterPresenter2(@NotNull()
    SportCenterNetworkServiceProvider serviceProvider) {
        super();
        infoInteractor = new SportCenterInfoInteractor(serviceProvider);
    }
}
