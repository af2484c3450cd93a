package unnamed;

/**
 * A screen state that keeps nothing.
 */
public class EmptyMvpState implements MvpBaseState {
}
