/*
 * Loads one page of a selection's content as a Single by calling the content data provider when
 * the Single is subscribed. The provider's result is wrapped in an Optional and unwrapped back
 * into a stream, and the first emitted list becomes the Single's value.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.annotation.NonNull;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VodSelectionContentLoadInteractor implements VodOverviewContract.SelectionContentLoadInteractor {
	private final VodSelectionContentDataProvider selectionContentProvider;

	public VodSelectionContentLoadInteractor(@NonNull VodNetworkServiceProvider serviceProvider) {
		Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
		selectionContentProvider = new VodSelectionContentDataProvider(serviceProvider);
	}

	@NonNull
	@Override
	public Single<List<VoVodMiniContent>> requestSelectionContent(
			int offset,
			int limit,
			long selectionId,
			@NonNull String selectionExternalId,
			long storeId,
			@NonNull String storeExternalId) {
		Intrinsics.checkParameterIsNotNull(selectionExternalId, "selectionExternalId");
		Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");

		// fromCallable defers the provider call until subscription. first(emptyList()) yields an
		// empty list when the unwrapped stream completes without an item, rather than failing.
		Single<List<VoVodMiniContent>> single = RxUtils.unwrapOptional(Observable.fromCallable((Callable)(new Callable() {
			@Override
			public Object call() {
				return this.loadContent();
			}

			@NonNull
			public final Optional<List<VoVodMiniContent>> loadContent() {
				return OptionalKt.toOptional(selectionContentProvider.requestSelectionsContent(
						offset,
						limit,
						selectionId,
						selectionExternalId,
						storeId,
						storeExternalId));
			}
		}))).first(CollectionsKt.emptyList());
		Intrinsics.checkExpressionValueIsNotNull(single, "Observable.fromCallable \u2026)\n\t\t\t\t.first(emptyList())");
		return single;
	}

	/**
	 * Static accessor that gives outside code the private provider field.
	 */
	@NonNull
	public static final VodSelectionContentDataProvider getSelectionContentProvider(VodSelectionContentLoadInteractor instance) {
		return instance.selectionContentProvider;
	}
}
