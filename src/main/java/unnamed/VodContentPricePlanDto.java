package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A price plan of a VOD content: its kind (rent, subscription, buy), label, validity (s) and price.
 */
public final class VodContentPricePlanDto {
  @SerializedName("planType")
  private VodContentPricePlanType planType;
  @SerializedName("label")
  private String label = "";
  @SerializedName("validity")
  private long validity;
  @SerializedName("price")
  private VodContentPriceDto priceDto;

  public VodContentPricePlanType getPlanType() {
    return planType;
  }

  public String getLabel() {
    return label;
  }

  public long getValidity() {
    return validity;
  }

  public VodContentPriceDto getPriceDto() {
    return priceDto;
  }
}
