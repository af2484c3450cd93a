/*
 * Base presenter for a details screen. It turns a VoBcdDataWrapper into a list of ViewVisitor
 * objects on a background thread, then pushes the title, backdrop and visitors to the attached
 * view. It also supplies the arithmetic the view uses to resize and move a cover image as the app
 * bar scrolls. Subclasses supply buildUi, which runs off the UI thread, and setHowToWatchHelper,
 * which runs on it just before the view is filled. Back-press listeners are forwarded to a
 * mediator, so setMediator must be called before registering, unregistering or detaching, or an
 * uninitialized-property exception is thrown.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoBcdDataWrapper;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;

/**
 * Abstract implementation of some BCD events, pre-defined functionalities of async tasks
 * that we need to pre-format data and similar.
 */
public abstract class BcdPresenter<V extends BcdContract.View, M extends BcdContract.Mediator,
        S extends BcdContract.BaseState, D>
        extends MvpBaseStatefulPresenter<V, S>
        implements BcdContract.Presenter<V, S> {
	public static final Companion Companion = new Companion(null);

	@NotNull
	private final PlatformResourcesProvider resourcesProvider;

	@NotNull
	private final AppNavigationRouter router;

	@NotNull
	protected M mediator;

    private static final String LOG_TAG = TagLogger.makeTag(BcdPresenter.class);
    /**
     * Pixel sizes are read once from resources in the constructor; the cover-animation methods
     * below use them as fixed bounds.
     */
    private final int collapsedCoverHeight;
    private final int coverImageHeight;
    private final int maxCollapsedHeight;
    private final int coverImageMarginTop;
    private final int coverImageWidth;
    /**
     * Holds maxCollapsedHeight minus coverImageWidth; heightOnCoverAnimation subtracts a fraction
     * of this from maxCollapsedHeight.
     */
    private final int diffHeight;
    /**
     * Holds the last wrapper passed to showDetails, stored before the background build finishes.
     */
    private VoBcdDataWrapper<? extends D> data;

    public static final String access$getLOG_TAG$cp() {
        return LOG_TAG;
    }

    @NotNull
    protected final PlatformResourcesProvider getResourcesProvider() {
        return this.resourcesProvider;
    }

    @NotNull
    protected final AppNavigationRouter getRouter() {
        return this.router;
    }

    public BcdPresenter(@NotNull PlatformResourcesProvider resourcesProvider, @NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router) {
        super();
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.resourcesProvider = resourcesProvider;
        this.router = router;
        this.collapsedCoverHeight = this.resourcesProvider.getDimensionPixelSize(R.dimen.bcd_collapsed_cover_height);
        this.coverImageHeight = this.resourcesProvider.getDimensionPixelSize(R.dimen.bcd_cover_image_height);
        this.maxCollapsedHeight = this.resourcesProvider.getDimensionPixelSize(R.dimen.bcd_max_collapsed_height);
        this.coverImageMarginTop = this.resourcesProvider.getDimensionPixelSize(R.dimen.bcd_cover_image_margin_top);
        this.coverImageWidth = this.resourcesProvider.getDimensionPixelSize(R.dimen.bcd_cover_image_margin_top);
        this.diffHeight = this.maxCollapsedHeight - this.coverImageWidth;
        this.wishListActionFactory = new WishListActionFactoryImpl(contextProvider, this.router);

    }

    protected final void setMediator(@NotNull M mediator) {
        Intrinsics.checkParameterIsNotNull(mediator, "<set-?>");
        this.mediator = mediator;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when no mediator has
     * been set.
     */
    @NotNull
    protected final M getMediator() {
        M mediator = this.mediator;
        if(mediator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediator");
        }

        return mediator;
    }

    @NotNull
    private final WishListActionFactoryImpl wishListActionFactory;
    @NotNull
    protected final WishListActionFactoryImpl getWishListActionFactory() {
        return this.wishListActionFactory;
    }

    /**
     * Unregisters this presenter from the mediator after the superclass detach; the cast fails if
     * the presenter is not a BackPressedHandlingListener, and a missing mediator throws.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        this.unregisterBackPressListener((BackPressedHandlingListener)this);
    }

    @Override
    public void setMediator(@NotNull Mediator mediator) {
        Intrinsics.checkParameterIsNotNull(mediator, "mediator");
        this.mediator = (M)mediator;
    }

    @Override
    public void registerBackPressListener(@NotNull BackPressedHandlingListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // Reads the field directly and applies the same unset check as getMediator.
        M mediator = this.mediator;
        if(mediator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediator");
        }

        mediator.registerBackPressListener(listener);
    }

    @Override
    public void unregisterBackPressListener(@NotNull BackPressedHandlingListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        M mediator = this.mediator;
        if(mediator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediator");
        }

        mediator.unregisterBackPressListener(listener);
    }

    /**
     * Only hides the loading indicator; no section is removed here.
     */
    @Override
    public void deleteSimilarSectionOnEmptyOrError() {
        BcdContract.View view = (BcdContract.View)this.getView();
        if(view != null) {
            view.setLoading(false);
        }

    }

    /**
     * Returns whether the loading indicator is showing, and false when no view is attached.
     */
    @Override
    public boolean onBackPressed() {
        BcdContract.View view = (BcdContract.View)this.getView();
        return view != null ? view.isLoadingShown() : false;
    }

    /**
     * Shrinks leftMargin in proportion to offset/total. For example, offset 50, total 200 and
     * leftMargin 40 give 40 - 10 = 30. A total of 0 makes the float division infinite or NaN
     * rather than throwing.
     */
    @Override
    public int calculateProgressScaleOnScroll(int offset, int total, int leftMargin) {
        return leftMargin - (int)((float)offset / total * leftMargin);
    }

    @Override
    public boolean isBcdHeaderVisibleToAnimateCover(int pos) {
        return pos == BcdContract.View.HEADER_TYPE.getValue();
    }

    /**
     * Compares magnitudes only, so the sign of the offsets does not matter; an unchanged offset
     * counts as scrolling down.
     */
    @Override
    public boolean isScrollingAppBarDown(int oldOffset, int offset) {
        return Math.abs(offset) >= Math.abs(oldOffset);
    }

    /**
     * Returns true once |offset| reaches scroll. For example, with scroll 40 it returns true at
     * offset -40 or beyond.
     */
    @Override
    public boolean stopAnimatingCoverDimens(int scroll, int offset) {
        return scroll <= Math.abs(offset);
    }

    @Override
    public float defineScrollPercentageOfCoverImage(int offset, int scroll) {
        // This evaluates as |offset| / (0.5 * scroll). offset -10 and scroll 40 give 0.5.
        return Math.abs(offset) / (0.5F * scroll);
    }

    /**
     * Uses the same half-scroll threshold as defineScrollPercentageOfCoverImage, so it is true
     * while that percentage is at most 1. For example, scroll 40 allows |offset| up to 20.
     */
    @Override
    public boolean stopChangingCoverDimen(int offset, int scroll) {
        return Math.abs(offset) <= (double)0.5F * scroll;
    }

    @Override
    public int topOffsetOnCoverImageAnimation(int topInset, float scrollPercentage, int offset) {
        // The setter writes topInset into this ref through the dispatcher. The formula reads the
        // ref right after execute returns, so it sees topInset only if the setter has run by then;
        // otherwise it sees 0.
        Ref.IntRef scrollOffset = new Ref.IntRef();
        scrollOffset.element = 0;
        FragmentDispatcher.execute((Function0)(new ScrollOffsetSetter(scrollOffset, topInset)));
        // With collapsedCoverHeight 100, a stored value of 20, offset 10 and percentage 0.5, this
        // gives 100 - (100 - 20 - 10) * 0.5 = 65.
        return (int)(collapsedCoverHeight - (collapsedCoverHeight - scrollOffset.element - offset) * scrollPercentage);
    }

    /**
     * Scales coverImageHeight by height/maxCollapsedHeight. For example, height 60, max 120 and
     * cover 200 give 100.
     */
    @Override
    public int widthOnCoverAnimation(int height) {
        return (int)((float)height / (float) this.maxCollapsedHeight * (float) this.coverImageHeight);
    }

    /**
     * Subtracts percentage of diffHeight from maxCollapsedHeight, floored at coverImageMarginTop.
     * For example, max 120, diff 80 and 0.5 give 80.
     */
    @Override
    public int heightOnCoverAnimation(float percentage) {
        int imageHeightOnDrag = (int)(this.maxCollapsedHeight - this.diffHeight * percentage);
        return Math.max(imageHeightOnDrag, this.coverImageMarginTop);
    }

    /**
     * Only shows the loading indicator; no fetching is started here.
     */
    @Override
    public void loadDetails() {
        BcdContract.View view = (BcdContract.View)this.getView();
        if(view != null) {
            view.showLoading();
        }

    }

    /**
     * Runs buildUi in the background, then on the UI thread calls setHowToWatchHelper before
     * setDataOnUi, so the helper is set by the time the view receives the visitors. If buildUi
     * throws, nothing is shown and the error is only logged.
     */
    public final void showDetails(@NotNull final VoBcdDataWrapper<D> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
        this.buildDisplayData(data, new Function1() {
            @Override
            public Object invoke(Object visitors) {
                this.applyVisitors((List) visitors);
                return Unit.INSTANCE;
            }

            public final void applyVisitors(@NotNull List<? extends ViewVisitor> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                BcdPresenter.this.setHowToWatchHelper(data);
                BcdPresenter.this.setDataOnUi(data, it);
            }
        });
    }

    /**
     * Subclasses may override this method. The view is cleared before the title, backdrop and
     * visitors are set, and nothing happens when no view is attached.
     */
    protected void setDataOnUi(@NotNull VoBcdDataWrapper<D> data, @NotNull List<? extends ViewVisitor> visitors) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(visitors, "visitors");
        BcdContract.View view = (BcdContract.View)this.getView();
        if(view != null) {
            view.clearData();
            view.setTitle(data.getTitle());
            view.setBackdropImageId(data.getBackDropImageId());
            view.setData(visitors);
            // The details are shown: Back (onBackPressed) closes the page again.
            view.setLoading(false);
        }

    }

    /**
     * Passes null details with false to the view; the loading state is not touched here.
     */
    public final void showError() {
        BcdContract.View view = (BcdContract.View)this.getView();
        if(view != null) {
            view.setDetails(null, false);
        }

    }

    // Builds the visitors in the background and hands them to the callback on the UI thread.
    private final void buildDisplayData(final VoBcdDataWrapper<D> data, final Function1<? super List<? extends ViewVisitor>, Unit> code) {
        // ExceptionLogAction is the error handler, so an exception from buildUi is logged and the
        // callback never runs.
        AsyncKt.doAsync(this, (Function1)ExceptionLogAction.INSTANCE, (Function1)(new Function1() {
            @Override
            public Object invoke(Object context) {
                this.loadAsync((AnkoAsyncContext) context);
                return Unit.INSTANCE;
            }

            public final void loadAsync(@NotNull AnkoAsyncContext<BcdPresenter<V, M, S, D>> $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                // buildUi runs here on the background thread, so implementations must not touch
                // the view.
                final List<ViewVisitor> list = BcdPresenter.this.buildUi(data);
                // Anko delivers to the UI thread only while the presenter is still reachable
                // through its weak reference; otherwise the built list is dropped.
                AsyncKt.uiThread($receiver, (Function1)(new Function1() {
                    @Override
                    public Object invoke(Object presenter) {
                        this.deliverResult((BcdPresenter) presenter);
                        return Unit.INSTANCE;
                    }

                    public final void deliverResult(@NotNull BcdPresenter<V, M, S, ? super D> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        code.invoke(list);
                    }
                }));
            }
        }));
    }

    /**
     * Called on a background thread from buildDisplayData; the returned list reaches the view's
     * setData unchanged.
     */
    @NotNull
    public abstract List<ViewVisitor> buildUi(@NotNull VoBcdDataWrapper<D> d);

    /**
     * Called on the UI thread right before setDataOnUi, with the same wrapper.
     */
    public abstract void setHowToWatchHelper(@NotNull VoBcdDataWrapper<D> d);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Lets same-package code such as ExceptionLogAction read the private LOG_TAG.
         */
        public static final String logTagOf(Companion companion) {
            return companion.getLOG_TAG();
        }

        private final String getLOG_TAG() {
            return BcdPresenter.access$getLOG_TAG$cp();
        }
    }
}
