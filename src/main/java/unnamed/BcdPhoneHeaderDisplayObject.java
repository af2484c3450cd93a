package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoBookmark;

/**
 * The header row of a VOD movie's details on a phone: the store logo, the movie's basic info and
 * its bookmark (the play position the play button resumes from).
 */
public final class BcdPhoneHeaderDisplayObject {

  @NonNull
  private final String logoUrl;
  @NonNull
  private final BcdMovieUiHeaderBasicInfoHolder basicInfo;
  @NonNull
  private final VoBookmark bookmark;

  public BcdPhoneHeaderDisplayObject(@NonNull String logoUrl, @NonNull BcdMovieUiHeaderBasicInfoHolder basicInfo,
                                     @NonNull VoBookmark bookmark) {
    this.logoUrl = logoUrl;
    this.basicInfo = basicInfo;
    this.bookmark = bookmark;
  }

  @NonNull
  public String getLogoUrl() {
    return logoUrl;
  }

  @NonNull
  public BcdMovieUiHeaderBasicInfoHolder getBasicInfo() {
    return basicInfo;
  }

  @NonNull
  public VoBookmark getBookmark() {
    return bookmark;
  }
}
