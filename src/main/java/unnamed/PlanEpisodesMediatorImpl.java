/*
 * Routes calls between the presenters of the episodes sub-page. Presenters arrive through
 * registerPresenter, which picks a slot by the class token and stores the presenter if its type
 * matches. It then hands this object back to that presenter as its mediator. Each later call reads
 * one slot and forwards to it; if the slot is empty, void calls do nothing and queries fall back
 * to false or null. Filter results go to the page presenter, the filter state comes from the
 * drawer presenter, and every other call goes to the episodes presenter.
 */
package unnamed;

import android.support.v7.view.ActionMode;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Episodes子页面中间层实现
 */
public class PlanEpisodesMediatorImpl implements PlanEpisodesMediator {
  public static final Companion Companion = new Companion(null);
  private static final String LOG_TAG = TagLogger.makeTag(PlanEpisodesMediatorImpl.class.getSimpleName());

  /**
   * Target of most forwarded calls. It is set by registerPlanEpisodesPresenter or the protected
   * setter, and a wrong-typed registration clears it.
   */
  @Nullable
  private PlanEpisodesPresenter mPlanEpisodesPresenter;
  /**
   * Only target of onFilterApplied; it stays null until a page presenter is registered.
   */
  private PlanEpisodesPagePresenter mPlanEpisodesPagePresenter;
  /**
   * Source of isFilterApplied; while null, no filter counts as applied.
   */
  private FilterDrawerPresenter mFilterDrawerPresenter;
  private PlanEpisodesRouter mRouter;

  /**
   * 默认构造函数
   */
  public PlanEpisodesMediatorImpl() {
    super();
  }

  /**
   * Sets the slot directly, without calling setMediator on the presenter as
   * registerPlanEpisodesPresenter does.
   */
  protected final void setMPlanEpisodesPresenter(@Nullable PlanEpisodesPresenter presenter) {
    this.mPlanEpisodesPresenter = presenter;
  }

  @Nullable
  protected final PlanEpisodesPresenter getMPlanEpisodesPresenter() {
    return mPlanEpisodesPresenter;
  }

  /**
   * Compares the class token by identity, so only the three exact classes match; a subclass token
   * or any other class leaves all slots unchanged. Example: FilterDrawerPresenter.class with a
   * matching presenter stores it in mFilterDrawerPresenter and makes this object its mediator,
   * while the same token with a null presenter clears that slot.
   */
  @Override
  public void registerPresenter(@Nullable MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter,
      @NotNull Class<? extends MvpStatefulPresenter<? super MvpView, MvpBaseState>> clazz) {
    if ((Object) clazz == PlanEpisodesPresenter.class) {
      registerPlanEpisodesPresenter(presenter);
    } else if ((Object) clazz == PlanEpisodesPagePresenter.class) {
      registerRecordingsPagePresenter(presenter);
    } else if ((Object) clazz == FilterDrawerPresenter.class) {
      registerFilterDrawerPresenter(presenter);
    }
  }

  @Override
  public void setRouter(@Nullable Router router) {
    // A router of another type, or null, clears the stored router rather than keeping the previous
    // one.
    mRouter = router instanceof PlanEpisodesRouter ? (PlanEpisodesRouter) router : null;
  }

  @Override
  public boolean isFilterApplied() {
    FilterDrawerPresenter filterDrawerPresenter = this.mFilterDrawerPresenter;
    // Answers false when no drawer presenter is registered.
    return filterDrawerPresenter != null ? filterDrawerPresenter.isFilterApplied() : false;
  }

  @Override
  public void openFilterDrawer() {
    // Reads the field once into a local, so the null check and the call use the same reference;
    // the same pattern repeats in every forwarding method below.
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.openFilterDrawer();
    }
  }

  @Override
  public void toggleFilterDrawer() {
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.toggleFilterDrawer();
    }
  }

  @Override
  public void onFilterApplied(@NotNull VoFilterDrawerBundle filter) {
    // Filter results go to the page presenter, not to the episodes presenter that opens and closes
    // the drawer.
    PlanEpisodesPagePresenter planEpisodesPagePresenter = this.mPlanEpisodesPagePresenter;
    if (planEpisodesPagePresenter != null) {
      planEpisodesPagePresenter.onFilterApplied(filter);
    }
  }

  @Override
  public boolean closeBcd() {
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    // Returns false when no episodes presenter is registered.
    return planEpisodesPresenter != null ? planEpisodesPresenter.closeBcd() : false;
  }

  @Override
  public void play(@NotNull Broadcast broadcast, int source) {
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.play(broadcast, source);
    }
  }

  @Override
  public void playOnTv(@NotNull Broadcast broadcast) {
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.playOnTv(broadcast);
    }
  }

  @Override
  public void onLoadingBcdInfoErrorOccurred(@Nullable Throwable e, boolean pullToRefresh) {
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.onLoadingBcdInfoErrorOccurred(e, pullToRefresh);
    }
  }

  @Override
  public void recordingDeletionSuccessfulFromBcd(@NotNull Broadcast broadcast) {
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.recordingDeletionSuccessfulFromBcd(broadcast);
    }
  }

  @Override
  public void closeFilterDrawer() {
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.closeFilterDrawer();
    }
  }

  @Override
  @Nullable
  public ActionMode startActionMode(@NotNull ModalMultiSelectorCallback callback) {
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    // Null when no episodes presenter is registered, so callers must cope with having no action
    // mode.
    return planEpisodesPresenter != null ? planEpisodesPresenter.startActionMode(callback) : null;
  }

  @Override
  public void registerComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
    // If the episodes presenter is not registered yet, the listener is dropped rather than queued,
    // so this must run after registration.
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.registerComponentActivityCallbacks(callback);
    }
  }

  @Override
  public void unregisterComponentActivityCallbacks(@NotNull ActivityCreatedListener callback) {
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.unregisterComponentActivityCallbacks(callback);
    }
  }

  @Override
  public void registerBackPressListener(@NotNull BackPressedHandlingListener listener) {
    // As with activity callbacks, a back-press listener given before the episodes presenter is
    // registered is lost.
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.registerBackPressListener(listener);
    }
  }

  @Override
  public void unRegisterBackPressListener(@NotNull BackPressedHandlingListener listener) {
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.unRegisterBackPressListener(listener);
    }
  }

  /**
   * A null or wrong-typed presenter clears the slot. setMediator runs only on a stored presenter,
   * handing it this object to call back through.
   */
  private final void registerPlanEpisodesPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter) {
    this.mPlanEpisodesPresenter = (Object) presenter instanceof PlanEpisodesPresenter
        ? (PlanEpisodesPresenter) (Object) presenter : null;
    PlanEpisodesPresenter planEpisodesPresenter = this.mPlanEpisodesPresenter;
    if (planEpisodesPresenter != null) {
      planEpisodesPresenter.setMediator((Mediator) this);
    }
  }

  /**
   * Same pattern for the page presenter slot that onFilterApplied forwards to.
   */
  private final void registerRecordingsPagePresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter) {
    this.mPlanEpisodesPagePresenter = (Object) presenter instanceof PlanEpisodesPagePresenter
        ? (PlanEpisodesPagePresenter) (Object) presenter : null;
    PlanEpisodesPagePresenter planEpisodesPagePresenter = this.mPlanEpisodesPagePresenter;
    if (planEpisodesPagePresenter != null) {
      planEpisodesPagePresenter.setMediator((Mediator) this);
    }
  }

  /**
   * Same pattern for the drawer presenter slot that isFilterApplied reads.
   */
  private final void registerFilterDrawerPresenter(MvpStatefulPresenter<? super MvpView, MvpBaseState> presenter) {
    this.mFilterDrawerPresenter = (Object) presenter instanceof FilterDrawerPresenter
        ? (FilterDrawerPresenter) (Object) presenter : null;
    FilterDrawerPresenter filterDrawerPresenter = this.mFilterDrawerPresenter;
    if (filterDrawerPresenter != null) {
      filterDrawerPresenter.setMediator((Mediator) this);
    }
  }

  /**
   * Holds a private accessor for LOG_TAG. The public constructor takes a DefaultConstructorMarker
   * and delegates to the private one; the static Companion field is the instance created here.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private final String getLOG_TAG() {
      return PlanEpisodesMediatorImpl.LOG_TAG;
    }
  }
}
