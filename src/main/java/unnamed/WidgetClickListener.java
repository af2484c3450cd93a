package unnamed;

import android.support.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A widget's click command: runs the given function.
 */
public final class WidgetClickListener implements HomeScreenCommand {
    private final Function0<Unit> onClick;

    public WidgetClickListener(@NonNull Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void show() {
        onClick.invoke();
    }
}
