/*
 * Binds cursor rows of plan data to selectable card views in a RecyclerView. The base cursor
 * adapter calls onCreateViewHolder and bindCursor; each holder converts its row into a PlanRow in
 * bind and fills text, icons, poster and channel logo from it. A shared MultiSelector drives the
 * activated state, and clicks go first to the selector and then to the optional BroadcastListener.
 * Poster and logo loads are asynchronous, and the poster callback reads the holder's current row
 * to set the poster's alpha.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.ui.views.TintableImageView;
import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SwappingHolder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BroadcastCardAdapter extends CursorRecyclerAdapter {
    private static final String LOG_TAG = TagLogger.makeTag(BroadcastCardAdapter.class);
    private static final Drawable PLACEHOLDER_DRAWABLE;
    private static final int NORMAL_TEXT_COLOR;
    private static final int HIGHLIGHT_TEXT_COLOR;

    static {
        NetstreamApplication ctx = NetstreamApplication.getInstance();
        PLACEHOLDER_DRAWABLE = ViewUtils.getDrawable(NetstreamApplication.getAppContext(),
                R.drawable.placeholder_card);
        NORMAL_TEXT_COLOR = ResourceUtil.getColor(ctx, R.color.white_text);
        HIGHLIGHT_TEXT_COLOR = ResourceUtil.getColor(ctx, R.color.orange_highlight6);
    }

    /**
     * One key factory per adapter, handed to every holder it creates.
     */
    private final ImageKeyFactory urlBuilder = new ImageKeyFactory();
    private final MultiSelector selectionHandler;
    private BroadcastListener listener;

    @Override
    public void bindCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        // Every holder comes from createBroadcastViewHolder, so the cast holds for holders this
        // adapter creates.
        bindBroadcast((BroadcastViewHolder) holder, cursor);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBroadcastViewHolder(parent, viewType);
    }

    public BroadcastCardAdapter(Cursor cursor, MultiSelector selectionHandler) {
        super(cursor);
        this.selectionHandler = selectionHandler;
    }

    public void bindBroadcast(BroadcastViewHolder holder, Cursor cursor) {
        holder.bind(cursor);
    }

    public BroadcastViewHolder createBroadcastViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_card, parent, false);
        // The view type is ignored; every row uses the same card layout.
        return new BroadcastViewHolder(view, urlBuilder);
    }

    public void setListener(BroadcastListener listener) {
        this.listener = listener;
    }

    public interface BroadcastListener {
        /**
         * Receives the PlanRow that bind set most recently on the clicked holder.
         */
        void onBroadcastClick(PlansFragment.PlanRow broadcast);

        void onHolderLongClick(SwappingHolder holder);
    }

    class BroadcastViewHolder extends SwappingHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ImageKeyFactory urlBuilder;

        private CardView card;
        private TextView titleView;
        private TextView subtitleView;
        private TextView timeView;
        private TintableImageView tintedIcon;
        private ImageView statusIcon;
        private ImageView posterView;
        private ImageView channelLogo;
        private ImageView favoriteIcon;

        private PlansFragment.PlanRow broadcast;

        // Dims the poster unless the broadcast ended before the configured time window.
        private final RequestListener<Drawable> imageListener = new BaseImageLoadListener<Drawable>() {
            @Override
            public boolean onResourceReady(
                    Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                    boolean isFirstResource) {
                // getEpgWindowMinutes is in minutes, so it is scaled by 60000 to milliseconds.
                // With 60 minutes, a broadcast that stopped more than 3,600,000 ms ago gets alpha
                // 1 and any later one gets 0.25.
                long lastWatchableTime = System.currentTimeMillis()
                        - NetstreamApplication.dependencyFactory.getEpgWindowMinutes() * 60000L;
                boolean isWatched = broadcast.stopTime < lastWatchableTime;
                posterView.setAlpha(isWatched ? 1f : 0.25f);
                // Returning false lets the loader still put the image into the view.
                return false;
            }
        };

        BroadcastViewHolder(View view, ImageKeyFactory urlBuilder) {
            // Registers with the adapter's selector, which can then change this holder's activated
            // state.
            super(view, BroadcastCardAdapter.this.selectionHandler);
            this.urlBuilder = urlBuilder;

            view.setOnClickListener(this);
            view.setLongClickable(true);
            view.setOnLongClickListener(this);

            card = (CardView) view.findViewById(R.id.card_view);
            titleView = (TextView) view.findViewById(R.id.recycler_title);
            subtitleView = (TextView) view.findViewById(R.id.recycler_subtitle);
            timeView = (TextView) view.findViewById(R.id.recycler_time);
            tintedIcon = (TintableImageView) view.findViewById(R.id.recycler_tintable_icon);
            statusIcon = (ImageView) view.findViewById(R.id.recycler_status_icon);
            posterView = (ImageView) view.findViewById(R.id.item_poster);
            channelLogo = (ImageView) view.findViewById(R.id.item_channel_logo);
            favoriteIcon = (ImageView) view.findViewById(R.id.recycler_favorite_icon);
        }

        @Override
        public void onClick(View v) {
            // The selector sees the tap first; the listener is notified either way.
            selectionHandler.tapSelection(this);
            if (listener != null) {
                listener.onBroadcastClick(broadcast);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                listener.onHolderLongClick(this);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }

        @Override
        public void setActivated(boolean activated) {
            // Activated cards show the favorite icon and a newly loaded placeholder card as
            // foreground. Other cards get a newly loaded selectable background.
            super.setActivated(activated);
            favoriteIcon.setVisibility(activated ? View.VISIBLE : View.GONE);
            card.setForeground(activated ? ViewUtils.getDrawable(NetstreamApplication.getAppContext(), R.drawable.placeholder_card) :
                    ViewUtils.getDrawable(NetstreamApplication.getAppContext(), R.drawable.selectable_background));
        }

        void bind(Cursor cursor) {
            // This must run before the bind steps below and before a poster callback arrives,
            // since they all read this field; a recycled holder overwrites the previous row here.
            broadcast = PlansFragment.PlanRow.fromCursor(cursor);
            bindEpisodeNumber();
            bindTime(broadcast.startTime);
            // The title is set only when the row has a plan.
            if (broadcast.plan != null) {
                titleView.setText(broadcast.plan.getPlanName());
            }
            statusIcon.setVisibility(broadcast.watched ? View.GONE : View.VISIBLE);
            tintedIcon.setVisibility(broadcast.tabletAvailable ? View.VISIBLE : View.GONE);
            bindPoster(broadcast.broadcastId);
            bindChannelLogo(broadcast.channelId);
        }

        private void bindTime(long startTime) {
            // Only positive times are formatted; a time of 0 hides the view.
            if (startTime > 0) {
                timeView.setText(TimeUtils.formatDateTime(startTime));
            }
            timeView.setVisibility(startTime == 0 ? View.GONE : View.VISIBLE);
        }

        private void bindEpisodeNumber() {
            // For example, an episodeCount of 5 shows "(5)" and a count of 0 hides the subtitle;
            // watched rows use the highlight color.
            subtitleView.setText("(" + broadcast.episodeCount + ")");
            subtitleView.setTextColor(broadcast.watched ? HIGHLIGHT_TEXT_COLOR : NORMAL_TEXT_COLOR);
            subtitleView.setVisibility(broadcast.episodeCount == 0 ? View.GONE : View.VISIBLE);
        }

        private void bindPoster(long broadcastId) {
            // Resets any alpha a recycled holder still carries, so the placeholder branch and new
            // loads start fully opaque before the callback dims them.
            posterView.setAlpha(1f);
            // Ids of 0 or below skip the loader and its alpha callback.
            if (broadcastId <= 0) {
                posterView.setImageDrawable(ResourceUtil.getDrawable(posterView.getContext(),
                        R.drawable.placeholder_poster));
            } else {
                ImageLoader.load(posterView,
                        new ImageRequestSimple(urlBuilder.createKey(broadcastId)),
                        R.drawable.placeholder_poster, R.drawable.placeholder_poster, imageListener);
            }
        }

        private void bindChannelLogo(String channelId) {
            // The logo load has no callback, so the logo's alpha is never changed.
            ImageLoader.load(channelLogo,
                    new ChannelLogoRequest(urlBuilder.keyFor(channelId)),
                    R.drawable.placeholder_channel_logo, R.drawable.placeholder_channel_logo);
        }
    }
}
