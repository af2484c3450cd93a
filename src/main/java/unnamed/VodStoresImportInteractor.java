package unnamed;

import com.alrimex.ch.tv.android.model.VoVodStore;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fetches the VOD stores (the vod_store table, filled from the server when empty). */
public interface VodStoresImportInteractor {

    void fetchVodStoresAsync(Function1<? super List<VoVodStore>, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    void fetchVodStores();
}
