package unnamed;

import android.support.annotation.NonNull;

/**
 * One item of a visitor-driven list: asks the list's type factory for its view type, which is
 * also the layout the adapter inflates for it.
 */
public interface ViewVisitor {

  int type(@NonNull TypeFactory typeFactory);
}
