package unnamed;

import kotlin.properties.ObservableProperty;

/**
 * Describes the "trailerStream" property: b gives its name and c its getter descriptor, which
 * returns a String.
 */
final class TrailerStreamProperty extends ObservableProperty {

    @Override
    public String b() {
        return "trailerStream";
    }


    @Override
    public String c() {
        return "<get-trailerStream>()Ljava/lang/String;";
    }

    public static final fvg INSTANCE = new TrailerStreamProperty();
}
