package unnamed;

/**
 * Marks a view or presenter that follows the lifecycle of the screen component hosting it.
 */
public interface ComponentLifecycleCallbackListener {
}
