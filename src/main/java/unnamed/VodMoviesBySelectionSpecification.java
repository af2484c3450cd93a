/*
 * Builds a raw SQL query that pages through one selection's content rows and joins each row's
 * genres. selectionArgs fills the three placeholders in the order they appear.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class VodMoviesBySelectionSpecification implements SqlSpecification {
	private final int offset;
	private final int limit;
	private final long selectionId;

	public VodMoviesBySelectionSpecification(int offset, int limit, long selectionId) {
		this.offset = offset;
		this.limit = limit;
		this.selectionId = selectionId;
	}

	@NonNull
	@Override
	public String toSqlQuery() {
		// Paging runs in the subquery before the joins, so the limit counts contents. A content
		// with three genres still yields three rows.
		String query = "SELECT " + projections() + " FROM " + fromSubquery() + " ";
		// the paged content subquery is aliased as VC and joined with its genres
		return query
				+ "VC LEFT OUTER JOIN vod_content_genre ON VC._id = vod_content_genre.contentId"
				+ " LEFT OUTER JOIN vod_genre ON vod_genre._id = vod_content_genre.genreId ";
	}

	@Override
	@NonNull
	public String[] selectionArgs() {
		// bound to the placeholders of the content subquery: selection id, offset, limit
		return new String[] {
				String.valueOf(selectionId),
				String.valueOf(offset),
				String.valueOf(limit)
		};
	}

	private final String projections() {
		return "VC._id AS contentId, VC.coverImageId AS coverImageId,VC.title AS title,"
				+ "VC.contentType AS contentType,VC.parentId AS parentId,VC.externalId AS externalId,"
				+ "VC.storeId AS storeId,CAST (VC.selectionId AS INTEGER) AS selectionId,"
				+ "CAST (genreId AS INTEGER) AS genreId,key AS key,value  AS value";
	}

	private final String fromSubquery() {
		// SQLite reads LIMIT ?,? as offset then count: offset 20 and limit 10 return the 21st to
		// 30th content by _id.
		return "(SELECT * FROM vod_content WHERE vod_content.selectionId = ? ORDER BY _id LIMIT ?,?)";
	}
}
