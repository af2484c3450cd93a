package unnamed;

import android.support.annotation.NonNull;

/**
 * On a tablet the sections of the details list are parted by empty space of the given height.
 */
public final class TabletDividerCreator implements VodBcdUiDividerCreator {

  private final int height;

  public TabletDividerCreator(int height) {
    this.height = height;
  }

  @NonNull
  @Override
  public ViewVisitor createDivider() {
    return new BcdSpaceVisitor(height);
  }
}
