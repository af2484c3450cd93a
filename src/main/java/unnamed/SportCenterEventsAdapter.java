/*
 * Shows sport-center events in a RecyclerView, each row with title, start time and subtitle, cover
 * image, participants, live and rented markers, and a progress bar while the event runs. The
 * constructor builds one scaled group icon and one click callback that every row shares. Each
 * ViewHolder passes its clicked position to that callback, which maps the display object back to a
 * domain object and executes the action built by the action factory. A rebind whose payloads hold
 * an EventsTimeUpdater refreshes only the progress bar instead of rebinding the whole row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SportCenterEventsAdapter extends RecyclerView.Adapter<SportCenterEventsAdapter.ViewHolder> {

    private final SportCenterActionFactory actionFactory;
    private final SportCenterEventDisplayObjectMapper mapper;
    private final List<SportCenterEventDisplayObject> events;
    private final Function1<Integer, Unit> internalClickListener;
    /**
     * Decoded and scaled once in the constructor and shared by every row, so binding never decodes
     * the bitmap again.
     */
    private final BitmapDrawable imageDrawable;
    /**
     * Read from a dimension resource and used as both width and height of the scaled icon, and
     * passed on to the participants binder.
     */
    private final int imageSize;

    public SportCenterEventsAdapter(@NonNull final Context context,
                                    @NonNull final List<SportCenterEventDisplayObject> events,
                                    @NonNull final SportCenterActionFactory actionFactory) {
        this.events = events;
        this.actionFactory = actionFactory;
        imageSize = ResourceUtils.getDimensionSize(context, R.dimen.sportcenter_event_image_size);
        final Bitmap imageBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_bcd_group);
        imageDrawable = new BitmapDrawable(context.getResources(),
                Bitmap.createScaledBitmap(imageBitmap, imageSize, imageSize, true));
        mapper = new SportCenterEventDisplayObjectMapper();
        // The position indexes the same events list the rows are bound from; the adapter keeps the
        // caller's list, so clicks and rows both follow its current contents.
        internalClickListener = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(final Integer position) {
                actionFactory.createOpenBcdAction(mapper.convertToDomain(events.get(position))).execute();
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bindData(events.get(position), imageDrawable, imageSize);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position, @NonNull final List<Object> payloads) {
        // A non-empty payload list never triggers a full bind: the first payload whose class is
        // exactly EventsTimeUpdater updates the progress and ends the loop, and if none matches,
        // nothing is rebound.
        if (!payloads.isEmpty()) {
            for (final Object payload : payloads) {
                if (payload.getClass().equals(EventsTimeUpdater.class)) {
                    final EventsTimeUpdater timeUpdater = payload instanceof EventsTimeUpdater ? ((EventsTimeUpdater) payload) : null;
                    if (timeUpdater != null) {
                        holder.updateProgress(events.get(position), timeUpdater.getTime());
                    }
                    return;
                }
            }
            return;
        }
        // With no payloads, the base class routes to the two-argument onBindViewHolder, which
        // binds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(ContextHelper.getContext(parent)).inflate(R.layout.sportcenter_events_item, parent, false);
        return new ViewHolder(view, internalClickListener);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * ViewHolder is used to change data, stored in {@link #itemView}
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull final View view, @NonNull final Function1<? super Integer, Unit> itemClickListener) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The position is read when the click happens, so it reflects the row's
                    // current place in the adapter rather than the position it was bound at.
                    itemClickListener.invoke(getAdapterPosition());
                }
            });
        }

        public final void bindData(@NonNull final SportCenterEventDisplayObject event, @NonNull final Drawable imageDrawable, final int imageSize) {
            DateTextBinder.bindTitle((TextView) itemView.findViewById(R.id.eventTitle), event.getTitle(), event.isHighlighted());
            ((TextView) itemView.findViewById(R.id.eventDescription)).setText(TimeUtils.formatWithPattern(event.getStartTime(), "HH:mm") + " | " + event.getSubtitle());
            setCoverImage(event);
            DateTextBinder.bindParticipants((TextView) itemView.findViewById(R.id.participantsImage), event.getParticipants(), event.getParticipantsLabel(), imageDrawable, imageSize);
            DateTextBinder.bindLive((TextView) itemView.findViewById(R.id.eventLive), event.getStartTime(), event.getEndTime());
            DateTextBinder.bindRented((TextView) itemView.findViewById(R.id.eventRented), event.isRented());
            // Uses the current wall-clock time, so a row bound during its event shows progress at
            // once without waiting for a time-updater payload.
            showProgress(event, System.currentTimeMillis());
        }

        /**
         * Unlike showProgress, this passes no progress drawable, so only the progress value is
         * refreshed on timed updates.
         */
        public final void updateProgress(@NonNull final SportCenterEventDisplayObject event, final long time) {
            if (TimeUtils.isBetween(event.getStartTime(), event.getEndTime(), time)) {
                DateTextBinder.bindProgress((ProgressBar) itemView.findViewById(R.id.eventProgress),
                        event.getStartTime(), event.getEndTime(), time);
            }
        }

        /**
         * When the image URL is null, a load still running for the row's previous event is
         * cancelled and the ImageView is cleared.
         */
        private void setCoverImage(SportCenterEventDisplayObject event) {
            final String coverImage = event.getSportImageUrl();
            if (coverImage != null) {
                ImageLoader.load((ImageView) itemView.findViewById(R.id.sportImage), coverImage);
            } else {
                final ImageView sportImage = (ImageView) itemView.findViewById(R.id.sportImage);
                Glide.with(sportImage.getContext()).clear(sportImage);
                sportImage.setImageDrawable(null);
            }
        }

        private void showProgress(final SportCenterEventDisplayObject event, final long time) {
            // The bar is bound only while the time is between start and end; for example, an event
            // from 10:00 to 11:00 checked at 10:30 gets progress, and one checked at 11:30 leaves
            // the bar untouched.
            if (TimeUtils.isBetween(event.getStartTime(), event.getEndTime(), time)) {
                DateTextBinder.bindProgress((ProgressBar) itemView.findViewById(R.id.eventProgress),
                        event.getStartTime(), event.getEndTime(), time, R.drawable.layerlist_bcd_progress_running);
            }
        }
    }
}
