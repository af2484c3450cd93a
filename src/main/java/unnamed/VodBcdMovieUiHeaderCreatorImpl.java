package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoBookmark;

/**
 * Lays out a VOD movie's header for a tablet: the basic info with the logo and the wish-list button
 * become a tablet header row.
 */
public final class VodBcdMovieUiHeaderCreatorImpl implements VodBcdMovieUiHeaderCreator {

  @NonNull
  private final String logoUrl;
  @NonNull
  private final String wishListText;
  private final boolean addedToWishList;
  @NonNull
  private final WishlistContract.WishListCommand wishListCommand;

  public VodBcdMovieUiHeaderCreatorImpl(@NonNull String logoUrl, @NonNull String wishListText, boolean addedToWishList,
                                        @NonNull WishlistContract.WishListCommand wishListCommand) {
    this.logoUrl = logoUrl;
    this.wishListText = wishListText;
    this.addedToWishList = addedToWishList;
    this.wishListCommand = wishListCommand;
  }

  @NonNull
  @Override
  public ViewVisitor createBcdHeader(@NonNull BcdMovieUiHeaderBasicInfoHolder basicInfo, @NonNull VoBookmark bookmark) {
    HeaderModel model = new HeaderModel(logoUrl, basicInfo.getGenre(), basicInfo.getCountry(), basicInfo.getProductionYear(),
        basicInfo.getExternalId(), basicInfo.getTitle(), basicInfo.getCoverImageUrl(), wishListText, addedToWishList,
        wishListCommand);
    return new BcdTabletHeaderVisitor(new BcdTabletHeaderDisplayObject(model, basicInfo.getEntitled(), basicInfo.getPlayText(),
        basicInfo.getHowToWatchText(), basicInfo.getStreamingId(), basicInfo.getDuration(), bookmark,
        basicInfo.getValidityTimeStamp()));
  }
}
