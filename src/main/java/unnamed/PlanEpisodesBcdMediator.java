/*
 * Adds no members of its own; it extends BroadcastView under a separate name.
 */
package unnamed;

public interface PlanEpisodesBcdMediator extends BroadcastView {
}
