package unnamed;

/**
 * Declares no methods; everything comes from MiniPlayerContract.Router.
 */
public interface FavoritePreviewRouter extends
        MiniPlayerContract.Router {
}
