/*
 * A presenter for the plans page passes tab, swipe, filter drawer and action mode requests to a
 * RecordingsMediator. Until setMediator supplies one, those calls do nothing or return defaults.
 * The requests that touch the view go to the attached PlansPageView. Opening a plan's episodes is
 * built and run through a RecordingsActionFactory created in the constructor from the context
 * provider and router. The SQL selection for plans comes from PlanSelectionQueryKt.
 */
package unnamed;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import android.support.v7.view.ActionMode;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import java.util.List;

public final class PlansPagePresenterImpl
  extends MvpLegacyBasePresenter<PlansPageView>
  implements PlansPagePresenter
{
  public static final Companion Companion = new Companion();
  private static final String LOG_TAG = TagLogger.makeTag(PlansPagePresenterImpl.class.getSimpleName());
  private RecordingsMediator mMediator;
  private final RecordingsActionFactory actionFactory;
  
  public PlansPagePresenterImpl(SystemManagementContextProvider contextProvider, final AppNavigationRouter router)
  {
    super();
    actionFactory = new RecordingsActionFactoryImpl(contextProvider, router);
  }
  
  @Override
  public void changeTabsVisibility(int visibility)
  {
    // The field is copied to a local, so the null check and the call use the same reference. The
    // other mediator-backed methods follow the same pattern.
    RecordingsMediator mediator = mMediator;
    if (mediator != null) {
      mediator.changeTabsVisibility(visibility);
    }
  }
  
  @Override
  public void controlPageSwiping(boolean enable)
  {
    RecordingsMediator mediator = mMediator;
    if (mediator != null) {
      mediator.controlPageSwiping(enable);
    }
  }
  
  @Override
  public void controlSwipeToRefreshGesture(boolean enable)
  {
    // getView may be null when no view is attached, and the request is then dropped.
    PlansPageView view = getView();
    if (view != null) {
      view.controlSwipeToRefreshGesture(enable);
    }
  }
  
  @Override
  public Bundle getFilterBundle()
  {
    RecordingsMediator mediator = mMediator;
    Bundle bundle;
    if (mediator != null) {
      bundle = mediator.getFilterBundle();
    } else {
      bundle = null;
    }
    if (bundle != null) {
      return bundle;
    }
    // Callers never get null. A missing mediator or a null bundle from the mediator both produce a
    // fresh empty Bundle created with capacity 0.
    return new Bundle(0);
  }
  
  @Override
  public boolean isFilterApplied()
  {
    RecordingsMediator mediator = mMediator;
    if (mediator != null) {
      return mediator.isFilterApplied();
    }
    return false;
  }
  
  @Override
  public boolean isFilterAttached()
  {
    RecordingsMediator mediator = mMediator;
    if (mediator != null) {
      return mediator.isFilterAttached();
    }
    return false;
  }
  
  @Override
  public void onFilterApplied(VoFilterDrawerBundle filter)
  {
    PlansPageView view = getView();
    if (view != null)
    {
      // The domain filter object is converted by a new FilterDrawerBundleMapper before it reaches
      // the view.
      view.onFilterApplied(new FilterDrawerBundleMapper().convertFromDomain(filter));
    }
  }
  
  @Override
  public void onFragmentVisibilityChanged(boolean hidden)
  {
    RecordingsMediator mediator = mMediator;
    if (mediator != null)
    {
      // The mediator is told which page changed visibility by passing PlansFragment.CLASS_NAME as
      // the tag.
      String tag = PlansFragment.CLASS_NAME;
      mediator.onFragmentVisibilityChanged(hidden, tag);
    }
  }
  
  @Override
  public void lockFilterDrawer(boolean locked)
  {
    RecordingsMediator mediator = mMediator;
    if (mediator != null) {
      mediator.lockFilterDrawer(locked);
    }
  }
  
  @Override
  public void openFilterDrawer()
  {
    RecordingsMediator mediator = mMediator;
    if (mediator != null) {
      mediator.openFilterDrawer();
    }
  }
  
  @Override
  public void setMediator(Mediator mediator)
  {
    // The cast throws ClassCastException if a Mediator that is not a RecordingsMediator is passed
    // in.
    mMediator = ((RecordingsMediator)mediator);
  }
  
  @Override
  public ActionMode startActionMode(ModalMultiSelectorCallback callback)
  {
    RecordingsMediator mediator = mMediator;
    if (mediator != null) {
      return mediator.startActionMode(callback);
    }
    // With no mediator, no action mode is started and null is returned, so callers must handle
    // null.
    return null;
  }
  
  @Override
  public void startPlanEpisodesActivity(Plan plan)
  {
    // A fresh action is created and executed for each call.
    actionFactory.createOpenPlanEpisodesAction(plan).execute();
  }
  
  @Override
  public String buildQuerySelection(boolean isUpcoming, boolean isWebOnly, boolean isUnWatched, List<String> selectionArgs)
  {
    return PlanSelectionQueryKt.createUnionStatement(isUpcoming, isWebOnly, isUnWatched, selectionArgs);
  }
  
  public static final class Companion
  {
    private Companion() {}

    private final String getLOG_TAG()
    {
      return LOG_TAG;
    }
  }
}
