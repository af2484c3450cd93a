/*
 * Lets an implementer be told to change its mini player visibility.
 */
package unnamed;

public interface MiniPlayerInjectable {
    void setMiniPlayerVisibility(int visibility);
}
