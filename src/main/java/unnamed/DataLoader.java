package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads what the tablet guide (GuideView) draws beside its broadcasts: the channel logos of the
 * shown rows (when the guide shows logos rather than names) and the replay activation of a
 * channel. Each result is handed back on the main thread.
 */
public class DataLoader {

    private static final String logTag = TagLogger.makeTag(DataLoader.class);

    /**
     * Sets the logo-or-name mode on the rows and hands them back at once; when logos are shown,
     * each logo not loaded yet is loaded (in the selection logo theme, as the channel lists do)
     * and the rows are handed back again as each one arrives.
     */
    public void loadChannelRows(final List<ChannelRow> rows, boolean highlightEnabled,
                                final Function1<? super List<ChannelRow>, Unit> callback) {
        for (ChannelRow row : rows) {
            row.setHighlightEnabled(highlightEnabled);
        }
        callback.invoke(rows);
        if (highlightEnabled) {
            return;
        }

        Context context = NetstreamApplication.getAppContext();
        int size = context.getResources().getDimensionPixelSize(R.dimen.channel_icon_size);
        ImageKeyFactory imageKeyFactory = new ImageKeyFactory();
        ThemeOption theme = ThemeOption.valueOf(NetstreamApplication.dependencyFactory.getSelectionLogoThemeName());
        for (ChannelRow row : rows) {
            final String channelId = row.getChannel().getExternalId();
            if (channelId == null || ChannelRow.getLogo(channelId) != null) {
                continue;
            }
            ImageRequest2 request = new ImageRequest2(imageKeyFactory.create(channelId), theme);
            ImageLoader.load(context, request, size, size, new Function1<Drawable, Unit>() {
                @Override
                public Unit invoke(Drawable logo) {
                    TagLogger.debug(logTag, "loadChannelRows# logo loaded for " + channelId);
                    ChannelRow.putLogo(channelId, logo);
                    callback.invoke(rows);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Sets the replay activation time on the channel with this external id and hands the list
     * back.
     */
    public void loadReplayActivation(List<Channel> channels, String channelId, long timeMillis,
                                     Function1<? super List<Channel>, Unit> callback) {
        for (Channel channel : channels) {
            if (channelId != null && channelId.equals(channel.getExternalId())) {
                channel.setReplayActivationDate(timeMillis);
            }
        }
        callback.invoke(channels);
    }
}
