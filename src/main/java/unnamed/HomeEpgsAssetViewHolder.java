package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * A broadcast card in a home screen programme or recordings widget: its title; a tap opens the
 * broadcast's details.
 */
public final class HomeEpgsAssetViewHolder extends AdapterViewHolder<HomeEpgsAssetVisitor> {
    private static final EpgDisplayObjectMapper MAPPER = new EpgDisplayObjectMapper();

    public HomeEpgsAssetViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(@NonNull final HomeEpgsAssetVisitor item, int position) {
        ((TextView) itemView.findViewById(R.id.title)).setText(item.getEpg().getTitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getActionFactory().showBroadcastDetails(MAPPER.convertToDomain(item.getEpg()), 0).execute();
            }
        });
    }
}
