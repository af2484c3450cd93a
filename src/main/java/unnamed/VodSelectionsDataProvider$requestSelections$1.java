package unnamed;

import com.alrimex.ch.tv.android.model.VoVodSelection;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\n\u0012\u0004\u0012\u00020\u0002\u0018\u00010\u00012\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "Lcom/alrimex/ch/tv/android/model/VoVodSelection;", "it",
        "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/data/VodSelectionsDataSource;", "invoke"})
final class VodSelectionsDataProvider$requestSelections$1 extends Lambda implements Function1 {
    final long val$storeId;
    final String val$storeExternalId;

    @Override
    public Object invoke(Object source) {
        return invoke((VodSelectionsDataSource) source);
    }

    // Returns the source's selections only when it answered successfully
    @Nullable
    public final List<VoVodSelection> invoke(@NotNull VodSelectionsDataSource it) {
        DataSourceResult<List<VoVodSelection>> result = it.requestSelections(val$storeId, val$storeExternalId);
        return result.getStatus() == DataSourceStatus.SUCCESS ? result.getData() : null;
    }

    VodSelectionsDataProvider$requestSelections$1(long storeId, String storeExternalId) {
        super(1);
        val$storeId = storeId;
        val$storeExternalId = storeExternalId;
    }
}
