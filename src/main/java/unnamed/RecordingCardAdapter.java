/*
 * Binds cursor rows of recordings to selectable card views in a RecyclerView. The base cursor
 * adapter calls onCreateViewHolder and bindCursor; each holder maps its row to a Recording and
 * fills title, subtitle, overlay, icons, poster and channel logo. An optional Plan switches the
 * subtitle to season and episode numbers and lets the title come from the row's episode title.
 * Selection goes through a shared MultiSelector, and clicks are passed to an optional
 * RecordingListener after the selector sees them.
 */
package unnamed;
import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SwappingHolder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.EpisodeInfo;
import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.ui.views.AutoResizeTextView;
import com.alrimex.ch.tv.android.ui.views.TintableImageView;

public class RecordingCardAdapter extends CursorRecyclerAdapter {
    private static final String LOG_TAG = TagLogger.makeTag(RecordingCardAdapter.class);
    private static final Drawable PLACEHOLDER_DRAWABLE;
    private static final String TITLE_PLACEHOLDER;
    private static final String CHANNEL_PLACEHOLDER;

    static {
        Resources resources = NetstreamApplication.getInstance().getResources();
        PLACEHOLDER_DRAWABLE = ViewUtils.getDrawable(NetstreamApplication.getAppContext(),
                R.drawable.placeholder_card);
        TITLE_PLACEHOLDER = resources.getString(R.string.card_title_placeholder);
        CHANNEL_PLACEHOLDER = resources.getString(R.string.card_subtitle_placeholder);
    }

    /**
     * One key factory per adapter, shared by all its holders.
     */
    private final ImageKeyFactory urlBuilder = new ImageKeyFactory();
    private final MultiSelector selectionHandler;
    /**
     * Null when built through the two-argument constructor; holders test it to choose the subtitle
     * and title.
     */
    private final Plan plan;

    private RecordingListener listener;

    @Override
    public void bindCursor(RecyclerView.ViewHolder holder, Cursor cursor) {
        // Every holder comes from createRecordingViewHolder, so the cast holds for holders this
        // adapter creates.
        bindRecording((RecordingViewHolder) holder, cursor);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordingViewHolder(parent, viewType);
    }

    public RecordingCardAdapter(Cursor cursor, MultiSelector selectionHandler, Plan plan) {
        super(cursor);
        this.selectionHandler = selectionHandler;
        this.plan = plan;
    }

    public RecordingCardAdapter(Cursor cursor, MultiSelector selectionHandler) {
        this(cursor, selectionHandler, null);
    }

    public void bindRecording(RecordingViewHolder holder, Cursor cursor) {
        holder.bind(cursor);
    }

    public RecordingViewHolder createRecordingViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_card, parent, false);
        return new RecordingViewHolder(view, urlBuilder);
    }

    public void setListener(RecordingListener listener) {
        this.listener = listener;
    }

    public interface RecordingListener {
        void onRecordingClick(Recording recording);

        void onHolderLongClick(SwappingHolder holder);
    }

    class RecordingViewHolder extends SwappingHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ImageKeyFactory urlBuilder;

        private CardView card;
        private TextView titleView;
        private TextView subtitleView;
        private AutoResizeTextView episodeTitleView;
        private TintableImageView tintedIcon;
        private ImageView statusIcon;
        private ImageView posterView;
        private ImageView channelLogo;
        private ImageView favoriteIcon;

        private Recording recording;

        // Dims the poster while the recording is scheduled or over quota.
        private final RequestListener<Drawable> imageListener = new BaseImageLoadListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                // A state other than SCHEDULED or OVER_QUOTA gives alpha 1; those two states give
                // 0.25.
                if (recording != null) {
                    Recording.RecordingState recordingState = recording.getState();
                    boolean isWatched = recordingState != Recording.RecordingState.SCHEDULED &&
                            recordingState != Recording.RecordingState.OVER_QUOTA;
                    posterView.setAlpha(isWatched ? 1f : 0.25f);
                }
                // Returning false lets the loader still put the image into the view.
                return false;
            }
        };

        RecordingViewHolder(View view, ImageKeyFactory urlBuilder) {
            super(view, RecordingCardAdapter.this.selectionHandler);
            this.urlBuilder = urlBuilder;

            view.setOnClickListener(this);
            view.setLongClickable(true);
            view.setOnLongClickListener(this);

            card = (CardView) view.findViewById(R.id.card_view);
            titleView = (TextView) view.findViewById(R.id.recycler_title);
            // The time view serves as the subtitle here and holds either a date or season and
            // episode text.
            subtitleView = (TextView) view.findViewById(R.id.recycler_time);

            episodeTitleView = (AutoResizeTextView) view.findViewById(R.id.recycler_overlay_text);

            tintedIcon = (TintableImageView) view.findViewById(R.id.recycler_tintable_icon);
            statusIcon = (ImageView) view.findViewById(R.id.recycler_status_icon);
            posterView = (ImageView) view.findViewById(R.id.item_poster);
            channelLogo = (ImageView) view.findViewById(R.id.item_channel_logo);
            favoriteIcon = (ImageView) view.findViewById(R.id.recycler_favorite_icon);
        }

        @Override
        public void onClick(View v) {
            // The selector sees the tap first; the listener then receives the recording from the
            // latest bind.
            selectionHandler.tapSelection(this);
            if (listener != null) {
                listener.onRecordingClick(recording);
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
            super.setActivated(activated);
            favoriteIcon.setVisibility(activated ? View.VISIBLE : View.GONE);
            card.setForeground(activated ? ViewUtils.getDrawable(NetstreamApplication.getAppContext(), R.drawable.placeholder_card) :
                    ViewUtils.getDrawable(NetstreamApplication.getAppContext(), R.drawable.selectable_background));
        }

        void bind(Cursor cursor) {
            // This must come first, since every step below and the poster callback read this
            // field; a recycled holder replaces its previous recording here.
            recording = RecordingMapper.readRecording(cursor);
            bindSubtitle();
            bindTitle(cursor);
            // The overlay names the recording and its channel (the placeholders where the row has
            // none); it shows for OVER_QUOTA recordings.
            String title = recording.getTitle();
            String channelName = recording.getChannel().getName();
            StringUtils.appendBoldLabel(episodeTitleView, TextUtils.isEmpty(title) ? TITLE_PLACEHOLDER : title,
                    TextUtils.isEmpty(channelName) ? CHANNEL_PLACEHOLDER : channelName);
            episodeTitleView.setVisibility(
                    recording.getState() == Recording.RecordingState.OVER_QUOTA ? View.VISIBLE : View.GONE);
            // The tablet icon follows the channel's availability flag rather than a cursor column.
            tintedIcon.setVisibility(recording.getChannel().isOnTabletAvailable() ? View.VISIBLE : View.GONE);
            // Watched state comes straight from the cursor rather than from the mapped recording.
            statusIcon.setVisibility(isUnwatched(cursor) ? View.VISIBLE : View.GONE);
            bindPoster();
            bindChannelLogo();
        }

        private void bindSubtitle() {
            // Without a plan, the subtitle is always the start date and time; the tablet flag is
            // passed to the formatter.
            if (plan == null) {
                subtitleView.setText(
                        TimeUtils.formatDateTime(recording.getStart(), DeviceUtils.isTablet()));
            } else {
                if (recording.getBroadcast() != null && recording.getBroadcast().getEpisodeInfo() != null) {
                    EpisodeInfo episode = recording.getBroadcast().getEpisodeInfo();
                    // Season and episode both 0 count as no episode data and fall back to the
                    // date.
                    if (episode.getEpisodeSeason() == 0 && episode.getEpisodeCurrent() == 0) {
                        subtitleView.setText(
                                TimeUtils.formatDateTime(recording.getStart(), DeviceUtils.isTablet()));
                    } else {
                        // For example, season 2 and episode 5 give "S02 E05".
                        subtitleView.setText(String.format("S%1$02d E%2$02d",
                                episode.getEpisodeSeason(), episode.getEpisodeCurrent()));
                    }
                } else {
                    subtitleView.setText(
                            TimeUtils.formatDateTime(recording.getStart(), DeviceUtils.isTablet()));
                }
            }
        }

        private void bindTitle(Cursor cursor) {
            // The column is looked up by name; the index is -1 when the cursor has no such column,
            // which keeps the recording title.
            final String NO_EPISODE = "episode_title";
            int episodePos = cursor.getColumnIndex(NO_EPISODE);
            String title = this.recording.getTitle();
            // With a plan, the title falls back in order: episode title, recording title, plan
            // name. For example, an empty episode title and a title of "News" show "News"; if both
            // are empty, the plan name shows.
            if (plan != null && episodePos != -1) {
                String episodeTitle = cursor.getString(episodePos);
                if (TextUtils.isEmpty(episodeTitle)) {
                    episodeTitle = title;
                }
                if (TextUtils.isEmpty(episodeTitle)) {
                    title = plan.getPlanName();
                } else {
                    title = episodeTitle;
                }
            }
            titleView.setText(title);
        }

        private void bindPoster() {
            // Resets any alpha a recycled holder still carries before the callback sets it for
            // this recording.
            posterView.setAlpha(1f);
            ImageLoader.load(posterView,
                    new ImageRequestSimple(urlBuilder.createKey(recording.getBroadcastExternalId())),
                    R.drawable.placeholder_poster, R.drawable.placeholder_poster, imageListener);
        }

        private void bindChannelLogo() {
            ImageLoader.load(channelLogo,
                    new ChannelLogoRequest(urlBuilder.keyFor(recording.getChannelExternalId())),
                    R.drawable.placeholder_channel_logo, R.drawable.placeholder_channel_logo);
        }

        private boolean isUnwatched(Cursor cursor) {
            // A value of 0 means unwatched; any other value hides the status icon.
            return cursor.getInt(cursor.getColumnIndex("watched")) == 0;
        }
    }
}
