/*
 * Narrows a selection query to rows whose storeId equals the store given at construction, passing
 * the id as a bound argument instead of writing it into the SQL.
 */
package unnamed;

import org.jetbrains.anko.db.SelectQueryBuilder;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class VodSelectionListSpecification implements SelectionSpecification {
	private final long storeId;

	public VodSelectionListSpecification(long storeId) {
		this.storeId = storeId;
	}

	@NonNull
	@Override
	public SelectQueryBuilder toSelectionBuilder(@NonNull SelectQueryBuilder select) {
		Intrinsics.checkParameterIsNotNull(select, "select");
		return select.whereSimple("storeId" + " = ? ", new String[] {String.valueOf(storeId)});
	}
}
