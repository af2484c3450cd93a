/*
 * Loads one season's episodes and turns them into a sequence of adapter events pushed through a
 * single PublishSubject that the view observes. loadEpisodesData emits RemoveItems and
 * ShowProgress at once, then fetches on the network scheduler and emits Loaded, HideProgress,
 * InsertItems and ScrollToEpisode. A shared set of episode external ids records which episodes
 * have their info section expanded. Clicks toggle that set, and each episode visitor reads it
 * live. loadEpisodesData clears the set, so initEpisodeExpandedSetWithId only takes effect if
 * called after loadEpisodesData and before its result arrives. cleanUp completes the subject and
 * disposes both subscriptions.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodContentEntitledInfo;
import com.alrimex.ch.tv.android.model.VoVodContentPricePlanInfo;
import com.alrimex.ch.tv.android.model.VoVodSeasonEpisode;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class VodBcdSerieEpisodesHelper {
    public static final Companion Companion = new Companion(null);

    private static final String LOG_TAG = TagLogger.makeTag(VodBcdSerieEpisodesHelper.class);

    private final VodBcdSeasonEpisodesLoadInteractor seasonEpisodesLoader;
    private final VodBcdAssetPricePlanInfoFactory pricePlanInfoFactory;
    private final Scheduler networkScheduler;
    /**
     * Holds the load subscription; clear() in loadEpisodesData disposes a still-running earlier
     * load so its events cannot mix with the new season's events.
     */
    private final CompositeDisposable episodeSubscriptions;

    /**
     * Single outlet for every adapter event. Both the immediate events and the results forwarded
     * from the network pipeline go through here.
     */
    private final PublishSubject<VodBcdSerieContract.View.EpisodeAdapterEvent> episodesSbj;
    /**
     * Ids of episodes whose info section is expanded. It drives the initial scroll position and
     * each visitor's expanded predicate.
     */
    private final HashSet<String> selectedEpisodesSet;

    /**
     * Format pattern with one %d slot. For season 3 it becomes the episodes text, then " 3 ", then
     * the seasons text.
     */
    private final String episodesSectionStringRes;
    private final String episodeNumberStringRes;

    /**
     * Starts as an already-empty disposable so cleanUp can dispose it even if no click stream was
     * ever subscribed.
     */
    private Disposable episodeClickSubscription;
    /**
     * Replaced on each successful load. The two isAny checks scan it, so they return false before
     * the first load completes.
     */
    private List<VoVodSeasonEpisode> episodes;


    public VodBcdSerieEpisodesHelper(@NotNull PlatformResourcesProvider resourcesProvider,
                                     @NotNull VodBcdNetworkObjectParams networkParams) {
        super();

        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(networkParams, "networkParams");

        this.seasonEpisodesLoader = new VodBcdSeasonEpisodesLoadInteractor(networkParams.getServiceProvider(),
                new VodSeasonEpisodeNetworkMapper());
        this.pricePlanInfoFactory = new VodBcdAssetPricePlanInfoFactory(resourcesProvider);
        this.networkScheduler = networkParams.getSchedulers().getNetworkScheduler();
        this.episodeSubscriptions = new CompositeDisposable();

        PublishSubject<VodBcdSerieContract.View.EpisodeAdapterEvent> episodesSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(episodesSubject, "PublishSubject.create()");
        this.episodesSbj = episodesSubject;

        this.selectedEpisodesSet = new HashSet<>();

        this.episodesSectionStringRes =
                resourcesProvider.getString(R.string.episodes) + " " + "%d" + " "
                        + resourcesProvider.getString(R.string.seasons);

        this.episodeNumberStringRes =
                resourcesProvider.getString(R.string.vod_bcd_episode_number_prefix) + " " + "%d";

        episodeClickSubscription = Disposables.empty();

        episodes = new ArrayList<>();
    }

    @NotNull
    public final PublishSubject<VodBcdSerieContract.View.EpisodeAdapterEvent> getSeasonEpisodesObservable() {
        return episodesSbj;
    }

    public final void loadEpisodesData(@NotNull String seasonExternalId,
                                       int seasonNumber,
                                       @NotNull String storeExternalId) {
        Intrinsics.checkParameterIsNotNull(seasonExternalId, "seasonExternalId");
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");

        String sectionTitle =
                String.format(episodesSectionStringRes, seasonNumber);

        // Drops expanded state from the previous season before the new list is built.
        selectedEpisodesSet.clear();
        episodeSubscriptions.clear();

        // The request runs on the network scheduler. The flatMap below, including building the
        // visitors, therefore runs off the caller's thread.
        Observable<VodBcdSerieContract.SeasonEpisodesLoadInteractor.Response.Success> episodesObservable = seasonEpisodesLoader
                .loadEpisodesBySeason(seasonExternalId, storeExternalId)
                .toObservable()
                .subscribeOn(networkScheduler)
                .share();

        // Emitted synchronously on the caller's thread, so the old items vanish and progress shows
        // before any network result.
        episodesSbj.onNext(VodBcdSerieContract.View.EpisodeAdapterEvent.RemoveItems.INSTANCE);
        episodesSbj.onNext(VodBcdSerieContract.View.EpisodeAdapterEvent.ShowProgress.INSTANCE);

        CompositeDisposable e1 = episodeSubscriptions;

        Observable o = episodesObservable.flatMap(new Function() {
            @Override
            public Object apply(Object t) {
                return apply((VodBcdSerieContract.SeasonEpisodesLoadInteractor.Response.Success) t);
            }

            public Observable apply(@NotNull VodBcdSerieContract.SeasonEpisodesLoadInteractor.Response.Success success) {
                Intrinsics.checkParameterIsNotNull(success, "success");

                // Must be assigned before the Loaded event is built, because isAnyEpisodeEntitled
                // and isAnyEpisodeAllowSubscription read this field rather than the response.
                episodes = success.getData();

                TagLogger.error(Companion.getLogTag(),
                        "loadEpisodesData# " + episodes.size());

                // concat keeps this order. All four values are computed eagerly here, so the
                // scroll position uses the expanded set as it stands when the response arrives.
                return Observable.concat(
                        Observable.just(new VodBcdSerieContract.View.EpisodeAdapterEvent.Loaded(isAnyEpisodeEntitled(), isAnyEpisodeAllowSubscription())),
                        Observable.just(VodBcdSerieContract.View.EpisodeAdapterEvent.HideProgress.INSTANCE),
                        Observable.just(new VodBcdSerieContract.View.EpisodeAdapterEvent.InsertItems(buildEpisodes(success
                                .getData(), sectionTitle))),
                        Observable.just(new VodBcdSerieContract.View.EpisodeAdapterEvent.ScrollToEpisode(findPositionOfTheInitialExpandedEpisode(success
                                .getData())))
                );
            }
        });

        RxObservableUi a1 = RxObservableUi.INSTANCE;
        RxObservableUi a2 = RxObservableUi.INSTANCE;

        final class EpisodeAdapterEventForwarder extends Lambda<Unit> implements Function1<VodBcdSerieContract.View.EpisodeAdapterEvent, Unit> {
            @Override
            public Unit invoke(VodBcdSerieContract.View.EpisodeAdapterEvent event) {
                episodesSbj.onNext(event);

                return Unit.INSTANCE;
            }

            EpisodeAdapterEventForwarder() {
                super(1);
            }
        }

        final class EpisodeErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
            @Override
            public Unit invoke(@NotNull Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");

                // On failure only the progress indicator is hidden. No items are inserted, so the
                // list stays empty after the earlier RemoveItems.
                episodesSbj.onNext(VodBcdSerieContract.View.EpisodeAdapterEvent.HideProgress.INSTANCE);

                return Unit.INSTANCE;
            }

            EpisodeErrorHandler() {
                super(1);
            }
        }

        // Forwards every event from the pipeline into episodesSbj and routes errors to
        // EpisodeErrorHandler. The trailing 4 and null pass the default for the remaining ui
        // argument.
        Disposable disposable = RxUiKt.bind(o, RxObservableUi.ui$default(a1,
                new EpisodeAdapterEventForwarder(), new EpisodeErrorHandler(), null, 4, null));

        // Registered so the next loadEpisodesData or cleanUp can dispose it.
        e1.add(disposable);
    }

    public final void subscribeToEpisodeContainerClicks(@NotNull Observable<String> episodesContainerClickListener) {
        Intrinsics.checkParameterIsNotNull(episodesContainerClickListener, "episodesContainerClickListener");

        final class EpisodeClickHandler extends Lambda<Unit> implements Function1<String, Unit> {
            @Override
            public Unit invoke(@NotNull String episodeExternalId) {
                Intrinsics.checkParameterIsNotNull(episodeExternalId, "episodeExternalId");

                invalidateEpisodeClickSet(episodeExternalId);

                return Unit.INSTANCE;
            }

            EpisodeClickHandler() {
                super(1);
            }
        }

        // Kept in a field so cleanUp can dispose it. Each emitted id toggles that episode's
        // expanded state.
        episodeClickSubscription = episodesContainerClickListener.subscribe(new EpisodeClickHandler()::invoke);
    }

    public final void initEpisodeExpandedSetWithId(@NotNull String episodeExternalId) {
        Intrinsics.checkParameterIsNotNull(episodeExternalId, "episodeExternalId");

        // Adds rather than toggles, so calling it twice with the same id leaves the episode
        // expanded.
        selectedEpisodesSet.add(episodeExternalId);
    }

    public final void cleanUp() {
        // After onComplete the subject ignores further onNext calls. Disposing the subscriptions
        // next stops any pending load from pushing events.
        episodesSbj.onComplete();
        episodeSubscriptions.dispose();
        episodeClickSubscription.dispose();
    }

    /**
     * Stops at the first entitled episode. It returns false for an empty list.
     */
    public final boolean isAnyEpisodeEntitled() {
        boolean result = false;
        for (VoVodSeasonEpisode episode : episodes) {
            if (episode.getEntitled()) {
                result = true;
                break;
            }
        }
        return result;
    }

    public final boolean isAnyEpisodeAllowSubscription() {
        boolean result = false;
        for (VoVodSeasonEpisode episode : episodes) {
            // Compares the episode's plan type string with the SVOD type via equality, so a null
            // plan type simply does not match.
            if (Intrinsics.areEqual(episode.getPricePlanInfo().getPlanType(),
                    VodContentPricePlanType.SVOD.getType())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the index of the expanded episode in the given list, or -1 if none is expanded or
     * the id is absent. Example: ids [a, b, c] with set {b} gives 1.
     */
    private final int findPositionOfTheInitialExpandedEpisode(List<VoVodSeasonEpisode> episodes) {
        int position = -1;
        if (!selectedEpisodesSet.isEmpty()) {

            // HashSet iteration order is unspecified, so with several expanded ids any one of them
            // may be the one looked up.
            String selectedExternalId = (String) CollectionsKt.first((Iterable) selectedEpisodesSet);
            position = 0;
            for (VoVodSeasonEpisode episode : episodes) {
                if (Intrinsics.areEqual(episode.getExternalId(), selectedExternalId)) {
                    return position;
                }
                position++;
            }
            // Reached only when no episode matched, resetting the counter that ran to the list
            // size.
            position = -1;
        }
        return position;
    }

    /**
     * Produces a section title visitor followed by one BcdEpisodeVisitor per episode, in list
     * order. An empty list yields an empty result with no title.
     */
    private final List<ViewVisitor> buildEpisodes(List<VoVodSeasonEpisode> episodes,
                                                  String sectionTitle) {
        List<ViewVisitor> result = new ArrayList<>();
        if (!episodes.isEmpty()) {
            BcdSectionTitleDisplayObject sectionTitleModel = new BcdSectionTitleDisplayObject(sectionTitle);

            result.add(new BcdSectionTitleVisitor(sectionTitleModel));

            Collection<ViewVisitor> episodeVisitors = result;
            Iterator<VoVodSeasonEpisode> iterator = episodes.iterator();
            while (iterator.hasNext()) {
                VoVodSeasonEpisode it = iterator.next();
                Collection<ViewVisitor> destination = episodeVisitors;
                VoVodSeasonEpisode voBcdSerieEpisode = it;
                // The same duration value is passed raw to EpisodeItem below as well as being
                // formatted here for display.
                String durationText = TimeUtils2.formatMinutes(voBcdSerieEpisode.getDuration());

                // The display line is the formatted duration, optionally followed by the rental or
                // price text from formatDurationWithRentalInfo.
                EpisodeItem episodeItem = new EpisodeItem(voBcdSerieEpisode.getExternalId(),
                        String.format(episodeNumberStringRes, voBcdSerieEpisode.getNumber()),
                        voBcdSerieEpisode.getTitle(),
                        voBcdSerieEpisode.getDesc(),
                        durationText
                                + formatDurationWithRentalInfo(voBcdSerieEpisode.getEntitled(), voBcdSerieEpisode.getEntitlementInfo(), voBcdSerieEpisode.getPricePlanInfo()),
                        voBcdSerieEpisode.getProgress(),
                        voBcdSerieEpisode.getDuration(),
                        voBcdSerieEpisode.getEntitled(),
                        voBcdSerieEpisode.getStreamingId(),
                        voBcdSerieEpisode.getBookmark(),
                        voBcdSerieEpisode.getValidityTimeStamp());

                // Tells the episode item whether its info section is expanded
                final class EpisodeSelectedPredicate extends Lambda<Boolean> implements Function1<String, Boolean> {
                    @Override
                    public Boolean invoke(String pos) {
                        // Reads selectedEpisodesSet on each call, so later click toggles are seen
                        // without rebuilding the list.
                        return isEpisodeInfoSectionOpened(pos);
                    }

                    EpisodeSelectedPredicate() {
                        super(1);
                    }
                }

                Function1<String, Boolean> isSelected = new EpisodeSelectedPredicate();

                destination.add(new BcdEpisodeVisitor(episodeItem, isSelected));
            }
        }
        return result;
    }

    private final String formatDurationWithRentalInfo(boolean entitled,
                                                      VoVodContentEntitledInfo entitlement,
                                                      VoVodContentPricePlanInfo pricePlanInfo) {
        // The factory decides the text from the entitlement flag, the price plan and the
        // entitlement details.
        String priceInfoText = pricePlanInfoFactory.createEntitlementInfo(entitled, pricePlanInfo, entitlement);
        // An empty text adds nothing. Otherwise it is joined with " | ", giving the duration text,
        // " | ", then the price text.
        return priceInfoText.length() == 0 ? priceInfoText : " | " + priceInfoText;
    }

    private final boolean isEpisodeInfoSectionOpened(String episodeExternalId) {
        return selectedEpisodesSet.contains(episodeExternalId);
    }

    // Toggles the expanded state of the clicked episode
    private final void invalidateEpisodeClickSet(String episodeExternalId) {
        // HashSet.add returns false when the id was already present. Example: an empty set becomes
        // {a} on the first click on a, and empty again on the second.
        boolean contains = !selectedEpisodesSet.add(episodeExternalId);
        if (contains) {
            selectedEpisodesSet.remove(episodeExternalId);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker o) {
            this();
        }

        /**
         * Gives the anonymous load function access to the private static tag for its log call.
         */
        private final String getLogTag() {
            return LOG_TAG;
        }
    }
}
