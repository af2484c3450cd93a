package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/** Tells an item selected by the given comparison of its position with the selected one. */
public final class SelectedPositionComparator implements CheckItemSelectionCommand {

    private final Function2<Integer, Integer, Boolean> comparison;

    public SelectedPositionComparator(@NotNull Function2<Integer, Integer, Boolean> comparison) {
        this.comparison = comparison;
    }

    @Override
    public boolean execute(int position, int selectedPosition) {
        return comparison.invoke(position, selectedPosition);
    }
}
