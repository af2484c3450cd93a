package com.alrimex.ch.tv.android.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * An episode of a VOD series season: its ids, number, title and description, duration and watched
 * progress, whether it is entitled (with the entitlement and price-plan info), its bookmark, the
 * video asset to stream and the time the bookmark stays valid until.
 */
public final class VoVodSeasonEpisode {
  @NonNull
  private final String externalId;
  @NonNull
  private final String title;
  private final int number;
  @NonNull
  private final String desc;
  private final long duration;
  private final int progress;
  private final boolean entitled;
  @NonNull
  private final VoVodContentEntitledInfo entitlementInfo;
  @NonNull
  private final VoVodContentPricePlanInfo pricePlanInfo;
  @Nullable
  private final VoBookmark bookmark;
  @NonNull
  private final String streamingId;
  private final long validityTimeStamp;

  public VoVodSeasonEpisode(@NonNull String externalId, @NonNull String title, int number, @NonNull String desc,
                            long duration, int progress, boolean entitled,
                            @NonNull VoVodContentEntitledInfo entitlementInfo,
                            @NonNull VoVodContentPricePlanInfo pricePlanInfo, @Nullable VoBookmark bookmark,
                            @NonNull String streamingId, long validityTimeStamp) {
    this.externalId = externalId;
    this.title = title;
    this.number = number;
    this.desc = desc;
    this.duration = duration;
    this.progress = progress;
    this.entitled = entitled;
    this.entitlementInfo = entitlementInfo;
    this.pricePlanInfo = pricePlanInfo;
    this.bookmark = bookmark;
    this.streamingId = streamingId;
    this.validityTimeStamp = validityTimeStamp;
  }

  @NonNull
  public String getExternalId() {
    return externalId;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  public int getNumber() {
    return number;
  }

  @NonNull
  public String getDesc() {
    return desc;
  }

  public long getDuration() {
    return duration;
  }

  public int getProgress() {
    return progress;
  }

  public boolean getEntitled() {
    return entitled;
  }

  @NonNull
  public VoVodContentEntitledInfo getEntitlementInfo() {
    return entitlementInfo;
  }

  @NonNull
  public VoVodContentPricePlanInfo getPricePlanInfo() {
    return pricePlanInfo;
  }

  @Nullable
  public VoBookmark getBookmark() {
    return bookmark;
  }

  @NonNull
  public String getStreamingId() {
    return streamingId;
  }

  public long getValidityTimeStamp() {
    return validityTimeStamp;
  }
}
