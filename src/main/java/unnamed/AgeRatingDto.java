package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * An age rating of a VOD content: the rating, the country whose system gives it and its text.
 */
public final class AgeRatingDto {
  @SerializedName("rating")
  private String rating = "";
  @SerializedName("country")
  private String country = "";
  @SerializedName("description")
  private String description = "";

  public String getRating() {
    return rating;
  }

  public String getCountry() {
    return country;
  }

  public String getDescription() {
    return description;
  }
}
