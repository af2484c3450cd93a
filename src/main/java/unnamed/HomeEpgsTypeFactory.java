package unnamed;

/**
 * Supplies the view type for a HomeEpgsAssetVisitor item.
 */
public interface HomeEpgsTypeFactory extends TypeFactory {
    int type(@NotNull HomeEpgsAssetVisitor asset);
}
