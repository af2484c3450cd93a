package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation.BcdAnimationArgs;

/**
 * What the navigator needs to open a VOD details screen: the content to show, the animation from
 * the tapped cover, and that cover's view.
 */
public final class VodOpenBcdNavigatorParams {

  @NonNull
  private final OpenBcdArgs args;
  @NonNull
  private final BcdAnimationArgs animationArgs;
  @NonNull
  private final ViewWrapper view;

  public VodOpenBcdNavigatorParams(@NonNull OpenBcdArgs args, @NonNull BcdAnimationArgs animationArgs, @NonNull ViewWrapper view) {
    this.args = args;
    this.animationArgs = animationArgs;
    this.view = view;
  }

  @NonNull
  public OpenBcdArgs getArgs() {
    return args;
  }

  @NonNull
  public BcdAnimationArgs getAnimationArgs() {
    return animationArgs;
  }

  @NonNull
  public ViewWrapper getView() {
    return view;
  }
}
