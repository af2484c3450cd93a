package unnamed;

/**
 * Tags under which the main screen adds its section fragments.
 */
public final class FragmentTags {
    public static final String FAVORITES = "favorites";

    private FragmentTags() {
    }
}
