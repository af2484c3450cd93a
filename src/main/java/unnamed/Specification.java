package unnamed;

/**
 * Generic specification interface that can be implemented to create SQL queries.
 */
public interface Specification {
}
