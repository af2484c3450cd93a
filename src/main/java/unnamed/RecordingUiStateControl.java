package unnamed;

/**
 * The recordings screen's tabs: whether the pages can be swiped and whether the tab strip shows.
 */
public interface RecordingUiStateControl {
    void controlPageSwiping(boolean enable);

    void changeTabsVisibility(int visibility);
}
