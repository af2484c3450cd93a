/*
 * Looks up which of the given assets are already on a store's wish list and returns a map from
 * asset id to wish list id. An empty asset array short-circuits to an empty map without any
 * service call. Otherwise the service list is fetched, and the mapping function passes it through
 * the access$convertToMap forwarder to convertToMap, which keeps only assets that got a non-empty
 * wish list id. An error in that mapping chain yields an empty map instead of a failure.
 */
package unnamed;

import com.alrimex.ch.tv.android.network.service.provider.WishListNetworkServiceProvider;
import com.alrimex.ch.tv.android.network.dto.VodWishListDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;

public final class CheckWishListInteractor implements WishlistContract.CheckWishListInteractor {
	private final WishListNetworkServiceProvider serviceProvider;

	@NotNull
	public static final Map access$convertToMap(CheckWishListInteractor interactor, @NotNull List list, @NotNull String[] externalIds) {
		return interactor.convertToMap(list, externalIds);
	}

	@Override
	@NotNull
	public Single<Map<String, String>> getWishListIdsByAssetIds(@NotNull final String storeExternalId, @NotNull final String[] assetIds) throws ApiException {
		Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
		Intrinsics.checkParameterIsNotNull(assetIds, "assetIds");
		Single single;
		if (assetIds.length == 0) {
			single = Single.just((Object) MapsKt.emptyMap());
			Intrinsics.checkExpressionValueIsNotNull(single, "just(emptyMap())");
		} else {
			// getWishListItems runs when this method is called, not on subscription, because its
			// result is handed straight to Single.just.
			single = Single.just((Object) this.serviceProvider.getWishListItems(storeExternalId, assetIds)).map((Function) (new Function() {
				@NotNull
				public final Map convert(@NotNull List it) {
					Intrinsics.checkParameterIsNotNull(it, "it");
					CheckWishListInteractor interactor = CheckWishListInteractor.this;
					Intrinsics.checkExpressionValueIsNotNull(it, "it");
					return CheckWishListInteractor.access$convertToMap(interactor, it, assetIds);
				}

				@Override
				public Object apply(Object list) {
					return this.convert((List) list);
				}
			})).onErrorReturnItem(MapsKt.emptyMap());
			Intrinsics.checkExpressionValueIsNotNull(single, "just(serviceProvider.get…rorReturnItem(emptyMap())");
		}

		return single;
	}

	private final Map<String, String> convertToMap(List<VodWishListDto> list, String[] externalIds) {
		// Sizes the map from the number of requested ids, never below 16.
		int mapCapacity = MapsKt.mapCapacity(externalIds.length);
		int capacity = RangesKt.coerceAtLeast(mapCapacity, 16);
		LinkedHashMap initialMap = new LinkedHashMap(capacity);
		Map idMap = (Map) initialMap;

		// every requested id starts with an empty wish list id
		for (int i = 0; i < externalIds.length; ++i) {
			String externalId = externalIds[i];
			idMap.put(externalId, StringExtensions.empty(StringCompanionObject.INSTANCE));
		}

		Map emptyResultMap = MapsKt.toMutableMap(idMap);
		Iterable items = (Iterable) list;
		Collection previousIds = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
		Iterator itemIterator = items.iterator();

		while (itemIterator.hasNext()) {
			VodWishListDto item = (VodWishListDto) itemIterator.next();
			// Each service item overwrites its asset's placeholder with its wish list id; when two
			// items share an external id the later one wins, and an item for an asset not in the
			// request is added as a new key.
			previousIds.add((String) emptyResultMap.put(item.getExternalId(), item.getId()));
		}

		Map result = (Map) (new LinkedHashMap());
		Iterator entryIterator = emptyResultMap.entrySet().iterator();

		// only ids found on the wish list are returned
		while (entryIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) entryIterator.next();
			// Example: for assets a and b where the service returns only a with id w1, the map
			// holds a=w1 and b with its empty placeholder, so the result is {a=w1}, kept in
			// insertion order because both maps are LinkedHashMaps.
			if (((CharSequence) entry.getValue()).length() == 0 ^ true) {
				result.put(entry.getKey(), entry.getValue());
			}
		}

		return result;
	}

	public CheckWishListInteractor(@NotNull WishListNetworkServiceProvider serviceProvider) {
		Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
		this.serviceProvider = serviceProvider;
	}
}
