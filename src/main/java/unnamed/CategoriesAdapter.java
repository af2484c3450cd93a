package unnamed;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The horizontal strip of a VOD list's categories: each shows its name on the store's selection
 * background, the selected one marked; a click goes to the item click command.
 */
public final class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryHolder> {

    private final List<VodCategoryDisplayObject> items;
    private final EvaluateSelectedPositionCommand selectPos;
    private final CheckItemSelectionCommand checkSelection;
    private final OnItemClickCommand itemClick;
    @DrawableRes
    private final int selectorBackground;

    public CategoriesAdapter(@NotNull List<VodCategoryDisplayObject> items, @NotNull EvaluateSelectedPositionCommand selectPos,
                             @NotNull CheckItemSelectionCommand checkSelection, @NotNull OnItemClickCommand itemClick,
                             @DrawableRes int selectorBackground) {
        this.items = items;
        this.selectPos = selectPos;
        this.checkSelection = checkSelection;
        this.itemClick = itemClick;
        this.selectorBackground = selectorBackground;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, final int position) {
        holder.name.setText(items.get(position).getName());
        holder.name.setBackgroundResource(selectorBackground);
        holder.itemView.setSelected(checkSelection.execute(position, selectPos.execute()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.execute(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class CategoryHolder extends RecyclerView.ViewHolder {

        final TextView name;

        CategoryHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
