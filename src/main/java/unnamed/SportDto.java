package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A sport as GET /sport-center/sports returns it, and as the sport of an event (there with the
 * key of its first image as imageAsset).
 */
public class SportDto {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("images")
    private List<SportImageDto> images;
    @SerializedName("imageAsset")
    private String imageAsset;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SportImageDto> getImages() {
        return images == null ? Collections.<SportImageDto>emptyList() : images;
    }

    public String getImageAsset() {
        return imageAsset;
    }
}
