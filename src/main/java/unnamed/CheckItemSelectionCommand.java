package unnamed;

/** Tells whether the item at position shows as selected, given the selected position. */
public interface CheckItemSelectionCommand {

    boolean execute(int position, int selectedPosition);
}
