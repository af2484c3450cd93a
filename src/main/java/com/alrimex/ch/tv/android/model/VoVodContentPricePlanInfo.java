package com.alrimex.ch.tv.android.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The price plan a VOD content is offered under: its type (VodContentPricePlanType's TVOD, SVOD,
 * EST), label, validity of the right in seconds, price, and the channel of an SVOD plan (null when
 * none). A content without a plan gets the null plan (isNullable).
 */
public final class VoVodContentPricePlanInfo {

  public static final Companion Companion = new Companion();

  private static final VoVodContentPricePlanInfo NULL_PLAN = new VoVodContentPricePlanInfo("", "", 0L, null, null, null);

  @NonNull
  private final String planType;
  @NonNull
  private final String label;
  private final long validity;
  @Nullable
  private final Double amount;
  @Nullable
  private final String currency;
  @Nullable
  private final String channelId;

  public VoVodContentPricePlanInfo(@NonNull String planType, @NonNull String label, long validity,
                                   @Nullable Double amount, @Nullable String currency, @Nullable String channelId) {
    this.planType = planType;
    this.label = label;
    this.validity = validity;
    this.amount = amount;
    this.currency = currency;
    this.channelId = channelId;
  }

  /** A plan of no channel (a VOD content's own plan). */
  public VoVodContentPricePlanInfo(@NonNull String planType, @NonNull String label, long validity,
                                   @Nullable Double amount, @Nullable String currency) {
    this(planType, label, validity, amount, currency, null);
  }

  @NonNull
  public String getPlanType() {
    return planType;
  }

  @NonNull
  public String getLabel() {
    return label;
  }

  public long getValidity() {
    return validity;
  }

  @Nullable
  public Double getAmount() {
    return amount;
  }

  @Nullable
  public String getCurrency() {
    return currency;
  }

  @Nullable
  public String getChannelId() {
    return channelId;
  }

  public boolean isNullable() {
    return this == NULL_PLAN;
  }

  public static final class Companion {
    private Companion() {
    }

    @NonNull
    public VoVodContentPricePlanInfo createNullPricePlanInfo() {
      return NULL_PLAN;
    }
  }
}
