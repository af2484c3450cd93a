package unnamed;

import android.support.annotation.NonNull;

/**
 * Which content a VOD details screen shows, read from its arguments: the content's external id,
 * the store's external id and the store's logo id.
 */
public final class VodBcdAssetObjectParams {

  @NonNull
  private final String assetId;
  @NonNull
  private final String storeExternalId;
  @NonNull
  private final String storeLogoId;

  public VodBcdAssetObjectParams(@NonNull String assetId, @NonNull String storeExternalId, @NonNull String storeLogoId) {
    this.assetId = assetId;
    this.storeExternalId = storeExternalId;
    this.storeLogoId = storeLogoId;
  }

  @NonNull
  public String getAssetId() {
    return assetId;
  }

  @NonNull
  public String getStoreExternalId() {
    return storeExternalId;
  }

  @NonNull
  public String getStoreLogoId() {
    return storeLogoId;
  }
}
