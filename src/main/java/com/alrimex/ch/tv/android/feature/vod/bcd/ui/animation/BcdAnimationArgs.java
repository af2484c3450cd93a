package com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the cover image of the opened content starts its animation on the details screen (its
 * position and size on the list it was tapped in), where it returns to, and which of the enter and
 * exit animations run. Travels in the details fragment's arguments.
 */
public final class BcdAnimationArgs implements Parcelable {

  private final int imageX;
  private final int imageY;
  private final int imageTopOffset;
  private final int imageWidth;
  private final int imageHeight;
  private final boolean enterAnimationEnabled;
  private final boolean exitAnimationEnabled;

  public BcdAnimationArgs(int imageX, int imageY, int imageTopOffset, int imageWidth, int imageHeight,
                          boolean enterAnimationEnabled, boolean exitAnimationEnabled) {
    this.imageX = imageX;
    this.imageY = imageY;
    this.imageTopOffset = imageTopOffset;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
    this.enterAnimationEnabled = enterAnimationEnabled;
    this.exitAnimationEnabled = exitAnimationEnabled;
  }

  private BcdAnimationArgs(Parcel in) {
    this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0, in.readInt() != 0);
  }

  public int getImageX() {
    return imageX;
  }

  public int getImageY() {
    return imageY;
  }

  public int getImageTopOffset() {
    return imageTopOffset;
  }

  public int getImageWidth() {
    return imageWidth;
  }

  public int getImageHeight() {
    return imageHeight;
  }

  public boolean isEnterAnimationEnabled() {
    return enterAnimationEnabled;
  }

  public boolean isExitAnimationEnabled() {
    return exitAnimationEnabled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(imageX);
    dest.writeInt(imageY);
    dest.writeInt(imageTopOffset);
    dest.writeInt(imageWidth);
    dest.writeInt(imageHeight);
    dest.writeInt(enterAnimationEnabled ? 1 : 0);
    dest.writeInt(exitAnimationEnabled ? 1 : 0);
  }

  public static final Creator<BcdAnimationArgs> CREATOR = new Creator<BcdAnimationArgs>() {
    @Override
    public BcdAnimationArgs createFromParcel(Parcel source) {
      return new BcdAnimationArgs(source);
    }

    @Override
    public BcdAnimationArgs[] newArray(int size) {
      return new BcdAnimationArgs[size];
    }
  };
}
