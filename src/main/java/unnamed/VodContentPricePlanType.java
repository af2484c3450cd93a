package unnamed;

import android.support.annotation.NonNull;

/**
 * The kinds of VOD price plan, under the names the backend gives them: rent (TVOD), included in a
 * subscription (SVOD), buy (EST).
 */
public enum VodContentPricePlanType {
  TVOD("TVOD"),
  SVOD("SVOD"),
  EST("EST");

  @NonNull
  private final String type;

  VodContentPricePlanType(@NonNull String type) {
    this.type = type;
  }

  @NonNull
  public String getType() {
    return type;
  }
}
