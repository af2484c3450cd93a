package unnamed;

import com.alrimex.ch.tv.android.network.dto.vod.VodGenresDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A VOD movie or episode with its details (GET /vod/select with the detail fields, GET
 * /vod/seasons/{seasonId}/episodes). Holds the plain fields of the answer; the image, video,
 * contribution, age-rating, series and price-plan lists are read where their DTOs are.
 */
public class VodContentDto {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("genres")
    private List<VodGenresDto> genres;
    @SerializedName("productionCountries")
    private List<String> productionCountries;
    @SerializedName("releaseYear")
    private String releaseYear;
    @SerializedName("synopsisLong")
    private String synopsisLong;
    @SerializedName("synopsisMedium")
    private String synopsisMedium;
    @SerializedName("synopsisShort")
    private String synopsisShort;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<VodGenresDto> getGenres() {
        return genres;
    }

    public List<String> getProductionCountries() {
        return productionCountries;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public String getSynopsisLong() {
        return synopsisLong;
    }

    public String getSynopsisMedium() {
        return synopsisMedium;
    }

    public String getSynopsisShort() {
        return synopsisShort;
    }
}
