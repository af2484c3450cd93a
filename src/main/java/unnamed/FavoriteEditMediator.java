package unnamed;

/**
 * Mediator interface for the favorite edit feature.
 *
 */
public interface FavoriteEditMediator
		extends Mediator, ComponentLifecycleCallbackListener, BackPressListenerInjector {
}
