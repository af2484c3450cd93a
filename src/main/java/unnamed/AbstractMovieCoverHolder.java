package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.model.ContentType;

/**
 * The header row of a phone details list, under the cover image that flies with the app bar: the
 * row shows its own (collapsed) cover only while the flying one is hidden, and its title moves
 * aside as far as the flying cover reaches.
 */
public abstract class AbstractMovieCoverHolder<T> extends AdapterViewHolder<T> {

    public AbstractMovieCoverHolder(@NonNull View view, @NonNull ViewGroup parent) {
        super(view);
    }

    public void setCoverVisibility(boolean visible) {
        itemView.findViewById(R.id.movieCoverCollapsed).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** maxScrollVisible: the right edge of the flying cover (its width and padding), in pixels. */
    public void changeLayoutParams(int maxScrollVisible) {
        View title = itemView.findViewById(R.id.movieTitle);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        if (lp.leftMargin != maxScrollVisible) {
            lp.leftMargin = maxScrollVisible;
            title.setLayoutParams(lp);
        }
    }

    /** Title, subtitle and collapsed cover; a movie (asset) cover has the movie placeholder, others the poster's. */
    protected final void bind(@NonNull String coverImageUrl, @NonNull String title, @NonNull ContentType contentType,
                              @NonNull String subtitle) {
        ((TextView) itemView.findViewById(R.id.movieTitle)).setText(title);
        ((TextView) itemView.findViewById(R.id.movieSubtitle)).setText(subtitle);
        int placeholder = contentType == ContentType.ASSET ? R.drawable.vector_placeholder_movie_cover : R.drawable.placeholder_poster;
        ImageLoader.load((ImageView) itemView.findViewById(R.id.movieCoverCollapsed), new ImageRequestSimple(coverImageUrl),
            placeholder, placeholder);
    }

    protected final void setLogo(@NonNull String url, @NonNull ThemeOption theme) {
        ImageLoader.load((ImageView) itemView.findViewById(R.id.movieLogo), new ImageRequest2(url, theme), 0, 0);
    }

    /** The flag is inverted: true hides the how-to-watch button. */
    protected final void setHowToWatchThisBtn(boolean hide, @NonNull String text) {
        TextView howToWatch = (TextView) itemView.findViewById(R.id.howToWatch);
        howToWatch.setText(text);
        howToWatch.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
