package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A host that hands the back key to the listeners registered with it.
 */
public interface BackPressListenerInjector {

    void registerBackPressListener(@NotNull BackPressedHandlingListener listener);

    void unregisterBackPressListener(@NotNull BackPressedHandlingListener listener);
}
