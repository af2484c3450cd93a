package unnamed;

/**
 * The presenter of the favourite preview screen (FavoritesEditPreviewActivity); its view is the
 * screen.
 */
public interface FavoritePreviewContract extends ScreenPresenter<FavoritePreviewView, MvpBaseState> {
}
