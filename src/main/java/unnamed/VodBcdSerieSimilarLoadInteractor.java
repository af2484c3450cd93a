/*
 * Loads series similar to a given one on a background thread and hands the result back on the UI
 * thread. The store is first looked up locally by its external id. The network provider is then
 * asked for series matching the genres, and the answer is mapped to mini contents tagged with the
 * store's id. The series itself is removed and the list is capped. Either f gets the list, or e is
 * called after the error is logged, never both. The request size, cap size and log tag are private
 * statics reached through the nested Companion's accessors.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;
import com.alrimex.ch.tv.android.model.VoVodStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;

public final class VodBcdSerieSimilarLoadInteractor implements BcdSimilarContract.Interactor {

    public static final Companion Companion;
    /**
     * Count passed to getSeries; minus one, it is also the length a too-long filtered list is cut
     * to.
     */
    private static int numberOfSimilarSeriesRequested = 9;
    /**
     * Largest list size left as it is; longer lists are cut.
     */
    private static int numberOfSimilarItems = 8;
    private static final String LOG_TAG;
    private final VodNetworkServiceProvider serviceProvider;

    @Override
    public void loadSimilar(@NotNull String storeExternalId, @NotNull String externalId, @NotNull List<String> genres, @NotNull Function1<? super List<VoVodMiniContent>, Unit> f, @NotNull Function0<Unit> e) {
        // Anko doAsync runs the work off the caller's thread, so loadSimilar returns at once and
        // answers only through f or e.
        AsyncKt.doAsync(this, null, (Function1)(new Function1() {
            public Object invoke(Object receiver) {
                this.invoke((AnkoAsyncContext)receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull AnkoAsyncContext asyncContext) {
                // Holder that lets the success callback, built after the try, read the list made
                // inside it.
                final Ref.ObjectRef result = new Ref.ObjectRef();

                try {
                    VodStoreDao storeDao = (VodStoreDao)DaoManager.getDao(VodStore.class);
                    VoVodStore voVodStore = storeDao.query(new VodStoreSpecification(storeExternalId));
                    // A missing store throws here and is caught below, so it reaches e rather than
                    // the caller of loadSimilar.
                    if (voVodStore == null) {
                        throw new IllegalArgumentException("No store was find with id: " + storeExternalId + " in order to get series similar bcd!");
                    }

                    // Genres are joined with ", " and no length limit; the other arguments are the
                    // request count, 0 and the store's external id.
                    List dto = VodBcdSerieSimilarLoadInteractor.getServiceProvider(VodBcdSerieSimilarLoadInteractor.this).getSeries(VodBcdSerieSimilarLoadInteractor.Companion.readNumberOfSimilarSeriesRequested(VodBcdSerieSimilarLoadInteractor.Companion), 0, storeExternalId, CollectionsKt.joinToString((Iterable)genres, ", ", "", "", -1, "...", null));
                    // Mapped items are tied to the local store's id, not to its external id.
                    Iterable similarContents = (Iterable)(new VodContentNetworkMapper()).convertToDomain(dto, voVodStore.getId());
                    Collection filtered = (Collection)(new ArrayList());
                    Iterator iterator = similarContents.iterator();
                    Object element;

                    // The content itself is left out of its own similar list
                    while(iterator.hasNext()) {
                        element = iterator.next();
                        VoVodMiniContent it = (VoVodMiniContent)element;
                        if (!Intrinsics.areEqual(externalId, it.getExternalId())) {
                            filtered.add(element);
                        }
                    }

                    result.element = (List)filtered;
                    // Example: 9 series come back and none is the given one, so 9 > 8 and
                    // subList(0, 9 - 1) keeps the first 8; if the given series was among them, 8
                    // remain and nothing is cut. The result is a subList view over the filtered
                    // list.
                    if (((List)result.element).size() > VodBcdSerieSimilarLoadInteractor.Companion.readNumberOfSimilarItems(VodBcdSerieSimilarLoadInteractor.Companion)) {
                        result.element = ((List)result.element).subList(0, VodBcdSerieSimilarLoadInteractor.Companion.readNumberOfSimilarSeriesRequested(VodBcdSerieSimilarLoadInteractor.Companion) - 1);
                    }
                } catch (Throwable error) {
                    AsyncKt.uiThread(asyncContext, (Function1)(new Function1() {
                        public Object invoke(Object receiver) {
                            this.invoke((VodBcdSerieSimilarLoadInteractor)receiver);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(@NotNull VodBcdSerieSimilarLoadInteractor it) {
                            TagLogger.error(VodBcdSerieSimilarLoadInteractor.Companion.readLogTag(VodBcdSerieSimilarLoadInteractor.Companion), "Getting similar movies was failed du to error!", error);
                            e.invoke();
                        }
                    }));
                    // Returning here keeps the success callback from also running.
                    return;
                }

                // Reached only when the try completed; f receives the filtered and possibly cut
                // list.
                AsyncKt.uiThread(asyncContext, (Function1)(new Function1() {
                    public Object invoke(Object receiver) {
                        this.invoke((VodBcdSerieSimilarLoadInteractor)receiver);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull VodBcdSerieSimilarLoadInteractor it) {
                        f.invoke((List<VoVodMiniContent>)result.element);
                    }
                }));
            }
        }));
    }

    public VodBcdSerieSimilarLoadInteractor(@NotNull VodNetworkServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * These static accessors let the nested Companion read the private statics.
     */
    public static final int access$getNumberOfSimilarSeriesRequested$cp() {
        return numberOfSimilarSeriesRequested;
    }

    @NotNull
    public static final VodNetworkServiceProvider getServiceProvider(VodBcdSerieSimilarLoadInteractor interactor) {
        return interactor.serviceProvider;
    }

    public static final int access$getNumberOfSimilarItems$cp() {
        return numberOfSimilarItems;
    }

    public static final String access$getLOG_TAG$cp() {
        return LOG_TAG;
    }

    static {
        Companion = new Companion((DefaultConstructorMarker)null);
        numberOfSimilarSeriesRequested = 9;
        numberOfSimilarItems = 8;
        // The tag is built from this class.
        LOG_TAG = TagLogger.makeTag(VodBcdSerieSimilarLoadInteractor.class);
    }

    public static final class Companion {
        /**
         * Static bridges that take the Companion instance; the loading code reads the counts and
         * the log tag through them.
         */
        public static final int readNumberOfSimilarSeriesRequested(Companion companion) {
            return companion.getNumberOfSimilarSeriesRequested();
        }

        public static final int readNumberOfSimilarItems(Companion companion) {
            return companion.getNumberOfSimilarItems();
        }

        public static final String readLogTag(Companion companion) {
            return companion.getLOG_TAG();
        }

        private final int getNumberOfSimilarSeriesRequested() {
            return VodBcdSerieSimilarLoadInteractor.access$getNumberOfSimilarSeriesRequested$cp();
        }

        private final int getNumberOfSimilarItems() {
            return VodBcdSerieSimilarLoadInteractor.access$getNumberOfSimilarItems$cp();
        }

        private final String getLOG_TAG() {
            return VodBcdSerieSimilarLoadInteractor.access$getLOG_TAG$cp();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
