/*
 * Loads more content, page by page, for each VOD selection row and tracks a loading status per
 * selection id. loadMore marks the selection LOADING and starts a 10-item request on the given
 * scheduler. The result sets the status to LOAD_MORE or FINISH and is then pushed onto a subject
 * as a (row position, items) pair. An error only clears the status. attachToListener must run
 * before any load or detach, because it creates that subject; detachFromListener completes it and
 * cancels the requests still in flight.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import unnamed.VodOverviewContract.SelectionContentLoadInteractor.LoadingStatus;

public final class VodOverviewSelectionContentPaginator implements VodOverviewSelectionContentLoadMoreCallbacks {
    public static final Companion Companion = new Companion(null);
    private static final String LOG_TAG = TagLogger.makeTag(VodOverviewSelectionContentPaginator.class);
    /**
     * Status per selection id; a missing key reads as LOAD_MORE, so an unknown selection and one
     * whose load failed both count as ready to load.
     */
    private final Map<Long, LoadingStatus> loadMoreInfoPerSelection;
    /**
     * Replaced on every attach, so listeners must fetch it again through
     * loadMoreSelectionContentObservable after each attachToListener.
     */
    private PublishSubject<Pair<Integer, List<VoVodMiniContent>>> subject;
    private final long storeId;
    private final String storeExternalId;
    private final Scheduler scheduler;
    private final VodSelectionContentLoadInteractor selectionContentLoad;
    /**
     * Holds every page request, so detachFromListener can cancel them all at once.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public VodOverviewSelectionContentPaginator(long storeId, @NotNull String storeExternalId, @NotNull Scheduler scheduler, @NotNull VodNetworkServiceProvider serviceProvider) {
        this.storeId = storeId;
        this.storeExternalId = storeExternalId;
        this.scheduler = scheduler;
        this.loadMoreInfoPerSelection = new LinkedHashMap<>();
        this.selectionContentLoad = new VodSelectionContentLoadInteractor(serviceProvider);
    }

    public final void attachToListener() {
        // A fresh subject is needed because the previous one was completed on detach and a
        // completed PublishSubject emits nothing more.
        this.subject = PublishSubject.create();
    }

    public final void detachFromListener() {
        this.subject.onComplete();
        this.requests.clear();
        // The cancelled requests never report back: their selections return to the default
        // LOAD_MORE, so the rows ask for those pages again once a view is attached.
        Iterator<LoadingStatus> statuses = this.loadMoreInfoPerSelection.values().iterator();
        while (statuses.hasNext()) {
            if (statuses.next() == LoadingStatus.LOADING) {
                statuses.remove();
            }
        }
    }

    @NotNull
    public final Observable<Pair<Integer, List<VoVodMiniContent>>> loadMoreSelectionContentObservable() {
        // Returns whichever subject is current, so a caller holding an older one only sees its
        // completion.
        return this.subject;
    }

    /**
     * holderPos is not used for the request; it is carried through to the emitted pair so the
     * listener knows which row the items belong to.
     */
    private final void loadMoreContentPerSelection(int offset, long selectionId, String selectionExternalId, int holderPos) {
        TagLogger.debug(Companion.getLogTagFrom(Companion), "loadMoreContentPerSelection# called for selectionId: " + selectionId + " , offset: " + offset + ", status: " + MapExtensionsKt.getOrDefaultItem(this.loadMoreInfoPerSelection, Long.valueOf(selectionId), LoadingStatus.LOAD_MORE));
        // Marked LOADING before the request starts, so isLoading stays true until the result or
        // the error arrives, or until detachFromListener cancels the request.
        this.loadMoreInfoPerSelection.put(Long.valueOf(selectionId), LoadingStatus.LOADING);
        // Requests a page of 10 items starting at the given offset
        this.requests.add(RxUiKt.bind(
                this.selectionContentLoad.requestSelectionContent(offset, 10, selectionId, selectionExternalId, this.storeId, this.storeExternalId).subscribeOn(this.scheduler),
                RxSingleUi.INSTANCE.uiFunction(
                        (Function1<List<VoVodMiniContent>, Unit>) content -> onMoreContentLoaded(holderPos, selectionId, this, content),
                        (Function1<Throwable, Unit>) error -> onMoreContentLoadError(this, selectionId, error))));
    }

    /**
     * The status is updated before the pair is emitted, so a listener that checks isLoading or
     * hasLoadedAllItems on receipt already sees the new state.
     */
    private static Unit onMoreContentLoaded(int holderPos, long selectionId, VodOverviewSelectionContentPaginator paginator, List<VoVodMiniContent> content) {
        TagLogger.debug(Companion.getLogTagFrom(Companion), "onNext# called for selectionId: " + holderPos + " with SUBJECT!!!!!!!!!!!!, movies: " + content.size());
        paginator.changeLoadProgressStatusPerSelection(selectionId, content);
        paginator.subject.onNext(TuplesKt.to(Integer.valueOf(holderPos), content));
        return Unit.INSTANCE;
    }

    private static Unit onMoreContentLoadError(VodOverviewSelectionContentPaginator paginator, long selectionId, Throwable error) {
        paginator.errorLoadingMore(selectionId);
        return Unit.INSTANCE;
    }

    /**
     * Removing the entry makes the selection read as LOAD_MORE again, so a later loadMore can
     * retry the same page; nothing is emitted for the failure.
     */
    private final void errorLoadingMore(long selectionId) {
        this.loadMoreInfoPerSelection.remove(Long.valueOf(selectionId));
    }

    @Override
    public void loadMore(int offset, long id, @NotNull String externalId, int position) {
        // No status check happens here, so calling this while the selection is LOADING starts a
        // second request.
        loadMoreContentPerSelection(offset, id, externalId, position);
    }

    @Override
    public boolean isLoading(long id) {
        return checkIfStatusIsEqual(id, LoadingStatus.LOADING);
    }

    @Override
    public boolean hasLoadedAllItems(long id) {
        return checkIfStatusIsEqual(id, LoadingStatus.FINISH);
    }

    /**
     * For an id that was never requested, both isLoading and hasLoadedAllItems return false,
     * because the default LOAD_MORE matches neither.
     */
    private final boolean checkIfStatusIsEqual(long id, LoadingStatus statusToEqual) {
        return (MapExtensionsKt.getOrDefaultItem(this.loadMoreInfoPerSelection, Long.valueOf(id), LoadingStatus.LOAD_MORE)) == statusToEqual;
    }

    private final void changeLoadProgressStatusPerSelection(long selectionId, List<VoVodMiniContent> newContent) {
        // A full page means more content may follow
        if (!newContent.isEmpty() && newContent.size() >= 10) {
            this.loadMoreInfoPerSelection.put(Long.valueOf(selectionId), LoadingStatus.LOAD_MORE);
        } else {
            this.loadMoreInfoPerSelection.put(Long.valueOf(selectionId), LoadingStatus.FINISH);
        }
    }

    /**
     * Gives static access to the class log tag for the debug messages above.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final String getLogTagFrom(Companion companion) {
            return companion.getLOG_TAG();
        }

        private final String getLOG_TAG() {
            return VodOverviewSelectionContentPaginator.LOG_TAG;
        }
    }
}
