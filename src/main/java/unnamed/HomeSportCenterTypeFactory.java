/*
 * Declares the type-factory overload that gives sport center items their view type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HomeSportCenterTypeFactory extends TypeFactory {

    public int type(@NotNull HomeSportCenterAssetVisitor asset);
}
