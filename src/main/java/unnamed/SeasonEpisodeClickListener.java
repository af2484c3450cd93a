package unnamed;

import android.support.annotation.NonNull;
import io.reactivex.subjects.PublishSubject;

/**
 * The interface Vo bcd serie season episode click listener.
 */
public interface SeasonEpisodeClickListener {
    /**
     * Sets season episode container click.
     *
     * @param subject the subject
     */
    void setSeasonEpisodeContainerClick(@NonNull final PublishSubject<String> subject);
}
