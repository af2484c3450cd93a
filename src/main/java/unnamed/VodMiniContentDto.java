package unnamed;

import com.alrimex.ch.tv.android.network.dto.vod.VodGenresDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A VOD movie or series as the lists return it (GET /vod/select, /vod/search, /vod/series).
 * Holds the plain fields of the answer; the image list is read where its DTO is.
 */
public class VodMiniContentDto {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("genres")
    private List<VodGenresDto> genres;
    @SerializedName("type")
    private String type;
    @SerializedName("imageAssets")
    private List<Map<String, String>> imageAssets;
    @SerializedName("series")
    private List<Map<String, String>> series;

    public VodMiniContentDto() {
    }

    /** A content with only its id, type and title (a placeholder for a missing list entry). */
    public VodMiniContentDto(String id, String type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<VodGenresDto> getGenres() {
        return genres;
    }

    public String getType() {
        return type;
    }

    /** An episode's season (the seasonId of its series entry), its parent; empty for other contents. */
    public String getSeasonId() {
        String seasonId = series == null || series.isEmpty() ? null : series.get(0).get("seasonId");
        return seasonId != null ? seasonId : "";
    }

    /** The id of the first image of type POSTER, null when there is none. */
    public String getPosterImageId() {
        if (imageAssets != null) {
            for (Map<String, String> image : imageAssets) {
                if ("POSTER".equals(image.get("type"))) {
                    return image.get("id");
                }
            }
        }
        return null;
    }
}
