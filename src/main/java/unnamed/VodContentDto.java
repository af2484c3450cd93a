package unnamed;

import com.alrimex.ch.tv.android.network.dto.vod.VodGenresDto;
import com.google.gson.annotations.SerializedName;

import com.alrimex.ch.tv.android.model.Bookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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

    @SerializedName("imageAssets")
    private List<Map<String, String>> images;
    @SerializedName("videoAssets")
    private List<VodContentVideoAssetDto> videoAssets;
    @SerializedName("contributions")
    private List<VodContentContiributionDto> contributions;
    @SerializedName("ageRatings")
    private List<AgeRatingDto> ageRatings;
    @SerializedName("pricePlans")
    private List<VodContentPricePlanDto> pricePlans;
    @SerializedName("bookmark")
    private Bookmark bookmark;

    public List<Map<String, String>> getImages() {
        return images == null ? Collections.emptyList() : images;
    }

    /** The feature and trailer assets; VodContentVideoAssetAdapter gives null for other kinds. */
    public List<VodContentVideoAssetDto> getVideoAssets() {
        List<VodContentVideoAssetDto> assets = new ArrayList<>();
        if (videoAssets != null) {
            for (VodContentVideoAssetDto asset : videoAssets) {
                if (asset != null) {
                    assets.add(asset);
                }
            }
        }
        return assets;
    }

    public List<VodContentContiributionDto> getContributions() {
        return contributions == null ? Collections.emptyList() : contributions;
    }

    public List<AgeRatingDto> getAgeRatings() {
        return ageRatings == null ? Collections.emptyList() : ageRatings;
    }

    public List<VodContentPricePlanDto> getPricePlans() {
        return pricePlans == null ? Collections.emptyList() : pricePlans;
    }

    /** The user's bookmark, or an empty one when the content has none. */
    public Bookmark getBookmark() {
        return bookmark == null ? Bookmark.createBookmark() : bookmark;
    }

    @SerializedName("series")
    private List<VodContentSerieInformationDto> serieInformation;

    /** Where the content stands in its series (an episode's number); empty when it has none. */
    public List<VodContentSerieInformationDto> getSerieInformation() {
        return serieInformation == null ? Collections.<VodContentSerieInformationDto>emptyList() : serieInformation;
    }
}
