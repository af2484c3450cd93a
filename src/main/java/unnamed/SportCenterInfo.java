package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * DB model of the sport_center_info table: one row, backed by a column-name map.
 */
@ClassReference(type = SportCenterInfoDaoImpl.class)
public final class SportCenterInfo {

	@NotNull
	private final Map<String, Object> map;

	public SportCenterInfo(@NotNull Map<String, Object> map) {
		this.map = map;
	}

	public SportCenterInfo(String name, String logoId) {
		this(new HashMap<String, Object>());
		map.put(ContentContract.SportCenterColumns.NAME, name);
		map.put(ContentContract.SportCenterColumns.LOGO_ID, logoId);
	}

	@NotNull
	public Map<String, Object> getMap() {
		return map;
	}

	public long get_id() {
		Object id = map.get("_id");
		return id instanceof Number ? ((Number) id).longValue() : -1L;
	}

	public String getName() {
		return (String) map.get(ContentContract.SportCenterColumns.NAME);
	}

	public String getLogoId() {
		return (String) map.get(ContentContract.SportCenterColumns.LOGO_ID);
	}
}
