/*
 * Adds the view-type overload that HomeEpgsAssetVisitor.type dispatches to.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HomeEpgsTypeFactory extends TypeFactory {
    int type(@NotNull HomeEpgsAssetVisitor asset);
}
