/*
 * Loads the list of VoD stores through a data provider built from the network service provider,
 * either directly on the calling thread or in the background with Anko's doAsync. The async path
 * runs the request off the calling thread, turns a null result into an empty list, and hands it to
 * onSuccess on the UI thread. A failure goes to the error handler, which logs it and forwards it
 * to the optional onError.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class VodStoresImportInteractorImpl implements VodStoresImportInteractor {

    public static final class Companion {
        private Companion() {
            super();
        }

        @NonNull
        public final String getLOG_TAG() {
            return LOG_TAG;
        }
    }
    public static final Companion Companion = new Companion();
    @NonNull
    private static final String LOG_TAG;

    private final VodStoreDataProvider provider;

    public VodStoresImportInteractorImpl(@NonNull VodNetworkServiceProvider serviceProvider) {
        super();
        this.provider = new VodStoreDataProvider(serviceProvider);
    }

    @NonNull
    public static final VodStoreDataProvider getProvider$p(VodStoresImportInteractorImpl $this) {
        return $this.provider;
    }

    static {
        // The log tag is built once from this class when the class is loaded.
        String makeTag = TagLogger.makeTag(VodStoresImportInteractorImpl.class);
        LOG_TAG = makeTag;
    }

    @Override
    public void fetchVodStoresAsync(
        @NonNull Function1<? super List<VoVodStore>, Unit> onSuccess,
        @Nullable Function1<? super Throwable, Unit> onError) {

        AsyncKt.doAsync(
            this,
            (Function1) (new Function1<Throwable, Unit>() {
                // Handles exceptions thrown by the background task. If onError is null, the error
                // is only logged.
                public Unit invoke(@NonNull Throwable exc) {
                    TagLogger.error(VodStoresImportInteractorImpl.Companion.getLOG_TAG(),
                        "Fetch stores from IB was canceled due to error: " + exc);
                    if (onError != null) {
                        onError.invoke(exc);
                    }

                    return Unit.INSTANCE;
                }
            }),
            (Function1) (new Function1<AnkoAsyncContext<VodStoresImportInteractorImpl>, Unit>() {
                public Unit invoke(
                    @NonNull AnkoAsyncContext<VodStoresImportInteractorImpl> $receiver) {

                    List<VoVodStore> stores = VodStoresImportInteractorImpl.getProvider$p(VodStoresImportInteractorImpl.this).requestListOfStores();
                    List<VoVodStore> storesOrEmpty = stores;
                    // A null list from the provider reaches onSuccess as an empty list, so callers
                    // never receive null.
                    if (stores == null) {
                        storesOrEmpty = CollectionsKt.emptyList();
                    }

                    final List<VoVodStore> storesResult = storesOrEmpty;
                    // The result is held in a final local so the UI-thread callback can read it,
                    // and onSuccess runs only inside that callback.
                    AsyncKt.uiThread($receiver, (Function1) (new Function1<VodStoresImportInteractorImpl, Unit>() {
                        public Unit invoke(@NonNull VodStoresImportInteractorImpl it) {
                            onSuccess.invoke(storesResult);
                            return Unit.INSTANCE;
                        }
                    }));
                    return Unit.INSTANCE;
                }
            })
        );
    }

    @Override
    public void fetchVodStores() {
        provider.requestListOfStores();
    }
}
