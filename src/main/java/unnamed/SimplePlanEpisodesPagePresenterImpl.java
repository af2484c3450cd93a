package unnamed;

/**
 * Base of the episodes page presenter. The plan episodes screen shows one page with no tabs, and its
 * filter drawer is part of the screen, so the tab and page-swipe controls have nothing to act on.
 */
public abstract class SimplePlanEpisodesPagePresenterImpl extends MvpLegacyBasePresenter<PlanEpisodesPageView>
        implements PlanEpisodesPagePresenter {
    @Override
    public void changeTabsVisibility(int visibility) {
    }

    @Override
    public void controlPageSwiping(boolean enable) {
    }

    @Override
    public boolean isFilterAttached() {
        return true;
    }
}
