package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

/**
 * A delegate that hides bars after some time.
 */
@Metadata(
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        k = 1,
        d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\t\n\u0000\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\n\u001a\u00020\u000bH\u0016J\b\u0010\f\u001a\u00020\u000bH\u0016J\b\u0010\r\u001a\u00020\u000bH\u0016J\b\u0010\u000e\u001a\u00020\u000bH\u0016J\u0010\u0010\u000f\u001a\u00020\u000b2\u0006\u0010\u0010\u001a\u00020\u0011H\u0016R\u0013\u0010\u0005\u001a\u00070\u0006\u00a2\u0006\u0002\b\u0007X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0012"},
        d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/presenter/StreamingHidingBarsTimerDelegate;", "Lcom/alrimex/ch/tv/android/feature/streaming/StreamingContract$HideBarsTimerDelegate;", "view", "Lcom/alrimex/ch/tv/android/feature/streaming/core/TopBottomBarTimerCallback;", "(Lcom/alrimex/ch/tv/android/feature/streaming/core/TopBottomBarTimerCallback;)V", "disposable", "Lio/reactivex/disposables/Disposable;", "Lio/reactivex/annotations/NonNull;", "topBottomBarHidingTimer", "Lcom/alrimex/ch/tv/android/feature/streaming/core/TopBottomBarHidingTimer;", "cancelBarsTimer", "", "changeBarsVisibility", "resetBarsTimer", "scheduleBarsTimer", "scheduleBarsTimerFromTime", "newTime", "", "app_tbwRelease"}
)
public final class StreamingHidingBarsTimerDelegate implements StreamingContract.HideBarsTimerDelegate {
    private final TopBottomBarTimerCallback view;
    private final TopBottomBarHidingTimer topBottomBarHidingTimer;

    private Disposable disposable;

    @Override
    public void resetBarsTimer() {
        this.scheduleBarsTimerFromTime(System.currentTimeMillis());
    }

    @Override
    public void scheduleBarsTimerFromTime(final long newTime) {
        this.disposable.dispose();
        this.disposable = this.topBottomBarHidingTimer.scheduleToggle(this.view, newTime);
    }

    @Override
    public void cancelBarsTimer() {
        this.disposable.dispose();
    }

    @Override
    public void changeBarsVisibility() {
        this.topBottomBarHidingTimer.resetTimer();
        this.resetBarsTimer();
    }

    @Override
    public void scheduleBarsTimer() {
        this.topBottomBarHidingTimer.toggleVisibilityInfo();
        this.resetBarsTimer();
    }

    public StreamingHidingBarsTimerDelegate(@NotNull TopBottomBarTimerCallback view) {
        super();
        this.view = view;
        this.topBottomBarHidingTimer = new TopBottomBarHidingTimer();
        this.disposable = Disposables.empty();
    }
}
