package unnamed;

/**
 * The view of a broadcast details (BCD) panel that loads its content itself (loading, content,
 * error), as the BCD presenters drive it.
 */
public interface BaseBcdLceView extends MvpView {
}
