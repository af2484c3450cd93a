package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import java.util.List;

import unnamed.SportCenterContract.AllEventsTabletView;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 3, d1 = {"\0\u0012\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\n\u00a2\u0006\u0002\b\u0005"}, d2 = {"<anonymous>", "", "it", "", "Lcom/alrimex/ch/tv/android/feature/sportcenter/ui/adapter/model/SportCenterViewVisitor;", "invoke"})
final class DataPublisher extends Lambda<Unit> implements Function1<List<? extends SportCenterViewVisitor>, Unit> {
    final AllEventsTabletView $view;

    DataPublisher(AllEventsTabletView allEventsTabletView) {
        super(1);
        this.$view = allEventsTabletView;
    }

    @Override
    public Unit invoke(@NotNull List<? extends SportCenterViewVisitor> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.$view.setData((List) it);
        return Unit.INSTANCE;
    }
}
