/*
 * Serves as the subscribe logic for a Single that never emits a store: each subscriber gets an
 * IllegalAccessException through onError. VodStoresServer.requestStoreById hands INSTANCE to
 * Single.create.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodStore;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class NotImplementedSingle implements SingleOnSubscribe<Optional<VoVodStore>> {
	
	/**
	 * Holds no state, so one instance serves every subscription.
	 */
	public static final NotImplementedSingle INSTANCE = new NotImplementedSingle();
	
	@Override
	public final void subscribe(@NotNull SingleEmitter<Optional<VoVodStore>> emitter) {
		Intrinsics.checkParameterIsNotNull(emitter, "it");
		emitter.onError((Throwable) (new IllegalAccessException("There is no API to get store from IB by id! This method should not be called! Not implemented!")));
	}
}
