package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * What the similar-contents section loads with: the store, the content the screen shows and the
 * keys of its genres.
 */
public final class BcdSimilarDisplayObject {

  @NonNull
  private final String storeExternalId;
  @NonNull
  private final String externalId;
  @NonNull
  private final List<String> genres;

  public BcdSimilarDisplayObject(@NonNull String storeExternalId, @NonNull String externalId, @NonNull List<String> genres) {
    this.storeExternalId = storeExternalId;
    this.externalId = externalId;
    this.genres = genres;
  }

  @NonNull
  public String getStoreExternalId() {
    return storeExternalId;
  }

  @NonNull
  public String getExternalId() {
    return externalId;
  }

  @NonNull
  public List<String> getGenres() {
    return genres;
  }
}
