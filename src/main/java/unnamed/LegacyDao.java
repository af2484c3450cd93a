package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * Base interface of the DAOs.
 *
 * @param <T>  Type of DB model
 * @param <ID> Type of primary key column
 */
public interface LegacyDao<T, ID> extends EntityLookup<T, ID> {

	/**
	 * Count the entries.
	 */
	int count(@NotNull Context context);

	/**
	 * Insert the passed in data into the DB as a new entry.
	 *
	 * @return The id of the inserted row.
	 */
	long insert(T data);

	/**
	 * Insert all entries of the collection into the database.
	 *
	 * @return the number of rows inserted into the database.
	 */
	int insertAll(@NotNull Collection<T> data) throws SQLException;

	/**
	 * Update an entry in the database.
	 *
	 * @return The number of rows updated in the database.
	 */
	int update(T data);

	/**
	 * Update the entry with the specified id.
	 *
	 * @param id The id of the object that should be updated
	 * @return The number of rows updated in the database.
	 */
	int updateById(ID id);

	/**
	 * Delete the given entry from the database.
	 *
	 * @param data The object that should be deleted
	 * @return The number of rows deleted from the database.
	 */
	int delete(T data);

	/**
	 * Delete the given entries from the database.
	 *
	 * @return The number of rows deleted from the database.
	 */
	int delete(@NotNull Collection<T> data);

	/**
	 * Delete entry from the database, whose id column has a value equal to id parameter.
	 *
	 * @return The number of rows deleted from the database.
	 */
	int deleteById(ID id);

	/**
	 * Get all items from the database.
	 *
	 * @return A list of items found in the database.
	 */
	@NotNull
	List<T> queryForAll();

	/**
	 * Get the item with the given id.
	 *
	 * @param id The id of the item
	 * @return The item with the specified id, or <code>null</code> if no item with this id
	 * exists in the database.
	 */
	@Nullable
	T queryForId(ID id);

}
