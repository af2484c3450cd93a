package unnamed;

/**
 * The screen that hosts a channel toolbar and receives its events.
 */
public interface ToolbarHost extends ScreenRouter {
}
