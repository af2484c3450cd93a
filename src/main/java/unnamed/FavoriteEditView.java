package unnamed;

/**
 * The view of the favorite edit feature; its presenter calls nothing on it.
 */
public interface FavoriteEditView extends MvpView {
}
