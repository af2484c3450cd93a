package unnamed;

import android.support.annotation.NonNull;

/**
 * On a phone the sections of the details list are parted by a divider line.
 */
public final class PhoneDividerCreator implements VodBcdUiDividerCreator {

  @NonNull
  @Override
  public ViewVisitor createDivider() {
    return new BcdDividerVisitor();
  }
}
