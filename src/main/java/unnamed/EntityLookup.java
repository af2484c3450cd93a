package unnamed;

/**
 * Finds an entity by id and maps an externalId value to an ID.
 */
public abstract interface EntityLookup<T extends java.lang.Object, ID extends java.lang.Object> {
    public abstract T findById(ID id);
    
    public abstract ID mapId(ID externalId);

    /**
     * Finds the entity whose externalId column (the id the server gave it) has the given value.
     */
    public abstract T findByExternalId(ID externalId);
}
