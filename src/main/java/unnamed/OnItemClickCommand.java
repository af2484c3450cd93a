package unnamed;

/** What a click on the item at position of a list does. */
public interface OnItemClickCommand {

    void execute(int position);
}
