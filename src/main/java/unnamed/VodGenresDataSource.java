/*
 * Contract for one place that genres can be read from, reporting status and data together in a
 * DataSourceResult.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoVodGenre;

import java.util.List;

public interface VodGenresDataSource {
	@NonNull
	DataSourceResult<List<VoVodGenre>> requestGenres(long storeId, @NonNull String storeExternalId, boolean seriesOnly, boolean moviesOnly);
}
