package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/** Hands the clicked position to the given function. */
public final class OnItemClickCommandImpl implements OnItemClickCommand {

    private final Function1<Integer, Unit> onClick;

    public OnItemClickCommandImpl(@NotNull Function1<Integer, Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void execute(int position) {
        onClick.invoke(position);
    }
}
