package unnamed;

/**
 * Presentation layer interface used for the favorite edit feature.
 *
 */
public interface FavoriteEditPresenter extends MvpLegacyPresenter<FavoriteEditView>,
											   MediatorPresenterBridge<FavoriteEditView, MvpBaseState>,
											   ComponentLifecycleCallbackListener,
											   BackPressListenerInjector {
}
