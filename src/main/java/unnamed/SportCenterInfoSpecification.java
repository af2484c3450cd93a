package unnamed;

import org.jetbrains.anko.db.SelectQueryBuilder;
import org.jetbrains.annotations.NotNull;

/**
 * Selects the sport center info (the table holds one row).
 */
public final class SportCenterInfoSpecification implements SelectionSpecification {

	@NotNull
	@Override
	public SelectQueryBuilder toSelectionBuilder(@NotNull SelectQueryBuilder select) {
		return select;
	}
}
