package unnamed;

import dagger.Component;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@BcdScope
@Component
@Metadata(bv = {1, 0, 1}, d1 = {"\u0000\u0016\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&¨\u0006\u0006"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/di/BcdComponent;", "", "inject", "", "loader", "Lcom/alrimex/ch/tv/android/data/loader/BroadcastDetailsLoader;", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
public interface BcdComponent {
    void inject(@NotNull BroadcastLoader broadcastLoader);
}
