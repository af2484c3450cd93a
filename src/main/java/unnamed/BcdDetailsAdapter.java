/*
 * Shows the details list as rows. Each key/value pair from the visitor's details items is bound
 * into a BcdDetailsAdapterHolder, and the last row is flagged. The count and each pair are read
 * from data at call time, so rows follow the current list.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import kotlin.Pair;

public final class BcdDetailsAdapter extends RecyclerView.Adapter {

  private final BcdDetailsVisitor data;

  public BcdDetailsAdapter(@NonNull BcdDetailsVisitor data) {
    super();
    this.data = data;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because every holder this adapter creates comes from createHolder.
    BcdDetailsAdapter.this.onBindViewHolder(((BcdDetailsAdapterHolder)holder), position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return BcdDetailsAdapter.this.createHolder(parent, viewType);
  }

  @Override
  public int getItemCount() {
    return data.getDetails().getItems().size();
  }

  public void onBindViewHolder(@NonNull BcdDetailsAdapterHolder holder, int position) {
    Pair<String, String> item = data.getDetails().getItems().get(position);
    // The third argument is true only for the last row: with three items, only position 2 gets
    // true.
    holder.bindData(item.getFirst(),item.getSecond(),position == getItemCount() - 1);
  }

  @NonNull
  public BcdDetailsAdapterHolder createHolder(@NonNull ViewGroup parent, int viewType) {
    return new BcdDetailsAdapterHolder(ContextHelper.inflateInto(parent, R.layout.bcd_details_view_item, false));
  }
}
