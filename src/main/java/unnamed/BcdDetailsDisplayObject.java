package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

import kotlin.Pair;

/**
 * The details section of a details screen: rows of title and value, and the description.
 */
public final class BcdDetailsDisplayObject {

  @NonNull
  private final List<Pair<String, String>> items;
  @NonNull
  private final String description;

  public BcdDetailsDisplayObject(@NonNull List<Pair<String, String>> items, @NonNull String description) {
    this.items = items;
    this.description = description;
  }

  @NonNull
  public List<Pair<String, String>> getItems() {
    return items;
  }

  @NonNull
  public String getDescription() {
    return description;
  }
}
