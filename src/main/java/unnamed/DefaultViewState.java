package unnamed;

/**
 * The view state an MVP activity is attached with when it saves nothing of its own.
 */
public class DefaultViewState implements MvpBaseState {
}
