/*
 * Favorite dialog mediator that also exposes the selected favorite id.
 */
package unnamed;

public interface SingleChannelGuideSelectChannelMediator extends FavoriteDialogMediator {
    long getSelectedFavId();
}
