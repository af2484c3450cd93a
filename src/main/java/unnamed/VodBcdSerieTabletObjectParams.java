package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.ContentType;

/**
 * What the tablet series details screen shows: the asset params and the content type name of the
 * asset it was opened on (series, season or episode) with its parent's id (the serie of a season,
 * the season of an episode).
 */
public final class VodBcdSerieTabletObjectParams {

  @NonNull private final VodBcdAssetObjectParams commonParams;
  @NonNull private final String parentId;
  @NonNull private final String contentTypeName;

  public VodBcdSerieTabletObjectParams(@NonNull VodBcdAssetObjectParams commonParams, @NonNull String parentId,
                                       @NonNull String contentTypeName) {
    this.commonParams = commonParams;
    this.parentId = parentId;
    this.contentTypeName = contentTypeName;
  }

  @NonNull public VodBcdAssetObjectParams getCommonParams() { return commonParams; }
  @NonNull public String getAssetId() { return commonParams.getAssetId(); }
  @NonNull public String getParentId() { return parentId; }
  @NonNull public String getContentTypeName() { return contentTypeName; }
  @NonNull public ContentType getContentType() { return ContentType.Companion.from(contentTypeName); }
}
