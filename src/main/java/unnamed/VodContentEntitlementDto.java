package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A right the user holds on a video asset: its end (ms), kind and status.
 */
public final class VodContentEntitlementDto {
  @SerializedName("expiresAt")
  private long expiresAt;
  @SerializedName("type")
  private String type = "";
  @SerializedName("status")
  private String status = "";

  public long getExpiresAt() {
    return expiresAt;
  }

  public String getType() {
    return type;
  }

  public String getStatus() {
    return status;
  }
}
