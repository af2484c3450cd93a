package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoBookmark;

/**
 * Lays out a VOD movie's header for a phone: the basic info with the store logo (the wish list is
 * in the options menu there, not in the header).
 */
public final class VodBcdMoviePhoneHeaderCreator implements VodBcdMovieUiHeaderCreator {

  @NonNull
  private final String logoUrl;

  public VodBcdMoviePhoneHeaderCreator(@NonNull String logoUrl) {
    this.logoUrl = logoUrl;
  }

  @NonNull
  @Override
  public ViewVisitor createBcdHeader(@NonNull BcdMovieUiHeaderBasicInfoHolder basicInfo, @NonNull VoBookmark bookmark) {
    return new BcdPhoneHeaderVisitor(new BcdPhoneHeaderDisplayObject(logoUrl, basicInfo, bookmark));
  }
}
