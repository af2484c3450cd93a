package unnamed;

import com.alrimex.ch.tv.android.model.Recording;

import java.util.Map;

@fjs(a = 3, b = {1, 1, 6}, c = {1, 0, 1}, d = "\0\u0016\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010$\n\u0002\u0010\t\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0012\u0010\u0002\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u0003H\n\u00a2\u0006\u0002\b\u0006", e = {"<anonymous>",
        "", "it", "", "", "Lcom/alrimex/ch/tv/android/model/Recording;", "invoke"})
final class RecordingsLoadCallback extends fsl implements fqh {
    final TabletGuideProgramView $view;

    RecordingsLoadCallback(TabletGuideProgramView view) {
        super(1);
        this.$view = view;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Map) o);
        return fkp.a;
    }

    public final void invoke(@gdl Map<Long, ? extends Recording> it) {
        fsk.f(it, "it");
        this.$view.setRecordings((Map) it);
    }
}
