package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The league chips of a sport's overview ("all leagues" first); the selected one is marked, a
 * click selects a league.
 */
public final class LeaguesAdapter extends RecyclerView.Adapter<LeaguesAdapter.LeagueHolder> {
    private final List<SportCenterLeagueDisplayObject> leagues;
    private final CheckItemSelectionCommand checkSelection;
    private final EvaluateSelectedPositionCommand selectedPos;
    private final OnItemClickCommand itemClick;

    public LeaguesAdapter(@NonNull List<SportCenterLeagueDisplayObject> leagues, @NonNull CheckItemSelectionCommand checkSelection,
                          @NonNull EvaluateSelectedPositionCommand selectedPos, @NonNull OnItemClickCommand itemClick) {
        this.leagues = leagues;
        this.checkSelection = checkSelection;
        this.selectedPos = selectedPos;
        this.itemClick = itemClick;
    }

    @Override
    public LeagueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeagueHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sportcenter_sports_selection_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LeagueHolder holder, final int position) {
        holder.name.setText(leagues.get(position).getName());
        holder.itemView.setSelected(checkSelection.execute(position, selectedPos.execute()));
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
        return leagues.size();
    }

    static final class LeagueHolder extends RecyclerView.ViewHolder {
        final TextView name;

        LeagueHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
