/*
 * Groups the pagination screen's interfaces: a presenter built on PaginationCallbacks, a view that
 * appends one page of models, and a configurator that opens the Bcd view with offsets.
 */
package unnamed;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.animation.BcdAnimationArgs;

import java.util.List;

public interface PaginationContract
{
  public static abstract interface Presenter extends PaginationCallbacks
  {
  }

  public static abstract interface View
  {
    public abstract void insertNewPageData(List<? extends ViewVisitor> models);
  }

  public static abstract interface OpenBcdConfigurator
  {
    public abstract int calculateBcdExitAnimationTopOffset();

    public abstract void openBcd(ViewWrapper v, OpenBcdArgs args, BcdAnimationArgs animation);

    public abstract int calculateStatusBarHeight();
  }
}
