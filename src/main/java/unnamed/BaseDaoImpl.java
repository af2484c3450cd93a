package unnamed;

/**
 * Base of the DAOs that also map their DB models to domain objects: the LegacyDao part comes from
 * BaseLegacyDaoImpl, query and queryAll are left to the subclasses.
 *
 * @param <T>  Type of DB model
 * @param <D>  Type of domain object
 * @param <ID> Type of primary key column
 */
public abstract class BaseDaoImpl<T, D, ID> extends BaseLegacyDaoImpl<T, ID> implements Dao<T, D, ID> {
}
