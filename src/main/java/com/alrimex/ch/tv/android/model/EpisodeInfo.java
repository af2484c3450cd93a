/*
 * Holds the episode details of a broadcast as mapped from JSON by Gson, and passes them between
 * Android components as a Parcelable. The episode number and season are ints, while the total and
 * the part are kept as strings. writeToParcel and the private Parcel constructor share one fixed
 * field order.
 */
package com.alrimex.ch.tv.android.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * Object containing info of an episode
 */
public class EpisodeInfo implements Parcelable {

    private static final String KEY_ORIGINAL_TITLE = "originalTitle";
    private static final String KEY_CURRENT = "current";
    private static final String KEY_TOTAL = "total";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SEASON = "season";
    private static final String KEY_PART = "part";
    private static final String KEY_RERUN = "rerun";

    @SerializedName(value = KEY_ORIGINAL_TITLE)
    private String episodeOriginalTitle;
    /**
     * Numeric, unlike episodeTotal, so a missing value reads as 0.
     */
    @SerializedName(value = KEY_CURRENT)
    private int episodeCurrent;
    @SerializedName(value = KEY_TOTAL)
    private String episodeTotal;
    @SerializedName(value = KEY_TITLE)
    private String episodeTitle;
    @SerializedName(value = KEY_SEASON)
    private int episodeSeason;
    @SerializedName(value = KEY_PART)
    private String episodePart;
    @SerializedName(value = KEY_RERUN)
    private boolean episodeRerun;

    public EpisodeInfo() {
    }

    //Getters & Setters
    public String getEpisodeOriginalTitle() {
        return episodeOriginalTitle;
    }

    public void setEpisodeOriginalTitle(String episodeOriginalTitle) {
        this.episodeOriginalTitle = episodeOriginalTitle;
    }

    public int getEpisodeCurrent() {
        return episodeCurrent;
    }

    public void setEpisodeCurrent(int episodeCurrent) {
        this.episodeCurrent = episodeCurrent;
    }

    public String getEpisodeTotal() {
        return episodeTotal;
    }

    public void setEpisodeTotal(String episodeTotal) {
        this.episodeTotal = episodeTotal;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public int getEpisodeSeason() {
        return episodeSeason;
    }

    public void setEpisodeSeason(int episodeSeason) {
        this.episodeSeason = episodeSeason;
    }

    public String getEpisodePart() {
        return episodePart;
    }

    public void setEpisodePart(String episodePart) {
        this.episodePart = episodePart;
    }

    public boolean isEpisodeRerun() {
        return episodeRerun;
    }

    public void setEpisodeRerun(boolean episodeRerun) {
        this.episodeRerun = episodeRerun;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes must match the reads in the Parcel constructor exactly; strings
     * and ints are not tagged, so any shift misreads every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.episodeOriginalTitle);
        dest.writeInt(this.episodeCurrent);
        dest.writeString(this.episodeTotal);
        dest.writeString(this.episodeTitle);
        dest.writeInt(this.episodeSeason);
        dest.writeString(this.episodePart);
        // The rerun flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.episodeRerun ? (byte) 1 : (byte) 0);
    }

    /**
     * Private and reached only through CREATOR; it reads the same seven values in the order
     * writeToParcel wrote them.
     */
    private EpisodeInfo(Parcel in) {
        this.episodeOriginalTitle = in.readString();
        this.episodeCurrent = in.readInt();
        this.episodeTotal = in.readString();
        this.episodeTitle = in.readString();
        this.episodeSeason = in.readInt();
        this.episodePart = in.readString();
        this.episodeRerun = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild EpisodeInfo objects and arrays of them from a parcel.
     */
    public static final Parcelable.Creator<EpisodeInfo> CREATOR = new Parcelable.Creator<EpisodeInfo>() {
        @Override
        public EpisodeInfo createFromParcel(Parcel source) {
            return new EpisodeInfo(source);
        }

        @Override
        public EpisodeInfo[] newArray(int size) {
            return new EpisodeInfo[size];
        }
    };
}
