package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.model.ContentType;

/**
 * Which VOD content a details screen opens: the content, its parent (the serie of a season or
 * episode), the store (external id and logo), the image shown while it opens, and its kind.
 */
public final class OpenBcdArgs {

  @NonNull
  private final String externalId;
  @Nullable
  private final String parentExternalId;
  @NonNull
  private final String storeId;
  @NonNull
  private final String storeLogoId;
  @Nullable
  private final String imageId;
  @NonNull
  private final ContentType contentType;

  public OpenBcdArgs(@NonNull String externalId, @Nullable String parentExternalId, @NonNull String storeId,
                     @NonNull String storeLogoId, @Nullable String imageId, @NonNull ContentType contentType) {
    this.externalId = externalId;
    this.parentExternalId = parentExternalId;
    this.storeId = storeId;
    this.storeLogoId = storeLogoId;
    this.imageId = imageId;
    this.contentType = contentType;
  }

  @NonNull
  public String getExternalId() {
    return externalId;
  }

  @Nullable
  public String getParentExternalId() {
    return parentExternalId;
  }

  @NonNull
  public String getStoreId() {
    return storeId;
  }

  @NonNull
  public String getStoreLogoId() {
    return storeLogoId;
  }

  @Nullable
  public String getImageId() {
    return imageId;
  }

  @NonNull
  public ContentType getContentType() {
    return contentType;
  }
}
