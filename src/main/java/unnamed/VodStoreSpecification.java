/*
 * Restricts a store select query to rows whose externalId equals the given id.
 */
package unnamed;

import org.jetbrains.anko.db.SelectQueryBuilder;
import org.jetbrains.annotations.NotNull;

public final class VodStoreSpecification implements SelectionSpecification {

    private final String storeId;

    public VodStoreSpecification(@NotNull String storeId) {
        this.storeId = storeId;
    }

    @NotNull
    @Override
    public SelectQueryBuilder toSelectionBuilder(@NotNull SelectQueryBuilder select) {

        final String whereClause = "externalId" + " = ? ";

        // The id is bound to the single placeholder, not concatenated into the clause.
        return select.whereSimple(whereClause, storeId);
    }
}
