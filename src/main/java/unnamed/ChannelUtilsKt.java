package unnamed;

import com.alrimex.ch.tv.android.model.Channel;
import java.util.ArrayList;
import java.util.List;

/**
 * Channel list helpers.
 */
public final class ChannelUtilsKt {

    private ChannelUtilsKt() {
    }

    /**
     * The local ids of the channels, in list order.
     */
    public static List<Long> listOfIds(List<Channel> channels) {
        List<Long> ids = new ArrayList<>(channels.size());
        for (Channel channel : channels) {
            ids.add(channel.getId());
        }
        return ids;
    }

    /**
     * The fullest of a content's descriptions: the long one, else the medium one, else the short
     * one; "" when all are empty.
     */
    public static String extractDescription(String shortText, String mediumText, String longText) {
        if (longText != null && !longText.isEmpty()) {
            return longText;
        }
        if (mediumText != null && !mediumText.isEmpty()) {
            return mediumText;
        }
        return shortText == null ? "" : shortText;
    }
}
