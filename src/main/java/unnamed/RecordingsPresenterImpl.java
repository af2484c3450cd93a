package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

import org.jetbrains.annotations.Nullable;

/**
 * Presenter of the recordings screen (its two pages in a pager): passes the toolbar, the mini player
 * and the window background to the main screen through the recordings mediator, and the pager's
 * state to the view. Calls to the mediator do nothing until it is set.
 */
public class RecordingsPresenterImpl extends MvpLegacyBasePresenter<RecordingsView>
        implements RecordingsPresenter, ScreenPresenter<RecordingsView, MvpBaseState> {
    private RecordingsMediator mediator;

    @Override
    public void setMediator(Mediator mediator) {
        this.mediator = (RecordingsMediator) mediator;
    }

    @Override
    public void setHost(ScreenRouter router) {
    }

    @Nullable
    @Override
    public String getRecordingsPageTag() {
        return isViewAttached() ? getView().getRecordingsPageTag() : null;
    }

    @Override
    public void setWindowBackground(@Nullable Drawable drawable) {
        if (mediator != null) mediator.setWindowBackground(drawable);
    }

    /**
     * The page now shown gets the filter drawer.
     */
    @Override
    public void setFirstPageSelected(boolean firstPage) {
        if (mediator != null) {
            mediator.onFragmentVisibilityChanged(false, firstPage ? UserRecordingsFragment.CLASS_NAME : PlansFragment.CLASS_NAME);
        }
    }

    @Override
    public void controlPageSwiping(boolean enable) {
        if (isViewAttached()) getView().controlPageSwiping(enable);
    }

    @Override
    public void changeTabsVisibility(int visibility) {
        if (isViewAttached()) getView().changeTabsVisibility(visibility);
    }

    @Override
    public void injectToolbar(Toolbar toolbar) {
        if (mediator != null) mediator.injectToolbar(toolbar);
    }

    @Override
    public void setMiniPlayerVisibility(int visibility) {
        if (mediator != null) mediator.setMiniPlayerVisibility(visibility);
    }
}
