package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * What the VOD player needs to play a content: its external id and title, the duration (ms), the
 * video asset to stream, the bookmark to resume from and the end of the right to watch (0 when
 * unbounded). A trailer has no bookmark and no validity.
 */
public final class VoVodStreamingData implements Parcelable {

  public static final Companion Companion = new Companion();

  @NonNull
  private final String externalId;
  @NonNull
  private final String title;
  private final long duration;
  @NonNull
  private final String videoAssetExternalId;
  @NonNull
  private final VoBookmark bookmark;
  private final long validityTimeStamp;

  public VoVodStreamingData(@NonNull String externalId, @NonNull String title, long duration,
                            @NonNull String videoAssetExternalId, @NonNull VoBookmark bookmark,
                            long validityTimeStamp) {
    this.externalId = externalId;
    this.title = title;
    this.duration = duration;
    this.videoAssetExternalId = videoAssetExternalId;
    this.bookmark = bookmark;
    this.validityTimeStamp = validityTimeStamp;
  }

  private VoVodStreamingData(@NonNull Parcel source) {
    this(source.readString(), source.readString(), source.readLong(), source.readString(),
        (VoBookmark) source.readParcelable(VoBookmark.class.getClassLoader()), source.readLong());
  }

  @NonNull
  public String getExternalId() {
    return externalId;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  public long getDuration() {
    return duration;
  }

  @NonNull
  public String getVideoAssetExternalId() {
    return videoAssetExternalId;
  }

  @NonNull
  public VoBookmark getBookmark() {
    return bookmark;
  }

  public long getValidityTimeStamp() {
    return validityTimeStamp;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(externalId);
    dest.writeString(title);
    dest.writeLong(duration);
    dest.writeString(videoAssetExternalId);
    dest.writeParcelable(bookmark, flags);
    dest.writeLong(validityTimeStamp);
  }

  public static final Creator<VoVodStreamingData> CREATOR = new Creator<VoVodStreamingData>() {
    @Override
    public VoVodStreamingData createFromParcel(Parcel source) {
      return new VoVodStreamingData(source);
    }

    @Override
    public VoVodStreamingData[] newArray(int size) {
      return new VoVodStreamingData[size];
    }
  };

  public static final class Companion {
    private Companion() {
    }

    /** A trailer: played from the start, with no bookmark and no validity end. */
    @NonNull
    public VoVodStreamingData createTrailerData(@NonNull String externalId, @NonNull String title,
                                                long trailerDuration, @NonNull String streamingId) {
      return new VoVodStreamingData(externalId, title, trailerDuration, streamingId,
          VoBookmark.Companion.createNullBookmark(), 0L);
    }
  }
}
