package unnamed;

/**
 * Marker for the view side of a presenter: activities, fragments and custom views implement it.
 */
public interface MvpView {
}
