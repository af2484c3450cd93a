package com.alrimex.ch.tv.android.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 2, d1 = {"\0&\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0002\u0010\u001c\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u001a\u001e\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\u0005\u001a\u00020\u0006\u001a\n\u0010\u0007\u001a\u00020\u0006*\u00020\b\u001a\u0010\u0010\t\u001a\u00020\u0002*\b\u0012\u0004\u0012\u00020\n0\u0003\u00a8\u0006\u000b"}, d2 = {"filterSeasonsByEntitlement", "", "", "", "Lcom/alrimex/ch/tv/android/model/VoVodSeason;", "currentlyEntitledWishable", "", "isFirstTimePlay", "Lcom/alrimex/ch/tv/android/model/VoVodContentEntitledInfo;", "joinAge", "Lcom/alrimex/ch/tv/android/model/VoAgeRating;", "app_tbwRelease"})
public final class BcdDomainClassesKt {
  
  public static final boolean isFirstTimePlay(@NotNull() VoVodContentEntitledInfo $receiver) {
    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    return $receiver.isNullable() == false && $receiver.getValidityStop() == $receiver.getFirstPlayUntil();
  }
  
  /** 
   * Returns the external ids of the seasons that are explicitly marked as not currently entitled,
   * or of all seasons when {@code currentlyEntitledWishable} is true.
   */
  @NotNull()
  public static final java.util.List<java.lang.String> filterSeasonsByEntitlement(@NotNull() Iterable<VoVodSeason> $receiver, boolean currentlyEntitledWishable) {
    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    Collection<VoVodSeason> filtered = new ArrayList<>();
    for (VoVodSeason season : $receiver) {
        Boolean currentlyEntitled = season.getCurrentlyEntitled();
        if (currentlyEntitled != null && !currentlyEntitled.booleanValue() || currentlyEntitledWishable) {
            filtered.add(season);
        }
    }
    Collection<java.lang.String> externalIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
    for (VoVodSeason season : filtered) {
        externalIds.add(season.getExternalId());
    }
    return (List<java.lang.String>) externalIds;
  }
  
  @NotNull()
  public static final java.lang.String joinAge(@NotNull() Iterable<VoAgeRating> $receiver) {
    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    return CollectionsKt.joinToString($receiver, ", ", "", "", -1, "...", new Function1<VoAgeRating, java.lang.String>() {
        @NotNull()
        public final java.lang.String invoke(@NotNull() VoAgeRating it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getSystem() + it.getRating();
        }
    });
  }
}
