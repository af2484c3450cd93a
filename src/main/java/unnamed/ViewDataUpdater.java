/*
 * Wraps a view as a one-argument Kotlin function that passes any list it is given to the view's
 * setData and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

final class ViewDataUpdater extends Lambda implements Function1 {
   final SportCenterContract.MyEventsTabletView view;

   public final void applyData(List<? extends SportCenterViewVisitor> it) {
      view.setData(it);
   }

   @Override
   public Object invoke(Object o) {
      this.applyData((List) o);
      return Unit.INSTANCE;
   }

   ViewDataUpdater(SportCenterContract.MyEventsTabletView view) {
      // The arity of 1 tells the Kotlin Lambda base class that invoke takes one argument.
      super(1);
      this.view = view;
   }
}
