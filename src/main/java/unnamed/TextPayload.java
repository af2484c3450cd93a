package unnamed;

import android.support.annotation.NonNull;

/**
 * Partial-rebind payload carrying a row's new value text.
 */
public final class TextPayload {

  @NonNull private final String text;

  public TextPayload(@NonNull String text) {
    this.text = text;
  }

  @NonNull public String getText() { return text; }
}
