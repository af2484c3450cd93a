package unnamed;

import org.jetbrains.anko.db.SelectQueryBuilder;
import org.jetbrains.annotations.NotNull;

/**
 * The specification of a query without conditions: every row.
 */
public final class DefaultSpecification implements SelectionSpecification {

	@NotNull
	@Override
	public SelectQueryBuilder toSelectionBuilder(@NotNull SelectQueryBuilder select) {
		return select;
	}
}
