/*
 * Declares no members of its own; only joins three inherited view contracts.
 */
package unnamed;

public interface FavoritePreviewView extends
        BackPressListenerInjector,
        ComponentLifecycleCallbackListener,
        MvpView {
}
