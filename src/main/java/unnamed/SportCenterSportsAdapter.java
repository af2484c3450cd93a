/*
 * Lists sports in a RecyclerView, each row showing the sport name on a background drawable whose
 * resource id the caller passes in. One click callback is shared by every row: a ViewHolder passes
 * its position, and the callback reads that sport's id, code, name and image URL to build and
 * execute the open-sport-overview action from the action factory.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SportCenterSportsAdapter extends RecyclerView.Adapter<SportCenterSportsAdapter.ViewHolder> {

    private final SportCenterActionFactory actionFactory;
    private final List<SportCenterSportDisplayObject> sports;
    private final Function1<Integer, Unit> internalClickListener;
    /**
     * Kept only to hand to each new ViewHolder, which resolves it into a Drawable.
     */
    private final int drawableResId;

    public SportCenterSportsAdapter(@NonNull final List<SportCenterSportDisplayObject> sports,
                                    @NonNull final SportCenterActionFactory actionFactory,
                                    @DrawableRes final int drawableResId) {
        this.sports = sports;
        this.actionFactory = actionFactory;
        this.drawableResId = drawableResId;
        // The position indexes the caller's sports list, which the adapter keeps rather than
        // copying, so the clicked item is looked up from that list's current contents.
        internalClickListener = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(final Integer position) {
                actionFactory.createOpenSportOverviewUserAction(sports.get(position).getId(), sports.get(position).getCode(), sports.get(position).getName(), sports.get(position).getImageUrl()).execute();
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bindData(sports.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(ContextHelper.getContext(parent)).inflate(R.layout.sportcenter_sports_selection_item, parent, false);
        return new ViewHolder(view, internalClickListener, drawableResId);
    }

    @Override
    public int getItemCount() {
        return sports.size();
    }

    /**
     * ViewHolder is used to change data, stored in {@link #itemView}
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final Drawable drawable;

        public ViewHolder(@NonNull final View view, @NonNull final Function1<? super Integer, Unit> itemClickListener, @DrawableRes final int drawableResource) {
            super(view);
            // Resolved once when the holder is created, so later binds reuse it instead of loading
            // the resource again.
            this.drawable = ResourceUtil.getDrawable(ContextHelper.getContext(view), drawableResource);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The position is taken at click time, so it follows the row's current place
                    // in the adapter.
                    itemClickListener.invoke(getAdapterPosition());
                }
            });
        }

        public final void bindData(@NonNull final SportCenterSportDisplayObject sport) {
            ((TextView) itemView.findViewById(R.id.name)).setText(sport.getName());
            // Set on every bind, so a recycled row always shows this holder's drawable.
            itemView.setBackground(drawable);
        }

    }
}
