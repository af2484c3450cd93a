package unnamed;

import android.support.annotation.NonNull;

/**
 * The kinds of a VOD content's video assets the app plays, under the backend's names.
 */
public enum VideoAssetType {
  FEATURE("FEATURE"),
  TRAILER("TRAILER");

  @NonNull
  private final String value;

  VideoAssetType(@NonNull String value) {
    this.value = value;
  }

  @NonNull
  public String getValue() {
    return value;
  }
}
