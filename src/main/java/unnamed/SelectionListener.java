package unnamed;

/**
 * Told when the host screen selects another item (on the broadcast screens: the broadcast now
 * shown).
 */
public interface SelectionListener {

    void onSelectionChanged(Object selected);
}
