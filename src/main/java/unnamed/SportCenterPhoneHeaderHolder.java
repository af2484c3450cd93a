package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * The header row of a sport event's details: title, time and channel, the wish-list button (its
 * text and state come from the screen, see setWishList) and how to watch for an event neither
 * rented nor on a subscribed channel, play (the sport center's player) for one that is.
 */
public class SportCenterPhoneHeaderHolder extends SimpleAdapterViewHolder<SportCenterHeaderVisitor> {

    public SportCenterPhoneHeaderHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(@NonNull final SportCenterHeaderVisitor item, int position) {
        final SportCenterHeaderDisplayObject header = item.getHeader();
        bind(header.getTitle(), header.getTime() + "  " + header.getChannelName());
        View howToWatch = itemView.findViewById(R.id.howToWatch);
        howToWatch.setVisibility(header.getRented() || header.getSubscribed() ? View.GONE : View.VISIBLE);
        howToWatch.setOnClickListener(v -> item.getActionFactory().createHowToWatchAction().execute());
        View play = itemView.findViewById(R.id.play);
        play.setVisibility(howToWatch.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        play.setOnClickListener(v -> item.getActionFactory().createOpenPlayerAction(
                new SportCenterHeaderDisplayObjectMapper().convertToDomain(header)).execute());
        itemView.findViewById(R.id.wishList).setOnClickListener(
                v -> item.getWishListCommand().wish(!v.isSelected(), header.getExternalId()));
    }

    public final void bind(@NonNull String title) {
        ((TextView) itemView.findViewById(R.id.title)).setText(title);
    }

    public final void bind(@NonNull String title, @NonNull String subtitle) {
        bind(title);
        ((TextView) itemView.findViewById(R.id.eventTime)).setText(subtitle);
    }

    /** The wish-list button's text, whether the event is on the list (selected) and whether it takes a click. */
    public final void setWishList(@NonNull String text, boolean added, boolean enabled) {
        TextView wishList = (TextView) itemView.findViewById(R.id.wishList);
        wishList.setText(text);
        wishList.setSelected(added);
        wishList.setEnabled(enabled);
    }
}
