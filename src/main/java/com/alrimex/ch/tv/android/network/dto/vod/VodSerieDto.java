package com.alrimex.ch.tv.android.network.dto.vod;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A VOD series with its seasons (GET /vod/series/{serieId}). Holds the plain fields of the
 * answer; the image list is read where its DTO is.
 */
public class VodSerieDto {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("year")
    private String year;
    @SerializedName("country")
    private String country;
    @SerializedName("genres")
    private List<VodGenresDto> genres;
    @SerializedName("seasons")
    private List<VodSeasonDto> seasons;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getCountry() {
        return country;
    }

    public List<VodGenresDto> getGenres() {
        return genres;
    }

    public List<VodSeasonDto> getSeasons() {
        return seasons;
    }

    @SerializedName("imageAssets")
    private List<Map<String, String>> images;

    public List<Map<String, String>> getImages() {
        return images;
    }
}
