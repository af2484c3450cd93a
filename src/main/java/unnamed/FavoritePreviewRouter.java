package unnamed;

/**
 * The favourite preview screen's modules (the preview router, the mini player) and the presenters
 * they serve register here under the type they are known by.
 */
public interface FavoritePreviewRouter extends
        MiniPlayerContract.Router {

    void registerModule(@android.support.annotation.NonNull Object module, @android.support.annotation.NonNull Class<?> type);
}
