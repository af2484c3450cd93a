/*
 * ViewVisitor subtype shared by the VOD row visitors.
 */
package unnamed;

public interface VodViewVisitor extends ViewVisitor {
}
