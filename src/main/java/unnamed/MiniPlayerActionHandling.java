/*
 * Declares one action, closing the mini player, for any class that handles it.
 */
package unnamed;

public interface MiniPlayerActionHandling {
  void closeMiniPlayer();
}
