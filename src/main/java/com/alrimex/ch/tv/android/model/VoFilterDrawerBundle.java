package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmField;
import kotlin.Metadata;
import android.support.annotation.NonNull;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \"2\u00020\u0001:\u0001\"BG\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u0012\u0006\u0010\u0006\u001a\u00020\u0003\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\u0003\u0012\u0006\u0010\n\u001a\u00020\u0003\u0012\u0006\u0010\u000b\u001a\u00020\f\u00a2\u0006\u0002\u0010\rB\u000f\b\u0012\u0012\u0006\u0010\u000e\u001a\u00020\u000f\u00a2\u0006\u0002\u0010\u0010J\b\u0010\u001c\u001a\u00020\u001dH\u0016J\u0018\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u000f2\u0006\u0010!\u001a\u00020\u001dH\u0016R\u0011\u0010\u0006\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014R\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0012R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0012R\u0011\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u0012R\u0011\u0010\n\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\u0012R\u0011\u0010\t\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u0012\u00a8\u0006#"},
   d2 = {"Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "Landroid/os/Parcelable;", "highResolution", "", "mobileChannel", "replayChannel", "abcOrder", "countryCode", "", "upcoming", "unwatched", "favoriteId", "", "(ZZZZLjava/lang/String;ZZJ)V", "in", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "getAbcOrder", "()Z", "getCountryCode", "()Ljava/lang/String;", "getFavoriteId", "()J", "getHighResolution", "getMobileChannel", "getReplayChannel", "getUnwatched", "getUpcoming", "describeContents", "", "writeToParcel", "", "dest", "flags", "Companion", "app_tbwRelease"}
)
public final class VoFilterDrawerBundle implements Parcelable {
   public static final VoFilterDrawerBundle.Companion Companion = new VoFilterDrawerBundle.Companion((DefaultConstructorMarker)null);
   private final boolean highResolution;
   private final boolean mobileChannel;
   private final boolean replayChannel;
   private final boolean abcOrder;
   @NonNull
   private final String countryCode;
   private final boolean upcoming;
   private final boolean unwatched;
   private final long favoriteId;
   private static final VoFilterDrawerBundle INVALID;
   @JvmField
   @NonNull
   public static final Parcelable.Creator<VoFilterDrawerBundle> CREATOR;

   public VoFilterDrawerBundle(@NonNull Parcel parcel, DefaultConstructorMarker marker) {
      this(parcel);
   }

   public final boolean getHighResolution() {
      return this.highResolution;
   }

   public final boolean getMobileChannel() {
      return this.mobileChannel;
   }

   public final boolean getReplayChannel() {
      return this.replayChannel;
   }

   public final boolean getAbcOrder() {
      return this.abcOrder;
   }

   @NonNull
   public final String getCountryCode() {
      return this.countryCode;
   }

   public final boolean getUpcoming() {
      return this.upcoming;
   }

   public final boolean getUnwatched() {
      return this.unwatched;
   }

   public final long getFavoriteId() {
      return this.favoriteId;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NonNull Parcel dest, int flags) {
      Intrinsics.checkParameterIsNotNull(dest, "dest");
      dest.writeByte((byte)(this.highResolution ? 1 : 0));
      dest.writeByte((byte)(this.mobileChannel ? 1 : 0));
      dest.writeByte((byte)(this.replayChannel ? 1 : 0));
      dest.writeByte((byte)(this.abcOrder ? 1 : 0));
      dest.writeString(this.countryCode);
      dest.writeByte((byte)(this.upcoming ? 1 : 0));
      dest.writeByte((byte)(this.unwatched ? 1 : 0));
      dest.writeLong(this.favoriteId);
   }

   public VoFilterDrawerBundle(boolean highResolution, boolean mobileChannel, boolean replayChannel, boolean abcOrder, @NonNull String countryCode, boolean upcoming, boolean unwatched, long favoriteId) {
      Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
      this.highResolution = highResolution;
      this.mobileChannel = mobileChannel;
      this.replayChannel = replayChannel;
      this.abcOrder = abcOrder;
      this.countryCode = countryCode;
      this.upcoming = upcoming;
      this.unwatched = unwatched;
      this.favoriteId = favoriteId;
   }

   private VoFilterDrawerBundle(Parcel parcel) {
      this.highResolution = parcel.readByte() != 0;
      this.mobileChannel = parcel.readByte() != 0;
      this.replayChannel = parcel.readByte() != 0;
      this.abcOrder = parcel.readByte() != 0;
      String countryCode = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(countryCode, "`in`.readString()");
      this.countryCode = countryCode;
      this.upcoming = parcel.readByte() != 0;
      this.unwatched = parcel.readByte() != 0;
      this.favoriteId = parcel.readLong();
   }

   static {
      INVALID = new VoFilterDrawerBundle(false, false, false, false, "", false, false, -1L);
      CREATOR = (Parcelable.Creator)(new Parcelable.Creator<VoFilterDrawerBundle>() {
         @Override
         @NonNull
         public VoFilterDrawerBundle createFromParcel(@NonNull Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new VoFilterDrawerBundle(source, (DefaultConstructorMarker)null);
         }

         @Override
         @NonNull
         public VoFilterDrawerBundle[] newArray(int size) {
            return new VoFilterDrawerBundle[size];
         }
      });
   }

   @Metadata(
      k = 1,
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\t\u001a\u00020\u0005R\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\n"},
      d2 = {"Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle$Companion;", "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "INVALID", "getINVALID", "()Lcom/alrimex/ch/tv/android/model/VoFilterDrawerBundle;", "createNullFilterDrawerBundle", "app_tbwRelease"}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private final VoFilterDrawerBundle getINVALID() {
         return VoFilterDrawerBundle.INVALID;
      }

      @NonNull
      public final VoFilterDrawerBundle createNullFilterDrawerBundle() {
         return this.getINVALID();
      }
   }
}
