package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 1}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0005\bf\u0018\u00002\u00020\u0001:\u0004\u0002\u0003\u0004\u0005¨\u0006\u0006"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract;", "", "Callback", "Helper", "LoadingState", "State", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
public interface HowToWatchContract {

    @Metadata(bv = {1, 0, 1}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0005\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005\u00a8\u0006\u0006"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$LoadingState;", "", "(Ljava/lang/String;I)V", "INIT", "RELOAD", "DEFAULT", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
    public enum LoadingState {
        INIT,
        RELOAD,
        DEFAULT
    }

    @Metadata(bv = {1, 0, 1}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0005H&J\b\u0010\u0006\u001a\u00020\u0003H&J\b\u0010\u0007\u001a\u00020\u0003H&J\u0010\u0010\b\u001a\u00020\u00032\u0006\u0010\t\u001a\u00020\u0005H&J\b\u0010\n\u001a\u00020\u0003H&\u00a8\u0006\u000b"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$Helper;", "Lcom/alrimex/ch/tv/android/core/Observer;", "forceReload", "", "getHowToWatchState", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$State;", "loadData", "registerForUpdates", "restoreState", "state", "unregisterFromUpdates", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
    public interface Helper extends Observer {
        void forceReload();

        @NotNull
        State getHowToWatchState();

        void loadData();

        void registerForUpdates();

        void restoreState(@NotNull State state);

        void unregisterFromUpdates();
    }

    @Metadata(bv = {1, 0, 1}, d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&J\b\u0010\u0005\u001a\u00020\u0003H&¨\u0006\u0006"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$Callback;", "", "onDefault", "", "onInit", "onReload", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
    public interface Callback {
        void onDefault();

        void onInit();

        void onReload();
    }

    @Metadata(bv = {1, 0, 1}, d1 = {"\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&¨\u0006\u0004"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$State;", "", "getLoadingState", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/howToWatch/HowToWatchContract$LoadingState;", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
    public interface State {
        @NotNull
        LoadingState getLoadingState();
    }
}
