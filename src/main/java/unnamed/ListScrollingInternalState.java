package unnamed;

/**
 * The kept scrolling positions of a list's rows (ListScrollingInternalStateImpl holds them), the
 * state a list screen's presenter keeps across a new view.
 */
public interface ListScrollingInternalState extends MvpBaseState {
}
