package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * The view a details screen is opened from (a cover image): its size seeds the opening animation.
 */
public final class ViewWrapper {

  @NonNull
  private final View view;

  public ViewWrapper(@NonNull View view) {
    this.view = view;
  }

  @NonNull
  public View getView() {
    return view;
  }

  public int getWidth() {
    return view.getWidth();
  }

  public int getHeight() {
    return view.getHeight();
  }
}
