/*
 * Adapter for the season cards. Each bound card gets a click listener that gives an interceptor
 * the currently selected position and the clicked one and asks whether to consume the click.
 * Clicks it does not consume go to the item click command, and the interceptor's callback redraws
 * the old and new cards.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

import android.view.View;

import java.util.List;

public final class SeasonsAdapter extends DisplayDataAdapter {

  private final EvaluateSelectedPositionCommand selectPosition;
  private final OnItemClickCommand itemClick;
  private final ItemClickInterceptor interceptor;

  public SeasonsAdapter(@NotNull TypeFactory factory, @NotNull List<ViewVisitor> models, @NotNull EvaluateSelectedPositionCommand selectPos, @NotNull OnItemClickCommand itemClick) {
    super(factory, models);
    Intrinsics.checkParameterIsNotNull(factory, "factory");
    Intrinsics.checkParameterIsNotNull(models, "models");
    Intrinsics.checkParameterIsNotNull(selectPos, "selectPos");
    Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
    this.selectPosition = selectPos;
    this.itemClick = itemClick;
    // The interceptor takes a Kotlin one-argument function; the Object overload unboxes the Number
    // to an int, delegates to the typed overload and returns Unit as Kotlin expects.
    this.interceptor = new ItemClickInterceptor((Function1) (new Function1() {
      public Object invoke(Object p1) {
        this.invoke(((Number) p1).intValue());
        return Unit.INSTANCE;
      }

      public final void invoke(int pos) {
        onItemClicked(pos);
      }
    }));
  }

  @Override
  public void onBindViewHolder(@NotNull AdapterViewHolder<ViewVisitor> holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    super.onBindViewHolder(holder, position);
    // The click is forwarded only when the interceptor does not consume it
    holder.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
      public final void onClick(View it) {
        // The selected position is read at click time, while position is the one captured when
        // this card was bound.
        if (!interceptor.intercept(selectPosition.execute(), position)) {
          itemClick.execute(position);
        }
      }
    }));
  }

  /**
   * Redraws the card selected so far and the clicked one, so the highlight moves.
   */
  private void onItemClicked(int position) {
    notifyItemChanged(selectPosition.execute());
    notifyItemChanged(position);
  }
}
