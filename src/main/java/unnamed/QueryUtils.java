package unnamed;

/**
 * Helpers for building content provider selections and sort orders.
 */
public final class QueryUtils {

    private QueryUtils() {
    }

    /**
     * Appends " AND " when the selection already holds a condition, so the next condition joins
     * it. Returns the same builder.
     */
    public static StringBuilder appendAnd(StringBuilder selection) {
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        return selection;
    }

    /**
     * Appends ", " when the sort order already holds a key, so the next key follows it. Returns
     * the same builder.
     */
    public static StringBuilder appendSeparator(StringBuilder sortOrder) {
        if (sortOrder.length() > 0) {
            sortOrder.append(", ");
        }
        return sortOrder;
    }

    /**
     * Selection of the rows whose interval [startColumn, endColumn] overlaps a range. It has eight
     * (range start, range end) placeholder pairs, each bound in that order: the row starts in the
     * range, ends in the range, covers it or lies in it, seen from the row and from the range.
     */
    public static String toProjection(String startColumn, String endColumn) {
        return "(" + startColumn + " >= ? AND " + startColumn + " < ?)"
                + " OR (" + endColumn + " > ? AND " + endColumn + " <= ?)"
                + " OR (" + startColumn + " <= ? AND " + endColumn + " >= ?)"
                + " OR (" + startColumn + " >= ? AND " + endColumn + " <= ?)"
                + " OR (? >= " + startColumn + " AND ? <= " + endColumn + ")"
                + " OR (? < " + endColumn + " AND ? > " + startColumn + ")"
                + " OR (? <= " + startColumn + " AND ? >= " + endColumn + ")"
                + " OR (? < " + startColumn + " AND ? > " + startColumn + ")";
    }
}
