package unnamed;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\t\u001a\u00020\nJ\u000e\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u0006J\u0006\u0010\u000e\u001a\u00020\nJ\u0006\u0010\u000f\u001a\u00020\nJ\u0006\u0010\u0010\u001a\u00020\nJ\u000e\u0010\u0011\u001a\u00020\n2\u0006\u0010\r\u001a\u00020\u0006R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/presenter/delegate/SportCenterTimerDelegate;", "", "timerListener", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$TimerListener;", "(Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$TimerListener;)V", "timeToUpdate", "", "timerInteractor", "Lcom/alrimex/ch/tv/android/feature/sportcenter/interactor/SportCenterTimerInteractor;", "pauseUpdates", "", "reload", "", "millis", "resetTime", "resumeUpdates", "stopUpdates", "updateTime", "app_tbwRelease"})
public final class SportCenterTimerDelegate {
    private long timeToUpdate = java.lang.Long.MAX_VALUE;
    private final SportCenterTimerInteractor timerInteractor;
    
    public final void pauseUpdates() {
        timerInteractor.pause();
    }
    
    public final void resumeUpdates() {
        timerInteractor.resume();
    }
    
    public final void stopUpdates() {
        timerInteractor.stop();
    }
    
    // True once the given time has reached the scheduled update time.
    public final boolean reload(long millis) {
        return millis >= timeToUpdate;
    }
    
    public final void updateTime(long millis) {
        timeToUpdate = TimeUtils.normalizeTime(Math.min(timeToUpdate, millis));
    }
    
    public final void resetTime() {
        timeToUpdate = java.lang.Long.MAX_VALUE;
    }
    
    public SportCenterTimerDelegate(@NotNull()
    SportCenterContract.TimerListener timerListener) {
        super();
        timerInteractor = new SportCenterTimerInteractor(timerListener);
    }
}
