package com.alrimex.ch.tv.android.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A person credited on a VOD content, with the contribution shown on its details screen (director
 * or actor); the type is null for contributions the screen does not show.
 */
public final class VoBcdContributor {

  @NonNull
  private final String name;
  @Nullable
  private final VoBcdContributionType type;

  public VoBcdContributor(@NonNull String name, @Nullable VoBcdContributionType type) {
    this.name = name;
    this.type = type;
  }

  @NonNull
  public String getName() {
    return name;
  }

  @Nullable
  public VoBcdContributionType getType() {
    return type;
  }
}
