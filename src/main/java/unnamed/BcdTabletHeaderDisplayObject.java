package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoBookmark;

/**
 * The header row of a VOD movie's details on a tablet: its header model, and what its play and
 * how-to-watch buttons need (whether the user may watch it, the buttons' texts, the stream, the
 * duration in ms, the bookmark and the end of the right to watch).
 */
public final class BcdTabletHeaderDisplayObject {

  @NonNull
  private final HeaderModel model;
  private final boolean entitled;
  @NonNull
  private final String playText;
  @NonNull
  private final String howToWatchText;
  @NonNull
  private final String streamingId;
  private final long duration;
  @NonNull
  private final VoBookmark bookmark;
  private final long validityTimeStamp;

  public BcdTabletHeaderDisplayObject(@NonNull HeaderModel model, boolean entitled, @NonNull String playText,
                                      @NonNull String howToWatchText, @NonNull String streamingId, long duration,
                                      @NonNull VoBookmark bookmark, long validityTimeStamp) {
    this.model = model;
    this.entitled = entitled;
    this.playText = playText;
    this.howToWatchText = howToWatchText;
    this.streamingId = streamingId;
    this.duration = duration;
    this.bookmark = bookmark;
    this.validityTimeStamp = validityTimeStamp;
  }

  /** A copy with the fields whose bit is set in mask taken from header, the others from the arguments. */
  @NonNull
  public static BcdTabletHeaderDisplayObject copy$default(@NonNull BcdTabletHeaderDisplayObject header, HeaderModel model,
                                                          boolean entitled, String playText, String howToWatchText,
                                                          String streamingId, long duration, VoBookmark bookmark,
                                                          long validityTimeStamp, int mask, Object marker) {
    return new BcdTabletHeaderDisplayObject((mask & 1) != 0 ? header.model : model,
        (mask & 2) != 0 ? header.entitled : entitled,
        (mask & 4) != 0 ? header.playText : playText,
        (mask & 8) != 0 ? header.howToWatchText : howToWatchText,
        (mask & 16) != 0 ? header.streamingId : streamingId,
        (mask & 32) != 0 ? header.duration : duration,
        (mask & 64) != 0 ? header.bookmark : bookmark,
        (mask & 128) != 0 ? header.validityTimeStamp : validityTimeStamp);
  }

  @NonNull
  public HeaderModel getModel() {
    return model;
  }

  public boolean getEntitled() {
    return entitled;
  }

  @NonNull
  public String getPlayText() {
    return playText;
  }

  @NonNull
  public String getHowToWatchText() {
    return howToWatchText;
  }

  @NonNull
  public String getStreamingId() {
    return streamingId;
  }

  public long getDuration() {
    return duration;
  }

  @NonNull
  public VoBookmark getBookmark() {
    return bookmark;
  }

  public long getValidityTimeStamp() {
    return validityTimeStamp;
  }
}
