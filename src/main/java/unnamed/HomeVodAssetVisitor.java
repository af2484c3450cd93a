/*
 * Holds one item's data: five strings (three ids plus cover image and store logo ids), a
 * ContentType and a VodActionFactory. The constructor only stores its arguments and nothing here
 * checks them; the getters hand the same values back and nothing changes them afterwards. type
 * asks a TypeFactory for an int by double dispatch, passing this object to the factory's own
 * overload.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.ContentType;

public final class HomeVodAssetVisitor implements HomeViewVisitor {

  @NotNull
  private final String externalId;
  @NotNull
  private final String parentId;
  @NotNull
  private final ContentType contentType;
  @NotNull
  private final String coverImageId;
  @NotNull
  private final String storeExternalId;
  @NotNull
  private final String storeLogoId;
  @NotNull
  private final VodActionFactory actionFactory;

  public HomeVodAssetVisitor(
      @NotNull String externalId, @NotNull String parentId,
      @NotNull ContentType contentType, @NotNull String coverImageId,
      @NotNull String storeExternalId, @NotNull String storeLogoId,
      @NotNull VodActionFactory actionFactory) {
    this.externalId = externalId;
    this.parentId = parentId;
    this.contentType = contentType;
    this.coverImageId = coverImageId;
    this.storeExternalId = storeExternalId;
    this.storeLogoId = storeLogoId;
    this.actionFactory = actionFactory;
  }

  @NotNull
  public final String getExternalId() {
    return this.externalId;
  }

  @NotNull
  public final String getParentId() {
    return this.parentId;
  }

  @NotNull
  public final ContentType getContentType() {
    return this.contentType;
  }

  @NotNull
  public final String getCoverImageId() {
    return this.coverImageId;
  }

  @NotNull
  public final String getStoreExternalId() {
    return this.storeExternalId;
  }

  @NotNull
  public final String getStoreLogoId() {
    return this.storeLogoId;
  }

  @NotNull
  public final VodActionFactory getActionFactory() {
    return this.actionFactory;
  }

  /**
   * The cast makes any TypeFactory other than a HomeVodTypeFactory throw ClassCastException; the
   * int returned is whatever its overload for this class gives.
   */
  @Override
  public int type(@NotNull TypeFactory typeFactory) {
    return ((HomeVodTypeFactory) typeFactory).type(this);
  }
}
