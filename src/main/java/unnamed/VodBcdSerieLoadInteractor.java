package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoVodSerieBcd;
import com.alrimex.ch.tv.android.model.VoVodStore;

import io.reactivex.Observable;

/**
 * Loads a VOD series' details and maps them for the store they were opened from; the store decides
 * whether entitled contents may still be wished.
 */
public final class VodBcdSerieLoadInteractor {

  @NonNull
  private final VodNetworkServiceProvider serviceProvider;
  private final VodSerieNetworkMapper mapper = new VodSerieNetworkMapper();

  public VodBcdSerieLoadInteractor(@NonNull VodNetworkServiceProvider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @NonNull
  public Observable<VoVodSerieBcd> loadSerieBcd(@NonNull String storeExternalId, @NonNull String serieId) {
    return Observable.fromCallable(() -> {
      VoVodStore store = ((VodStoreDao) DaoManager.getDao(VodStore.class)).query(new VodStoreSpecification(storeExternalId));
      if (store == null) {
        throw new IllegalStateException("No store " + storeExternalId + " for the series " + serieId);
      }
      return mapper.convertToDomain(store.getId(), store.getCurrentlyEntitledWishable(), serviceProvider.getSerieDetails(serieId));
    });
  }
}
