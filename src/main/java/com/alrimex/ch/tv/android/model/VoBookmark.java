package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmField;
import kotlin.Metadata;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.StringCompanionObject;
import unnamed.StringExtensions;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\r\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \u001d2\u00020\u0001:\u0001\u001dB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B9\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u0006\u0012\b\b\u0002\u0010\u000b\u001a\u00020\f\u0012\b\b\u0002\u0010\r\u001a\u00020\f\u00a2\u0006\u0002\u0010\u000eJ\b\u0010\u0018\u001a\u00020\tH\u0016J\u0018\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u00032\u0006\u0010\u001c\u001a\u00020\tH\u0016R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u0011\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0010R\u0011\u0010\r\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R\u0011\u0010\n\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0010R\u0011\u0010\b\u001a\u00020\t\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0016R\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0013\u00a8\u0006\u001e"},
   d2 = {"Lcom/alrimex/ch/tv/android/model/VoBookmark;", "Landroid/os/Parcelable;", "source", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "assetExternalId", "", "assetType", "playPositionSec", "", "mode", "timeStamp", "", "foreignAssetId", "(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;JJ)V", "getAssetExternalId", "()Ljava/lang/String;", "getAssetType", "getForeignAssetId", "()J", "getMode", "getPlayPositionSec", "()I", "getTimeStamp", "describeContents", "writeToParcel", "", "dest", "flags", "Companion", "app_tbwRelease"}
)
public final class VoBookmark implements Parcelable {
   public static final VoBookmark.Companion Companion = new VoBookmark.Companion((DefaultConstructorMarker)null);
   @NonNull
   private final String assetExternalId;
   @NonNull
   private final String assetType;
   @NonNull
   private final String mode;
   private final int playPositionSec;
   private final long timeStamp;
   private final long foreignAssetId;
   private static final VoBookmark INVALID;
   @JvmField
   @NonNull
   public static final Parcelable.Creator<VoBookmark> CREATOR;

   /** The bookmark of a content never played, for Kotlin callers (VoBookmark.createNullBookmark()). */
   @NonNull
   public static VoBookmark createNullBookmark() {
      return INVALID;
   }

   @NonNull
   public final String getAssetExternalId() {
      return this.assetExternalId;
   }

   @NonNull
   public final String getAssetType() {
      return this.assetType;
   }

   @NonNull
   public final String getMode() {
      return this.mode;
   }

   public final int getPlayPositionSec() {
      return this.playPositionSec;
   }

   public final long getTimeStamp() {
      return this.timeStamp;
   }

   public final long getForeignAssetId() {
      return this.foreignAssetId;
   }

   public VoBookmark(@NonNull String assetExternalId, @NonNull String assetType, int playPositionSec, @NonNull String mode, long timeStamp, long foreignAssetId) {
      Intrinsics.checkParameterIsNotNull(assetExternalId, "assetExternalId");
      Intrinsics.checkParameterIsNotNull(assetType, "assetType");
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      this.assetExternalId = assetExternalId;
      this.assetType = assetType;
      this.playPositionSec = playPositionSec;
      this.mode = mode;
      this.timeStamp = timeStamp;
      this.foreignAssetId = foreignAssetId;
   }

   // bits 0x10 and 0x20 of defaultsMask reset timeStamp and foreignAssetId to 0
   public VoBookmark(String assetExternalId, String assetType, int playPositionSec, String mode, long timeStamp, long foreignAssetId, int defaultsMask, DefaultConstructorMarker marker) {
      this(assetExternalId, assetType, playPositionSec, mode, (defaultsMask & 16) != 0 ? 0L : timeStamp, (defaultsMask & 32) != 0 ? 0L : foreignAssetId);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NonNull Parcel dest, int flags) {
      Intrinsics.checkParameterIsNotNull(dest, "dest");
      dest.writeString(this.assetExternalId);
      dest.writeString(this.assetType);
      dest.writeInt(this.playPositionSec);
      dest.writeString(this.mode);
      dest.writeLong(this.timeStamp);
      dest.writeLong(this.foreignAssetId);
   }

   public VoBookmark(@NonNull Parcel source) {
      Intrinsics.checkParameterIsNotNull(source, "source");
      String assetExternalId = source.readString();
      Intrinsics.checkExpressionValueIsNotNull(assetExternalId, "source.readString()");
      String assetType = source.readString();
      Intrinsics.checkExpressionValueIsNotNull(assetType, "source.readString()");
      int playPositionSec = source.readInt();
      String mode = source.readString();
      Intrinsics.checkExpressionValueIsNotNull(mode, "source.readString()");
      this.assetExternalId = assetExternalId;
      this.assetType = assetType;
      this.playPositionSec = playPositionSec;
      this.mode = mode;
      this.timeStamp = source.readLong();
      this.foreignAssetId = source.readLong();
   }

   static {
      INVALID = new VoBookmark(StringExtensions.empty(StringCompanionObject.INSTANCE), StringExtensions.empty(StringCompanionObject.INSTANCE), 0, StringExtensions.empty(StringCompanionObject.INSTANCE), 0L, 0L, 32, (DefaultConstructorMarker)null);
      CREATOR = (Parcelable.Creator)(new Parcelable.Creator<VoBookmark>() {
         @Override
         @NonNull
         public VoBookmark createFromParcel(@NonNull Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new VoBookmark(source);
         }

         @Override
         @NonNull
         public VoBookmark[] newArray(int size) {
            return new VoBookmark[size];
         }
      });
   }

   @Metadata(
      k = 1,
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\t\u001a\u00020\u0005R\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\n"},
      d2 = {"Lcom/alrimex/ch/tv/android/model/VoBookmark$Companion;", "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lcom/alrimex/ch/tv/android/model/VoBookmark;", "INVALID", "getINVALID", "()Lcom/alrimex/ch/tv/android/model/VoBookmark;", "createNullBookmark", "app_tbwRelease"}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private final VoBookmark getINVALID() {
         return VoBookmark.INVALID;
      }

      @NonNull
      public final VoBookmark createNullBookmark() {
         return this.getINVALID();
      }
   }
}
