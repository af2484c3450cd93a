package unnamed;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Runs what only applies from Lollipop on, where the screens draw under the status bar (their
 * offsets count it in); on older versions it is skipped.
 */
public final class FragmentDispatcher {

    private FragmentDispatcher() {
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void execute(@NotNull Function0<Unit> block) {
        if (isLollipopOrAbove()) {
            block.invoke();
        }
    }

    public static void runCompat(@NotNull Function0<Unit> block) {
        execute(block);
    }
}
