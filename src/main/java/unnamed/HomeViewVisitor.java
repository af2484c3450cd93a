/*
 * Marker subtype of ViewVisitor for home-screen widgets; it adds no members.
 */
package unnamed;

public interface HomeViewVisitor extends ViewVisitor {
}
