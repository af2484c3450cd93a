package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Recording;

import java.util.Map;

@Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0016\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010$\n\u0002\u0010\t\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0012\u0010\u0002\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u0003H\n\u00a2\u0006\u0002\b\u0006", d2 = {"<anonymous>",
        "", "it", "", "", "Lcom/alrimex/ch/tv/android/model/Recording;", "invoke"})
final class RecordingsLoadCallback extends Lambda implements Function1 {
    final TabletGuideProgramView $view;

    RecordingsLoadCallback(TabletGuideProgramView view) {
        super(1);
        this.$view = view;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Map) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Map<Long, ? extends Recording> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.$view.setRecordings((Map) it);
    }
}
