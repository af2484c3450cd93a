package unnamed;

import com.alrimex.ch.tv.android.model.VoSportCenterInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Maps the sport center info between the server's DTO, the DB model and the value object.
 */
public final class SportCenterInfoMapper {

	@NotNull
	public SportCenterInfo toEntity(@NotNull InfoDto dto) {
		return new SportCenterInfo(dto.getName(), dto.getLogoId());
	}

	@NotNull
	public VoSportCenterInfo toDomain(@NotNull SportCenterInfo entity) {
		return new VoSportCenterInfo(entity.get_id(), entity.getName(), entity.getLogoId());
	}
}
