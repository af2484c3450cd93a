package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alrimex.ch.tv.android.model.VoSportCenterInfo;

@Metadata(k=3, mv={1, 1, 6}, bv={1, 0, 1}, d1="\0\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2={"<anonymous>", "Lcom/alrimex/ch/tv/android/model/VoSportCenterInfo;", "it", "Lcom/alrimex/ch/tv/android/feature/sportcenter/data/SportCenterInfoDataSource;", "invoke"})
final class SourceInfoSelector extends Lambda implements Function1 {
    public static final SourceInfoSelector INSTANCE = new SourceInfoSelector();

    @Override
    public Object invoke(Object o) {
        return invoke((SportCenterInfoDataSource) o);
    }

    @Nullable
    public final VoSportCenterInfo invoke(@NotNull SportCenterInfoDataSource it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        DataSourceResult<VoSportCenterInfo> result=it.requestSportCenterInfo();
        return Intrinsics.areEqual(result.getStatus(), DataSourceStatus.SUCCESS)?result.getData():null;
    }

    SourceInfoSelector() {
        super(1);
    }
}
