/*
 * Converts contributors between cursor rows and ContentValues. Each stored row carries its
 * broadcast id and the contributor's position in the collection as sort_order.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Contributor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ContributorMapper {

    private ContributorMapper() {
    }

    /**
     * Unlike most readers here, this one requires name, role and type columns in every row.
     * Contributor.ContributorType.valueOf throws for a null type string or one that matches no
     * constant.
     */
    public static Contributor readContributor(final Cursor cursor) {
        final Contributor rec = new Contributor();
        rec.setName(cursor.getString(cursor.getColumnIndex("name")));
        rec.setRole(cursor.getString(cursor.getColumnIndex("role")));
        rec.setType(Contributor.ContributorType.valueOf(cursor.getString(cursor.getColumnIndex("type"))));

        return rec;
    }

    public static List<ContentValues> toContributorValues(final Broadcast broadcast, final long broadcastId) {
        return toContributorValueList(broadcast.getContributors(), broadcastId);
    }

    /**
     * Null or empty input gives an empty list. Positions follow the collection's iteration order,
     * so three contributors get sort_order 0, 1 and 2.
     */
    public static List<ContentValues> toContributorValueList(final Collection<Contributor> contributors, final long broadcastId) {
        final List<ContentValues> values;
        if (contributors == null || contributors.isEmpty()) {
            values = new ArrayList<>(0);
        } else {
            values = new ArrayList<>();
            int i = 0;
            for (final Contributor contributor : contributors) {
                values.add(toContributorValue(contributor, i++, broadcastId));
            }
        }
        return values;
    }

    private static ContentValues toContributorValue(final Contributor contributor, final int pos, final long broadcastId) {
        final ContentValues values = new ContentValues();
        values.put("broadcast_id", broadcastId);
        values.put("name", contributor.getName());
        values.put("role", contributor.getRole());
        // Stores the enum constant name, which readContributor turns back into the type with
        // valueOf.
        values.put("type", contributor.getType().name());
        values.put("sort_order", pos);
        return values;
    }

}
