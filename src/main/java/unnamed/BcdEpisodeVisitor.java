package unnamed;

import android.support.annotation.NonNull;

import kotlin.jvm.functions.Function1;

/**
 * One episode of the selected season, with the check telling whether its info section is open.
 */
public final class BcdEpisodeVisitor implements BcdViewVisitor {

  @NonNull private final EpisodeItem data;
  @NonNull private final Function1<String, Boolean> lockCheck;

  public BcdEpisodeVisitor(@NonNull EpisodeItem data, @NonNull Function1<String, Boolean> lockCheck) {
    this.data = data;
    this.lockCheck = lockCheck;
  }

  @NonNull public EpisodeItem data() { return data; }

  @NonNull public Function1<String, Boolean> lockCheck() { return lockCheck; }

  @Override
  public int type(@NonNull TypeFactory typeFactory) {
    return ((SerieTypeFactory) typeFactory).getEpisodeType(this);
  }
}
