package com.alrimex.ch.tv.android.network.dto.vod;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import unnamed.AgeRatingDto;

/**
 * A season of a VOD series (GET /vod/seasons, and the seasons of GET /vod/series/{serieId}).
 * Holds the plain fields of the answer; the image and age-rating lists are read where their DTOs
 * are.
 */
public class VodSeasonDto {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("seasonNumber")
    private int seasonNumber;
    @SerializedName("year")
    private String year;
    @SerializedName("country")
    private String country;
    @SerializedName("genres")
    private List<VodGenresDto> genres;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("mediumDescription")
    private String mediumDescription;
    @SerializedName("longDescription")
    private String longDescription;
    @SerializedName("episodeCount")
    private int episodeCount;
    @SerializedName("serieId")
    private String serieId;

    public String getSerieId() {
        return serieId == null ? "" : serieId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getSeasonNumber() {
        return seasonNumber;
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

    public String getShortDescription() {
        return shortDescription;
    }

    public String getMediumDescription() {
        return mediumDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    @SerializedName("imageAssets")
    private List<Map<String, String>> images;
    @SerializedName("ageRatings")
    private List<AgeRatingDto> ageRatings;

    public List<Map<String, String>> getImages() {
        return images;
    }

    public List<AgeRatingDto> getAgeRating() {
        return ageRatings;
    }
}
