package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.ContentType;

/**
 * A click on "how to watch" of a details row: the id of the content (or the episode's stream) and
 * its kind, from which the web page of the offer is built.
 */
public final class BcdHowToWatchData {

  @NonNull
  private final String id;
  @NonNull
  private final ContentType contentType;

  public BcdHowToWatchData(@NonNull String id, @NonNull ContentType contentType) {
    this.id = id;
    this.contentType = contentType;
  }

  @NonNull
  public String getId() {
    return id;
  }

  @NonNull
  public ContentType getContentType() {
    return contentType;
  }
}
