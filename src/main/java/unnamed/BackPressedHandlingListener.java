package unnamed;

/**
 * A screen part that may handle the back key before its host does.
 */
public interface BackPressedHandlingListener {

    /**
     * @return true when the back press was handled here and the host must not act on it
     */
    boolean onBackPressed();
}
