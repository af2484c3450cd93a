package unnamed;

/**
 * The tablet favourites screen: the lists on one side, the chosen list's channels beside them.
 */
public interface FavoriteView extends MvpView {

    /** Shows the channels of the list with this id in the preview pane. */
    void updateFavoritePreviewList(long id);
}
