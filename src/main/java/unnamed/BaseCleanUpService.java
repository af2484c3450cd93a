package unnamed;

/**
 * A service singleton that keeps a context between calls; cleanResources drops it when the
 * session's resources are released.
 */
public abstract class BaseCleanUpService {
    public abstract void cleanResources();
}
