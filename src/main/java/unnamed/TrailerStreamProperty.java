/*
 * Describes VodBcdNetworkMapper's trailerStream property as a zero-argument property reference;
 * the single shared INSTANCE carries its owner, name and JVM getter signature.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty0;

final class TrailerStreamProperty extends PropertyReference0Impl {
    TrailerStreamProperty() {
        super(VodBcdNetworkMapper.class, "trailerStream", "<get-trailerStream>()Ljava/lang/String;", 0);
    }


    @Override
    public String getName() {
        return "trailerStream";
    }


    @Override
    public String getSignature() {
        return "<get-trailerStream>()Ljava/lang/String;";
    }

    public static final KProperty0 INSTANCE = new TrailerStreamProperty();
}
