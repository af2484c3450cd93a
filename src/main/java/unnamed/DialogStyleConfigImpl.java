package unnamed;

/**
 * The texts of the "how to watch" dialog shown for a broadcast of a channel outside the
 * subscription: the channel is not subscribed, and the positive button leads to the shop.
 */
public class DialogStyleConfigImpl implements DialogStyleConfig {

    @Override
    public int defineMessageText() {
        return R.string.streaming_unsubscribed;
    }

    @Override
    public int definePositiveBtnText() {
        return R.string.vod_bcd_season_subscribe_btn_text;
    }

    @Override
    public int defineTitleText() {
        return R.string.bcd_how_to_watch;
    }
}
