package unnamed;

/**
 * Opens and closes the right (filter) drawer of a screen.
 */
public interface DrawerControl {
    void toggleRightDrawer();

    void closeRightDrawer();
}
