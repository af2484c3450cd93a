package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.Pair;

/**
 * Lists the title and value rows of a sport event's details row.
 */
public final class SportCenterDetailsAdapter extends RecyclerView.Adapter<BcdDetailsAdapterHolder> {

    private final Context context;
    private final SportCenterDetailsVisitor data;

    public SportCenterDetailsAdapter(@NonNull Context context, @NonNull SportCenterDetailsVisitor data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public BcdDetailsAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BcdDetailsAdapterHolder(LayoutInflater.from(context).inflate(R.layout.bcd_details_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BcdDetailsAdapterHolder holder, int position) {
        Pair<String, String> item = data.getDetails().getItems().get(position);
        holder.bindData(item.getFirst(), item.getSecond(), position == getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return data.getDetails().getItems().size();
    }
}
