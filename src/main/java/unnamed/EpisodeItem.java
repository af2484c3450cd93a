package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.model.VoBookmark;

/**
 * One episode row of the series details screen, as its holder shows it.
 */
public final class EpisodeItem {

  @NonNull private final String id;
  @NonNull private final String number;
  @NonNull private final String title;
  @NonNull private final String description;
  @NonNull private final String durationText;
  private final int progress;
  private final long duration;
  private final boolean entitled;
  @NonNull private final String streamingId;
  @Nullable private final VoBookmark bookmark;
  private final long validityTimeStamp;

  public EpisodeItem(@NonNull String id, @NonNull String number, @NonNull String title,
                     @NonNull String description, @NonNull String durationText, int progress,
                     long duration, boolean entitled, @NonNull String streamingId,
                     @Nullable VoBookmark bookmark, long validityTimeStamp) {
    this.id = id;
    this.number = number;
    this.title = title;
    this.description = description;
    this.durationText = durationText;
    this.progress = progress;
    this.duration = duration;
    this.entitled = entitled;
    this.streamingId = streamingId;
    this.bookmark = bookmark;
    this.validityTimeStamp = validityTimeStamp;
  }

  @NonNull public String id() { return id; }
  @NonNull public String number() { return number; }
  @NonNull public String title() { return title; }
  @NonNull public String description() { return description; }
  @NonNull public String durationText() { return durationText; }
  public int progress() { return progress; }
  public long duration() { return duration; }
  public boolean entitled() { return entitled; }
  @NonNull public String streamingId() { return streamingId; }
  @Nullable public VoBookmark bookmark() { return bookmark; }
  public long validityTimeStamp() { return validityTimeStamp; }
}
