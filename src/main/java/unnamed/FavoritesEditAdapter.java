package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;
import java.util.ArrayList;
import java.util.List;

/**
 * The channels of a favourite editor (edit and search screens), each with a check box that tells
 * whether the channel is in the list. A tap toggles it and reports the row to the listener; a
 * checked row is drawn in the selection colour.
 */
public class FavoritesEditAdapter extends RecyclerView.Adapter<FavoritesEditAdapter.WrapperHolder> {
    private static final ImageKeyFactory imageKeyFactory = new ImageKeyFactory();

    private final List<ChannelWrapper> items = new ArrayList<>();
    private final FunctionalWrapperClickListener listener;
    private final int selectedColor;
    private final int normalColor;

    public FavoritesEditAdapter(PlatformResourcesProvider resources, List<ChannelWrapper> items,
                                FunctionalWrapperClickListener listener) {
        this.items.addAll(items);
        this.listener = listener;
        this.selectedColor = resources.getColor(R.color.secondary_green);
        this.normalColor = resources.getColor(R.color.grey_light);
    }

    public void setData(List<ChannelWrapper> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setItems(List<ChannelWrapper> data) {
        setData(data);
    }

    /**
     * Shows the channel of the given row unchecked (it was taken out of the list elsewhere).
     */
    public void dismissItem(ChannelWrapper wrapper) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getChannel().equals(wrapper.getChannel())) {
                items.get(i).setChecked(false);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public WrapperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_channel_checkable, parent, false);
        return new WrapperHolder(view);
    }

    @Override
    public void onBindViewHolder(final WrapperHolder holder, int position) {
        final ChannelWrapper wrapper = items.get(position);
        holder.titleView.setText(wrapper.getChannel().getName());
        holder.checkBox.setChecked(wrapper.isChecked());
        holder.itemView.setBackgroundColor(wrapper.isChecked() ? selectedColor : normalColor);
        ThemeOption theme = ThemeOption.valueOf(NetstreamApplication.dependencyFactory.getSelectionLogoThemeName());
        ImageLoader.load(holder.logoView, new ImageRequest2(imageKeyFactory.create(wrapper.getChannel().getExternalId()), theme),
                R.drawable.channel_placeholder_default, R.drawable.channel_placeholder_default);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrapper.setChecked(!wrapper.isChecked());
                notifyItemChanged(holder.getAdapterPosition());
                listener.onWrapperClick(wrapper);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class WrapperHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView titleView;
        final ImageView logoView;

        WrapperHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.channelCheckbox);
            titleView = (TextView) itemView.findViewById(R.id.channelTitle);
            logoView = (ImageView) itemView.findViewById(R.id.channelLogo);
        }
    }
}
