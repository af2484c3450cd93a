package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import android.net.Uri;

import com.alrimex.ch.tv.android.model.ContentType;
import com.alrimex.ch.tv.android.network.service.provider.WishListNetworkServiceProvider;

import java.util.HashMap;
import java.util.Map;

import unnamed.WishlistContract.AddToWishListInteractor;
import unnamed.WishlistContract.CheckWishListInteractor;
import unnamed.WishlistContract.Helper;
import unnamed.WishlistContract.OperationTranslator;
import unnamed.WishlistContract.RemoveFromWishListInteractor;

@Metadata(bv = {1, 0, 1}, d1 = {"\0\u0084\u0001\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010%\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\0*\u0004\b\0\u0010\u00012\b\u0012\u0004\u0012\u0002H\u00010\u0002B3\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\f\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00000\n\u0012\u0006\u0010\u000b\u001a\u00020\f\u00a2\u0006\u0002\u0010\rJ\u0016\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u001e0\u001d2\u0006\u0010\u001f\u001a\u00020\u0004H\u0002J\u0010\u0010 \u001a\u00020!2\u0006\u0010\u001f\u001a\u00020\u0004H\u0002J\u0016\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u001e0\u001d2\u0006\u0010\u001f\u001a\u00020\u0004H\u0002J\b\u0010#\u001a\u00020$H\u0016J)\u0010%\u001a\b\u0012\u0004\u0012\u00028\u00000\u001d2\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00040\u00142\u0006\u0010&\u001a\u00020\u0004H\u0016\u00a2\u0006\u0002\u0010'J\u0015\u0010(\u001a\u00028\u00002\u0006\u0010\u001f\u001a\u00020\u0004H\u0016\u00a2\u0006\u0002\u0010)J\u0010\u0010*\u001a\u00020+2\u0006\u0010,\u001a\u00020-H\u0016J\u001e\u0010.\u001a\b\u0012\u0004\u0012\u00028\u00000/2\u0006\u0010,\u001a\u00020!2\u0006\u0010\u001f\u001a\u00020\u0004H\u0016R*\u0010\u000e\u001a\u001e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\u000fj\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u0004`\u0010X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00040\u0014X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u0015R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00000\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0018\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00040\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u001bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00060"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishListHelper;", "T", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$Helper;", "storeExtId", "", "contentType", "Lcom/alrimex/ch/tv/android/model/ContentType;", "contextOperationsProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformContextOperationsProvider;", "operationTranslator", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$OperationTranslator;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/WishListNetworkServiceProvider;", "(Ljava/lang/String;Lcom/alrimex/ch/tv/android/model/ContentType;Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformContextOperationsProvider;Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$OperationTranslator;Lcom/alrimex/ch/tv/android/network/service/provider/WishListNetworkServiceProvider;)V", "INVALID_WISH_LIST_IDS", "Ljava/util/HashMap;", "Lkotlin/collections/HashMap;", "addToWishListInteractor", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$AddToWishListInteractor;", "assetIds", "", "[Ljava/lang/String;", "removeFromWishListInteractor", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$RemoveFromWishListInteractor;", "wishListIds", "", "wishListIdsLoader", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$CheckWishListInteractor;", "doAdd", "Lio/reactivex/Single;", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$WishListOperationEvent;", "assetId", "doEnable", "", "doRemove", "getWishListPersistentState", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/helper/WishListState;", "loadWishListById", "requestId", "([Ljava/lang/String;Ljava/lang/String;)Lio/reactivex/Single;", "requestWishListStateById", "(Ljava/lang/String;)Ljava/lang/Object;", "restorePersistentState", "", "state", "Lcom/alrimex/ch/tv/android/feature/bcd/modules/wishlist/WishlistContract$State;", "wishListOperation", "Lio/reactivex/Observable;", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
public final class WishListHelper<T> implements Helper<T> {
    private final HashMap<String, String> INVALID_WISH_LIST_IDS;
    private final AddToWishListInteractor addToWishListInteractor;
    private String[] assetIds;
    private final ContentType contentType;
    private final PlatformContextOperationsProvider contextOperationsProvider;
    private final OperationTranslator<T> operationTranslator;
    private final RemoveFromWishListInteractor removeFromWishListInteractor;
    private final String storeExtId;
    private Map<String, String> wishListIds;
    private final CheckWishListInteractor wishListIdsLoader;

    public WishListHelper(@NotNull String storeExtId, @NotNull ContentType contentType, @NotNull PlatformContextOperationsProvider contextOperationsProvider, @NotNull OperationTranslator<? extends T> operationTranslator, @NotNull WishListNetworkServiceProvider serviceProvider) {
        Intrinsics.checkParameterIsNotNull(storeExtId, "storeExtId");
        Intrinsics.checkParameterIsNotNull(contentType, "contentType");
        Intrinsics.checkParameterIsNotNull(contextOperationsProvider, "contextOperationsProvider");
        Intrinsics.checkParameterIsNotNull(operationTranslator, "operationTranslator");
        Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
        this.storeExtId = storeExtId;
        this.contentType = contentType;
        this.contextOperationsProvider = contextOperationsProvider;
        this.operationTranslator = (OperationTranslator<T>) operationTranslator;
        this.INVALID_WISH_LIST_IDS = new HashMap();
        this.wishListIdsLoader = new unnamed.CheckWishListInteractor(serviceProvider);
        this.addToWishListInteractor = new unnamed.AddToWishListInteractor(serviceProvider);
        this.removeFromWishListInteractor = new unnamed.RemoveFromWishListInteractor(serviceProvider);
        this.assetIds = new String[0];
        this.wishListIds = (Map) this.INVALID_WISH_LIST_IDS;
    }

    public WishlistContract.State getState() {
        return (WishlistContract.State) getWishListPersistentState();
    }

    @Override 
    public void restorePersistentState(@NotNull WishlistContract.State state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.wishListIds = MapsKt.toMutableMap(state.getWishListIds());
    }

    @NotNull
    public WishListState getWishListPersistentState() {
        return new WishListState(this.wishListIds);
    }

    @Override 
    @NotNull
    public Observable<T> wishListOperation(boolean isEnabled, @NotNull String assetId) {
        Intrinsics.checkParameterIsNotNull(assetId, "assetId");
        Observable<T> widevineSecurityLevel = (isEnabled ? doAdd(assetId) : doRemove(assetId)).toObservable().startWith(new WishlistContract.WishListOperationEvent.Processing(isEnabled)).map(new Function() {
            @Override
            public Object apply(Object event) {
                WishlistContract.WishListOperationEvent it = (WishlistContract.WishListOperationEvent) event;
                if (it instanceof WishlistContract.WishListOperationEvent.Modified) {
                    wishListIds.put(assetId, ((WishlistContract.WishListOperationEvent.Modified) it).getWishListId());
                }
                Uri wishListUri = AppConstants.WISHLIST_URI;
                Intrinsics.checkExpressionValueIsNotNull(wishListUri, "Constants.WISH_LIST_URI");
                contextOperationsProvider.notifyObserversByUri(wishListUri);
                return operationTranslator.convertToState(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(widevineSecurityLevel, "operation.toObservable()\u2026.convertToState(it)\n\t\t\t\t}");
        return widevineSecurityLevel;
    }

    @Override 
    @NotNull
    public Single<T> loadWishListById(@NotNull String[] assetIds, @NotNull String requestId) {
        Intrinsics.checkParameterIsNotNull(assetIds, "assetIds");
        Intrinsics.checkParameterIsNotNull(requestId, "requestId");
        this.assetIds = assetIds;
        Single<T> disposables = Single.just(this.wishListIds).flatMap(new Function() {
            @Override
            public Object apply(Object ids) throws ApiException {
                Map idsMap = (Map) ids;
                // the placeholder map means the ids have not been loaded yet
                return Intrinsics.areEqual(idsMap, INVALID_WISH_LIST_IDS) ? wishListIdsLoader.getWishListIdsByAssetIds(storeExtId, assetIds).map(new Function() {
                    @Override
                    public Object apply(Object loadedIds) {
                        Map it = (Map) loadedIds;
                        wishListIds = MapsKt.toMutableMap(it);
                        return it;
                    }
                }) : Single.just(idsMap);
            }
        }).map(new Function() {
            @Override
            public Object apply(Object ids) {
                return operationTranslator.requestWishListStateById(requestId, doEnable(requestId), wishListIds.containsKey(requestId));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposables, "just(wishListIds)\n\t\t\t\t.f\u2026containsKey(requestId)) }");
        return disposables;
    }

    @Override 
    public T requestWishListStateById(@NotNull String assetId) {
        Intrinsics.checkParameterIsNotNull(assetId, "assetId");
        return this.operationTranslator.requestWishListStateById(assetId, doEnable(assetId), this.wishListIds.containsKey(assetId));
    }

    private final Single<WishlistContract.WishListOperationEvent> doAdd(String assetId) {
        Single<WishlistContract.WishListOperationEvent> disposables = this.addToWishListInteractor.addToWishList(this.storeExtId, assetId, this.contentType.name()).onErrorReturnItem(new WishlistContract.WishListOperationEvent.ModifiedFailure(true));
        Intrinsics.checkExpressionValueIsNotNull(disposables, "addToWishListInteractor.…em(ModifiedFailure(true))");
        return disposables;
    }

    private final Single<WishlistContract.WishListOperationEvent> doRemove(String assetId) {
        Object wishListTemplateId = this.wishListIds.get(assetId);
        if (wishListTemplateId == null) {
            Intrinsics.throwNpe();
        }
        Single<WishlistContract.WishListOperationEvent> disposables = this.removeFromWishListInteractor.removeFromWishList((String) wishListTemplateId).onErrorReturnItem(new WishlistContract.WishListOperationEvent.ModifiedFailure(false));
        Intrinsics.checkExpressionValueIsNotNull(disposables, "removeFromWishListIntera\u2026m(ModifiedFailure(false))");
        return disposables;
    }

    private final boolean doEnable(String assetId) {
        return ArraysKt.contains((Object[]) this.assetIds, assetId);
    }
}
