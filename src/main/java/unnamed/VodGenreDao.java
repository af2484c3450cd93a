package unnamed;

import com.alrimex.ch.tv.android.model.VoVodGenre;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * DAO of the vod_genre table.
 */
public interface VodGenreDao extends Dao<VodGenreDbModel, VoVodGenre, Long> {

	/**
	 * Stores the genres, all marked as series genres or not.
	 *
	 * @return the row ids of the stored genres
	 */
	@NotNull
	Long[] insert(@NotNull Collection<VoVodGenre> genres, boolean isSerie);

	/**
	 * Deletes every genre of the store.
	 */
	void delete(long storeId);
}
