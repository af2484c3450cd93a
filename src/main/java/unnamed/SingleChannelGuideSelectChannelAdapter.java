package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The channels of the channel chooser of the single-channel guide, one row each (logo and name);
 * a tap hands the channel to the click callback.
 */
public class SingleChannelGuideSelectChannelAdapter extends RecyclerView.Adapter<SingleChannelGuideSelectChannelAdapter.ChannelHolder> {
    private static final ImageKeyFactory imageKeyFactory = new ImageKeyFactory();

    private final List<Channel> channels = new ArrayList<>();
    private final Function1<Channel, Unit> clickListener;

    public SingleChannelGuideSelectChannelAdapter(List<Channel> channels, Function1<Channel, Unit> clickListener) {
        this.channels.addAll(channels);
        this.clickListener = clickListener;
    }

    public void setChannels(List<Channel> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_channel, parent, false);
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        final Channel channel = channels.get(position);
        holder.titleView.setText(channel.getName());
        ThemeOption theme = ThemeOption.valueOf(NetstreamApplication.dependencyFactory.getSelectionLogoThemeName());
        ImageLoader.load(holder.logoView, new ImageRequest2(imageKeyFactory.create(channel.getExternalId()), theme),
                R.drawable.channel_placeholder_default, R.drawable.channel_placeholder_default);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.invoke(channel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final ImageView logoView;

        ChannelHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.channelTitle);
            logoView = (ImageView) itemView.findViewById(R.id.channelLogo);
        }
    }
}
