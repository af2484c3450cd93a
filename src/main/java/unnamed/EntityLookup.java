package unnamed;

/**
 * Finds an entity by id and maps an externalId value to an ID.
 */
public abstract interface EntityLookup<T extends java.lang.Object, ID extends java.lang.Object> {
    public abstract T findById(ID id);
    
    public abstract ID mapId(ID externalId);
}
