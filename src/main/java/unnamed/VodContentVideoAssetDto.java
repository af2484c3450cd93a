package unnamed;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A video asset of a VOD content (VodContentVideoAssetAdapter reads it): its id, which is the
 * stream the player opens, the audio languages, the kind (feature or trailer), the runtime (ms) and
 * the user's rights on it.
 */
public final class VodContentVideoAssetDto {
  public static final Companion Companion = new Companion();

  @NonNull
  private final String stream;
  @NonNull
  private final List<String> languageCodes;
  @NonNull
  private final VideoAssetType type;
  private final long duration;
  private final boolean entitled;
  @NonNull
  private final List<VodContentEntitlementDto> entitlements;

  public VodContentVideoAssetDto(@NonNull String stream, @NonNull List<String> languageCodes, @NonNull VideoAssetType type,
                                 long duration, boolean entitled, @NonNull List<VodContentEntitlementDto> entitlements) {
    this.stream = stream;
    this.languageCodes = languageCodes;
    this.type = type;
    this.duration = duration;
    this.entitled = entitled;
    this.entitlements = entitlements;
  }

  @NonNull
  public String getStream() {
    return stream;
  }

  /** The backend gives no quality for a video asset. */
  @NonNull
  public String getQuality() {
    return "";
  }

  @NonNull
  public List<String> getLanguageCodes() {
    return languageCodes;
  }

  @NonNull
  public VideoAssetType getType() {
    return type;
  }

  public long getDuration() {
    return duration;
  }

  public boolean isEntitled() {
    return entitled;
  }

  @NonNull
  public List<VodContentEntitlementDto> getEntitlements() {
    return entitlements;
  }

  public static final class Companion {
    private Companion() {
    }

    /** A feature of no stream, language, length or right. */
    @NonNull
    public VodContentVideoAssetDto empty() {
      return new VodContentVideoAssetDto("", Collections.emptyList(), VideoAssetType.FEATURE, 0L, false,
          Collections.emptyList());
    }
  }
}
