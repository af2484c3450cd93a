/*
 * Wraps the isFragmentViewIsActive getter of VodMyMoviesContract.View as a Kotlin property
 * reference, kept as the single INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KProperty0;

// Property reference to isFragmentViewIsActive.
final class FragmentViewActiveProperty extends PropertyReference0 {
    public static final KProperty0 INSTANCE;

    @Override
    public String getName() {
        return "isFragmentViewIsActive";
    }

    @Override
    public String getSignature() {
        // JVM getter name plus descriptor: no parameters, boolean result.
        return "<get-isFragmentViewIsActive>()Z";
    }

    @Override
    public Object get() {
        // Reads the flag by casting the bound receiver to the view.
        return ((VodMyMoviesContract.View) getBoundReceiver()).isFragmentViewIsActive();
    }

    static {
        KProperty0 property = new FragmentViewActiveProperty();
        INSTANCE = property;
    }


}
