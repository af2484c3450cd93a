package unnamed;

import android.support.annotation.NonNull;

/**
 * Makes the header item of a series details screen (tablet or phone).
 */
public interface SerieHeaderCreator extends VodBcdUiHeaderCreator {

    @NonNull
    ViewVisitor createBcdHeader(@NonNull String externalId, @NonNull String coverImageUrl,
                                @NonNull String title, @NonNull String genre, @NonNull String country,
                                @NonNull String productionYear, @NonNull String howToWatchBtnText);
}
