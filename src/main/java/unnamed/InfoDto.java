package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The sport center's info (GET /sport-center/info): its logo id, name and description.
 */
public class InfoDto {
    @SerializedName("logoId")
    private String logoId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;

    public String getLogoId() {
        return logoId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
