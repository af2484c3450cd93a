/*
 * Loads the titles similar to one VOD item, turns each into a BcdSimilarVisitor and hands the list
 * to the view. The list is cached in a field, so only the first successful load calls the
 * interactor, and later calls replay the cached list. An empty result or a load error asks the
 * mediator to remove the whole section. The required order is setMediator, then attachView (which
 * creates the action factory the visitors capture), then loadData; getMediator returns whatever
 * setMediator stored.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.DomainClassesKt;
import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Presenter of the similar titles module on the VOD BCD screen.
 */
public final class BcdSimilarPresenter extends MvpBaseStatefulPresenter<BcdSimilarContract.View, MvpBaseState>
        implements BcdSimilarContract.Presenter, BcdAnimationConfigurationProvider {

    /**
     * Does the actual fetch and reports back through a success callback and an error callback.
     */
    private final BcdSimilarContract.Interactor similarLoadInteractor;
    private final SystemManagementContextProvider contextProvider;
    private final AppNavigationRouter router;

    /**
     * Null until the first successful load; after that it is reused even when loadData is called
     * with different ids or genres.
     */
    private List<? extends ViewVisitor> similarList;

    private BcdContract.Mediator mediator;
    /**
     * Recreated on every attachView; visitors that were already built keep the factory that
     * existed when they were built.
     */
    private VodActionFactory actionFactory;

    public BcdSimilarPresenter(@NonNull BcdSimilarContract.Interactor similarLoadInteractor,
                               @NonNull SystemManagementContextProvider contextProvider,
                               @NonNull AppNavigationRouter router) {
        super();
        this.similarLoadInteractor = similarLoadInteractor;
        this.contextProvider = contextProvider;
        this.router = router;
    }

    @NonNull
    @Override
    public EmptyMvpState getState() {
        // Returns a new empty state each time, so the cached list is not saved with the presenter
        // state.
        return new EmptyMvpState();
    }

    @Override
    public void setMediator(@NonNull Mediator mediator) {
        // The mediator must be a BcdContract.Mediator, or this cast throws ClassCastException.
        this.mediator = (BcdContract.Mediator) mediator;
    }

    @Override
    public void attachView(@NonNull BcdSimilarContract.View view, @Nullable MvpBaseState state) {
        super.attachView(view, state);
        this.actionFactory = new VodActionFactoryImpl(new VodSimilarBcdAnimationConfigurator(this),
                contextProvider, router);
    }

    @Override
    public void loadData(@NonNull String storeExternalId, @NonNull String externalId,
                         @NonNull List<String> genres) {
        // Cache hit: the stored list is shown again without calling the interactor, even when the
        // list is empty.
        if (similarList != null) {
            showUiData();
            return;
        }

        similarLoadInteractor.loadSimilar(storeExternalId, externalId, genres,
                it -> {
                    // The list is stored before the emptiness check, so an empty result still
                    // fills the cache with an empty list and no later call reloads it.
                    similarList = buildSimilar(it, storeExternalId);
                    if (it.isEmpty()) {
                        getMediator().deleteSimilarSectionOnEmptyOrError();
                    } else {
                        showUiData();
                    }
                    return Unit.INSTANCE;
                },
                () -> {
                    // On error the cache stays null, so the next loadData call tries the
                    // interactor again.
                    getMediator().deleteSimilarSectionOnEmptyOrError();
                    return Unit.INSTANCE;
                });
    }

    private void showUiData() {
        BcdSimilarContract.View view = getView();
        // Without an attached view the data stays cached and is pushed on the next cache hit.
        if (view != null) {
            view.setData(similarList);
            view.showEmpty();
        }
    }

    @Override
    public int provideTopCoordinate() {
        // The view is queried on the UI thread
        Ref.IntRef topCoordinate = new Ref.IntRef();
        topCoordinate.element = 0;
        DeviceUtils.runOnUiThread(() -> {
            BcdSimilarContract.View view = getView();
            // A detached view yields 0.
            topCoordinate.element = view != null ? view.calculateStatusBarHeight() : 0;
            return Unit.INSTANCE;
        });

        // Returns the value the UI-thread lambda stored, or the initial 0 if it has stored
        // nothing.
        return topCoordinate.element;
    }

    @Override
    public int provideReturnTopCoordinate() {
        // The return animation always starts from the top edge.
        return 0;
    }

    @NonNull
    private BcdContract.Mediator getMediator() {
        // Returns the field exactly as setMediator set it, so callers depend on setMediator having
        // run first.
        return mediator;
    }

    private List<ViewVisitor> buildSimilar(List<VoVodMiniContent> similar, String storeExternalId) {
        final List<ViewVisitor> result = new ArrayList<>();
        if (!similar.isEmpty()) {
            for (VoVodMiniContent content : similar) {
                // Each visitor gets the store id, an empty string, the current action factory and
                // a callback that opens the BCD screen through the mediator.
                result.add(new BcdSimilarVisitor(
                        buildSimilarDisplayData(content),
                        storeExternalId,
                        StringExtensions.empty(StringCompanionObject.INSTANCE),
                        actionFactory,
                        () -> {
                            getMediator().openBcd();
                            return Unit.INSTANCE;
                        }
                ));
            }
        }
        return result;
    }

    private VodMovieDisplayObject buildSimilarDisplayData(VoVodMiniContent content) {
        // Copies the content fields one to one, except that the genres list is joined into a
        // single string.
        return new VodMovieDisplayObject(content.getExternalId(), content.getParentId(),
                content.getContentType(), content.getTitle(), content.getCoverImageId(),
                DomainClassesKt.joinToString(content.getGenres()));
    }
}
