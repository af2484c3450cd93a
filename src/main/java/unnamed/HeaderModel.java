package unnamed;

import android.support.annotation.NonNull;

/**
 * The header of a VOD details screen on a tablet: the logo (store or channel), genre, country,
 * production year, the content's external id and title, its cover, and the wish-list button (text,
 * whether the content is on the list, and its command).
 */
public final class HeaderModel {

  @NonNull
  private final String logo;
  @NonNull
  private final String genre;
  @NonNull
  private final String country;
  @NonNull
  private final String productionYear;
  @NonNull
  private final String externalId;
  @NonNull
  private final String title;
  @NonNull
  private final String coverImageUrl;
  @NonNull
  private final String wishListText;
  private final boolean addedToWishList;
  @NonNull
  private final WishlistContract.WishListCommand wishListCommand;

  public HeaderModel(@NonNull String logo, @NonNull String genre, @NonNull String country,
                     @NonNull String productionYear, @NonNull String externalId, @NonNull String title,
                     @NonNull String coverImageUrl, @NonNull String wishListText, boolean addedToWishList,
                     @NonNull WishlistContract.WishListCommand wishListCommand) {
    this.logo = logo;
    this.genre = genre;
    this.country = country;
    this.productionYear = productionYear;
    this.externalId = externalId;
    this.title = title;
    this.coverImageUrl = coverImageUrl;
    this.wishListText = wishListText;
    this.addedToWishList = addedToWishList;
    this.wishListCommand = wishListCommand;
  }

  /** A copy with the fields whose bit is set in mask taken from model, the others from the arguments. */
  @NonNull
  public static HeaderModel copy$default(@NonNull HeaderModel model, String logo, String genre, String country,
                                         String productionYear, String externalId, String title,
                                         String coverImageUrl, String wishListText, boolean addedToWishList,
                                         WishlistContract.WishListCommand wishListCommand, int mask, Object marker) {
    return new HeaderModel((mask & 1) != 0 ? model.logo : logo,
        (mask & 2) != 0 ? model.genre : genre,
        (mask & 4) != 0 ? model.country : country,
        (mask & 8) != 0 ? model.productionYear : productionYear,
        (mask & 16) != 0 ? model.externalId : externalId,
        (mask & 32) != 0 ? model.title : title,
        (mask & 64) != 0 ? model.coverImageUrl : coverImageUrl,
        (mask & 128) != 0 ? model.wishListText : wishListText,
        (mask & 256) != 0 ? model.addedToWishList : addedToWishList,
        (mask & 512) != 0 ? model.wishListCommand : wishListCommand);
  }

  @NonNull
  public String getLogo() {
    return logo;
  }

  @NonNull
  public String getGenre() {
    return genre;
  }

  @NonNull
  public String getCountry() {
    return country;
  }

  @NonNull
  public String getProductionYear() {
    return productionYear;
  }

  @NonNull
  public String getExternalId() {
    return externalId;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  @NonNull
  public String getCoverImageUrl() {
    return coverImageUrl;
  }

  @NonNull
  public String getWishListText() {
    return wishListText;
  }

  public boolean getAddedToWishList() {
    return addedToWishList;
  }

  @NonNull
  public WishlistContract.WishListCommand getWishListCommand() {
    return wishListCommand;
  }
}
