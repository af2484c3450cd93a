/*
 * Restricts a genre select query to one store and to either series or non-series genres, binding
 * both values as query arguments.
 */
package unnamed;

import org.jetbrains.anko.db.SelectQueryBuilder;
import org.jetbrains.annotations.NotNull;

public final class VodGenreByStoreSpecification implements SelectionSpecification {

    private final long storeId;
    private final boolean seriesOnly;

    public VodGenreByStoreSpecification(long storeId, boolean seriesOnly) {
        this.storeId = storeId;
        this.seriesOnly = seriesOnly;
    }

    @NotNull
    @Override
    public SelectQueryBuilder toSelectionBuilder(@NotNull SelectQueryBuilder select) {
        // The flag is bound as the text 1 or 0 to match the stored belongToSerie column, e.g.
        // seriesOnly true binds 1.
        final String seriesOnlyValue = seriesOnly ? "1" : "0";

        final String whereClause = "vod_genre" + "." + "storeId"
                + " = ? AND " + "vod_genre" + "." + "belongToSerie" + " == ? ";

        // The placeholders are filled in order: storeId first, then the flag.
        return select.whereSimple(whereClause, String.valueOf(storeId), seriesOnlyValue);
    }
}
