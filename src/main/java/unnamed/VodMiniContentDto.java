package unnamed;

import com.alrimex.ch.tv.android.network.dto.vod.VodGenresDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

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

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<VodGenresDto> getGenres() {
        return genres;
    }
}
