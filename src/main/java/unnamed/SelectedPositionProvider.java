package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/** Reads the selected position from the given function each time it is asked. */
public final class SelectedPositionProvider implements EvaluateSelectedPositionCommand {

    private final Function0<Integer> position;

    public SelectedPositionProvider(@NotNull Function0<Integer> position) {
        this.position = position;
    }

    @Override
    public int execute() {
        return position.invoke();
    }
}
