package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A person's part in a VOD content: the name and the kind of contribution (actor, director …).
 */
public final class VodContentContiributionDto {
  @SerializedName("name")
  private String name = "";
  @SerializedName("type")
  private String type = "";

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }
}
