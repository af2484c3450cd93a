package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoBcdData;
import com.alrimex.ch.tv.android.model.VoVodStore;

import java.util.List;

import io.reactivex.Observable;

/**
 * Loads a VOD movie's details (GET /vod/select with the details fields) and maps them for the
 * store they were opened from; the store decides whether entitled contents may still be wished.
 */
public final class VodBcdLoadInteractor implements BcdLoadInteractor<VoBcdData> {

  @NonNull
  private final VodNetworkServiceProvider serviceProvider;
  private final VodBcdNetworkMapper mapper = new VodBcdNetworkMapper();

  public VodBcdLoadInteractor(@NonNull VodNetworkServiceProvider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @NonNull
  @Override
  public Observable<VoBcdData> loadBcdDataById(@NonNull String storeExternalId, @NonNull String externalId) {
    return Observable.fromCallable(() -> {
      VoVodStore store = ((VodStoreDao) DaoManager.getDao(VodStore.class)).query(new VodStoreSpecification(storeExternalId));
      if (store == null) {
        throw new IllegalStateException("No store " + storeExternalId + " for the details of " + externalId);
      }
      List<String> query = new SolarQueryBuilder().withStore(storeExternalId).withId(externalId).build();
      List<VodContentDto> contents = serviceProvider.getMovie(query, serviceProvider.getBcdRequestFields());
      if (contents.isEmpty()) {
        throw new IllegalStateException("No content " + externalId + " in store " + storeExternalId);
      }
      return mapper.convertToDomain(store.getId(), store.getCurrentlyEntitledWishable(), contents.get(0));
    });
  }
}
