package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A row of one sport center event: title, start time and league, sport image, participants, the
 * live and rented marks and the progress while it runs. A click opens the event's details.
 */
public final class SportCenterEventHolder extends AdapterViewHolder<SportCenterEventVisitor> {
    private static final SportCenterEventDisplayObjectMapper MAPPER = new SportCenterEventDisplayObjectMapper();

    public SportCenterEventHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(@NonNull SportCenterEventVisitor item, int position) {
        bindEvent(itemView, item.getEvent(), item.getActionFactory());
    }

    static void bindEvent(@NonNull View itemView, @NonNull final SportCenterEventDisplayObject event,
                          @NonNull final SportCenterActionFactory actionFactory) {
        Context context = itemView.getContext();
        int imageSize = context.getResources().getDimensionPixelSize(R.dimen.sportcenter_event_image_size);
        DateTextBinder.bindTitle((TextView) itemView.findViewById(R.id.eventTitle), event.getTitle(), event.isHighlighted());
        ((TextView) itemView.findViewById(R.id.eventDescription)).setText(
                TimeUtils.formatWithPattern(event.getStartTime(), "HH:mm") + " | " + event.getSubtitle());
        if (event.getSportImageUrl() != null) {
            ImageLoader.load((ImageView) itemView.findViewById(R.id.sportImage), event.getSportImageUrl());
        } else {
            // Cancels a load still running for the row's previous event, then empties the view.
            ImageView sportImage = (ImageView) itemView.findViewById(R.id.sportImage);
            Glide.with(sportImage.getContext()).clear(sportImage);
            sportImage.setImageDrawable(null);
        }
        DateTextBinder.bindParticipants((TextView) itemView.findViewById(R.id.participantsImage), event.getParticipants(),
                event.getParticipantsLabel(), ResourceUtil.getDrawable(context, R.drawable.ic_bcd_group), imageSize);
        DateTextBinder.bindLive((TextView) itemView.findViewById(R.id.eventLive), event.getStartTime(), event.getEndTime());
        DateTextBinder.bindRented((TextView) itemView.findViewById(R.id.eventRented), event.isRented());
        long now = System.currentTimeMillis();
        ProgressBar progress = (ProgressBar) itemView.findViewById(R.id.eventProgress);
        if (TimeUtils.isBetween(event.getStartTime(), event.getEndTime(), now)) {
            DateTextBinder.bindProgress(progress, event.getStartTime(), event.getEndTime(), now, R.drawable.layerlist_bcd_progress_running);
        } else {
            progress.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionFactory.createOpenBcdAction(MAPPER.convertToDomain(event)).execute();
            }
        });
    }
}
