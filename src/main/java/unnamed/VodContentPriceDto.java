package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The price of a VOD price plan.
 */
public final class VodContentPriceDto {
  @SerializedName("amount")
  private Double amount;
  @SerializedName("currency")
  private String currency;

  public Double getAmount() {
    return amount;
  }

  public String getCurrency() {
    return currency;
  }
}
