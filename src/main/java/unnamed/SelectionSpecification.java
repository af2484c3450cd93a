package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.anko.db.SelectQueryBuilder;

/**
 * Specification that is applied to a select query builder.
 */
public interface SelectionSpecification extends Specification {
	/**
	 * Modifies passed in builder to create a SQL selection statement from that.
	 */
	@NotNull
	SelectQueryBuilder toSelectionBuilder(@NotNull SelectQueryBuilder select);
}
