package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import unnamed.HowToWatchContract.LoadingState;
import unnamed.HowToWatchContract.State;

@Metadata(bv = {1, 0, 1}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0003H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/helper/HowToWatchState;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$State;", "loadingState", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$LoadingState;", "(Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$LoadingState;)V", "getLoadingState", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
public final class HowToWatchState implements State {
    private final LoadingState loadingState;

    public HowToWatchState(@NotNull LoadingState loadingState) {
        Intrinsics.checkParameterIsNotNull(loadingState, "loadingState");
        this.loadingState = loadingState;
    }

    @Override 
    @NotNull
    public LoadingState getLoadingState() {
        return this.loadingState;
    }
}
