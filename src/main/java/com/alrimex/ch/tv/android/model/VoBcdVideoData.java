package com.alrimex.ch.tv.android.model;

import android.support.annotation.NonNull;

/**
 * The video of a VOD content's details: the stream to play, its quality and its runtime (ms).
 */
public final class VoBcdVideoData {
  @NonNull
  private final String stream;
  @NonNull
  private final String quality;
  private final long duration;

  public VoBcdVideoData(@NonNull String stream, @NonNull String quality, long duration) {
    this.stream = stream;
    this.quality = quality;
    this.duration = duration;
  }

  @NonNull
  public String getStream() {
    return stream;
  }

  @NonNull
  public String getQuality() {
    return quality;
  }

  public long getDuration() {
    return duration;
  }
}
