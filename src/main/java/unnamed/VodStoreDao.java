package unnamed;

import com.alrimex.ch.tv.android.model.VoVodStore;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * DAO of the vod_store table.
 */
public interface VodStoreDao extends Dao<VodStore, VoVodStore, Long> {

	/**
	 * Replaces the stored stores with the given ones.
	 *
	 * @return the row ids, in the order of the stores
	 */
	@NotNull
	long[] insert(@NotNull List<VoVodStore> stores);
}
