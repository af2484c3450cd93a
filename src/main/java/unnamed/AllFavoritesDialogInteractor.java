/*
 * Extends the favorite dialog interactor contract with a call that shows the favorites dialog.
 */
package unnamed;

public interface AllFavoritesDialogInteractor extends FavoriteDialogInteractor {
    void showFavorites();
}
