/*
 * Lists a series' detail rows as label and value pairs taken from the details model. A full bind
 * shows both parts of a pair. updateDetails sends text payloads to the first three rows, so a
 * partial rebind keeps each label and replaces only the value. Every bind tells the holder whether
 * its row is the final one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class SerieDetailsAdapter extends RecyclerView.Adapter<BcdDetailsAdapterHolder> {

  private final VodBcdSerieDetailsVisitor detailsVisitor;
  private final int itemCount;

  public SerieDetailsAdapter(@NotNull VodBcdSerieDetailsVisitor data) {
    Intrinsics.checkParameterIsNotNull(data, "data");
    detailsVisitor = data;
    // The row count is read once here, so rows added to the list later are not counted.
    itemCount = detailsVisitor.getDetails().getItems().size();
  }

  @Override
  public int getItemCount() {
    return itemCount;
  }

  @Override
  public void onBindViewHolder(@NotNull BcdDetailsAdapterHolder holder, int position, @NotNull List<Object> payloads) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Intrinsics.checkParameterIsNotNull(payloads, "payloads");
    if (payloads.isEmpty()) {
      // With no payloads the base class falls back to the two-argument bind, which draws the full
      // pair.
      super.onBindViewHolder(holder, position, payloads);
    } else {
      // Partial rebind: only the value text sent through updateDetails changes
      Iterator iterator = payloads.iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        // Payload objects of any other type are skipped; several text payloads for one row bind in
        // turn, leaving the last one shown.
        if (element instanceof TextPayload) {
          bindSeasonItem(holder, position, ((TextPayload) element).getText());
        }
      }
    }
  }

  @Override
  public void onBindViewHolder(@NotNull BcdDetailsAdapterHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Pair<String, String> item = detailsVisitor.getDetails().getItems().get(position);
    // The third argument is true only for the row at itemCount - 1, for example row 4 of 5.
    holder.bindData(item.getFirst(), item.getSecond(), position == getItemCount() - 1);
  }

  @Override
  @NotNull
  public BcdDetailsAdapterHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Context context = ContextHelper.getContext((View) parent);
    // Passing false leaves attaching the row view to the RecyclerView.
    View v = LayoutInflater.from(context).inflate(R.layout.bcd_serie_details_item, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(v, "LayoutInflater.from(pare\u2026ails_item, parent, false)");
    return new BcdDetailsAdapterHolder(v);
  }

  public final void updateDetails(@NotNull String genre, @NotNull String release, @NotNull String ageRating) {
    Intrinsics.checkParameterIsNotNull(genre, "genre");
    Intrinsics.checkParameterIsNotNull(release, "release");
    Intrinsics.checkParameterIsNotNull(ageRating, "ageRating");
    // Rows 0, 1 and 2 receive genre, release and age rating in that order.
    notifyItemChanged(0, new TextPayload(genre));
    notifyItemChanged(1, new TextPayload(release));
    notifyItemChanged(2, new TextPayload(ageRating));
  }

  private final void bindSeasonItem(BcdDetailsAdapterHolder holder, int position, String text) {
    holder.bindData(detailsVisitor.getDetails().getItems().get(position).getFirst(), text, position == getItemCount() - 1);
  }
}
