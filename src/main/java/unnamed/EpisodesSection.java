package unnamed;

import android.support.annotation.NonNull;

/**
 * The series' episodes section: the place the selected season's episodes are inserted after.
 */
public final class EpisodesSection implements BcdViewVisitor {

  @Override
  public int type(@NonNull TypeFactory typeFactory) {
    return ((SerieTypeFactory) typeFactory).getEpisodesType(this);
  }
}
