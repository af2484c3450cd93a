package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * An image of a sport (GET /sport-center/sports): its type (e.g. POSTER) and url.
 */
public class SportImageDto {
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
