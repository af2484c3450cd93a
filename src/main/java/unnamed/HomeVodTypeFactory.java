/*
 * Gives a VOD asset visitor its integer adapter view type.
 */
package unnamed;

public abstract interface HomeVodTypeFactory extends TypeFactory {
    
    public abstract int type(@org.jetbrains.annotations.NotNull()
    HomeVodAssetVisitor asset);
}
