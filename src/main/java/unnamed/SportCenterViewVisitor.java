package unnamed;

/**
 * Represents display item visitor for sport center screen.
 */
public interface SportCenterViewVisitor extends ViewVisitor {
}
