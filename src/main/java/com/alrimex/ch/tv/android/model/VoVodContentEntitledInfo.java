package com.alrimex.ch.tv.android.model;

import android.support.annotation.NonNull;

/**
 * The user's current right to watch a VOD content: when it ends (ms), its type and status. Without
 * a right the content gets the null info (isNullable).
 */
public final class VoVodContentEntitledInfo {

  public static final Companion Companion = new Companion();

  private static final VoVodContentEntitledInfo NULL_INFO = new VoVodContentEntitledInfo(0L, "", "");

  private final long validityStop;
  @NonNull
  private final String type;
  @NonNull
  private final String status;

  public VoVodContentEntitledInfo(long validityStop, @NonNull String type, @NonNull String status) {
    this.validityStop = validityStop;
    this.type = type;
    this.status = status;
  }

  public long getValidityStop() {
    return validityStop;
  }

  @NonNull
  public String getType() {
    return type;
  }

  @NonNull
  public String getStatus() {
    return status;
  }

  /**
   * The end of the time to start watching. The entitlement data carries no such deadline, so none
   * is known (0).
   */
  public long getFirstPlayUntil() {
    return 0L;
  }

  public boolean isNullable() {
    return this == NULL_INFO;
  }

  public static final class Companion {
    private Companion() {
    }

    @NonNull
    public VoVodContentEntitledInfo createNullEntitledInfo() {
      return NULL_INFO;
    }
  }
}
