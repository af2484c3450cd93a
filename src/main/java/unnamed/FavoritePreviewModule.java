package unnamed;

/**
 * The router of the favourite preview screen: the presenters registered on the screen are handed
 * to it, and it becomes their host.
 */
public interface FavoritePreviewModule extends ScreenRouter {
}
