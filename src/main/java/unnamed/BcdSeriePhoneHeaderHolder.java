/*
 * Binds a series header in the phone layout. The base holder fills the cover, title and subtitle.
 * A delegate built on the same view takes genre, release and age rating. Both action buttons get
 * one background resource, and the logo is set. As the season-swap callback, the holder lets later
 * calls show or hide the how-to-watch button after bind has run.
 */
package unnamed;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import android.view.View;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.core.widget.button.FontButton;
import com.alrimex.ch.tv.android.model.ContentType;

/**
 * The type Vod bcd serie phone header holder.
 */
public final class BcdSeriePhoneHeaderHolder
        extends AbstractMovieCoverHolder<VodBcdSeriePhoneHeaderVisitor>
        implements SeasonSwapCallback {
    /**
     * Instantiates a new Vod bcd serie phone header holder.
     *
     * @param view                 the view
     * @param parent               the parent
     * @param btnBg                the btn bg
     */
    public BcdSeriePhoneHeaderHolder(@NonNull final View view, @NonNull final ViewGroup parent,
                              @DrawableRes final int btnBg) {
        super(view, parent);

        // A drawable resource id, applied to both the play and how-to-watch buttons on every bind,
        // since the holder can be rebound to other items.
        buttonBackground = btnBg;
        delegate = new BcdPhoneHeaderHolderDelegate(view);
    }

    @Override
    public void bind(@NonNull final VodBcdSeriePhoneHeaderVisitor item, final int position) {
        final BcdPhoneHeaderBaseDisplayObject header = item.getHeader().getDisplayObject();

        // ContentType.SEASON is passed for every header this holder binds, whatever the item
        // holds.
        bind(header.getCover(), header.getTitle(), ContentType.SEASON, header.getSubtitle());
        delegate.bind(header.getGenre(), header.getRelease(), header.getAgeRating());
        // The bind-time state comes from the header model. Later season swaps reach the same
        // button through changeHowToWatchBtnVisibility.
        changeHowToWatchBtnVisibility(item.getHeader().getHowToWatchVisible(), item.getHeader().getHowToWatchText());

        // Play is hidden here but still gets its background two lines down, so it is styled if
        // other code shows it.
        ViewVisibilityKt.toGone(itemView.<FontButton>findViewById(R.id.play));
        itemView.<FontButton>findViewById(R.id.howToWatch).setBackgroundResource(buttonBackground);
        itemView.<FontButton>findViewById(R.id.play).setBackgroundResource(buttonBackground);

        setLogo(item.getHeader().getLogo(), item.getHeader().getLogoTheme());
        setLogo(header.getLogo(), ThemeOption.dark);
    }

    @Override
    public void changeHowToWatchBtnVisibility(
            final boolean show,
            @NonNull final String text) {
        // The helper receives the negated flag, so show=true arrives as false.
        setHowToWatchThisBtn(!show, text);
    }

    private final int buttonBackground;
    private final BcdPhoneHeaderHolderDelegate delegate;
}
