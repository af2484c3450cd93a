package unnamed;

import com.alrimex.ch.tv.android.model.VoSportCenterInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DAO of the sport_center_info table.
 */
public interface SportCenterInfoDao {

	/** The first stored info matching the specification, or null. */
	@Nullable
	VoSportCenterInfo queryFirst(@NotNull Specification specification);

	/** Replaces the stored info with the given one. */
	void saveEntity(@NotNull SportCenterInfo info);
}
