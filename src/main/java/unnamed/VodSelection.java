package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/** A row of the vod_selection table: a selection of a store (storeId is the store's row id). */
@ClassReference(type = VodSelectionDaoImpl.class)
public final class VodSelection {

    @NotNull
    private final Map<String, Object> map;

    public VodSelection(@NotNull Map<String, Object> map) {
        this.map = map;
    }

    public VodSelection(@NotNull String name, long storeId, @NotNull String externalId) {
        this(new HashMap<String, Object>());
        map.put("name", name);
        map.put("storeId", storeId);
        map.put("externalId", externalId);
    }

    @NotNull
    public final Map<String, Object> getMap() {
        return map;
    }

    public final long getId() {
        return ((Number) map.get("_id")).longValue();
    }

    @NotNull
    public final String getName() {
        return (String) map.get("name");
    }

    public final long getStoreId() {
        return ((Number) map.get("storeId")).longValue();
    }

    @NotNull
    public final String getExternalId() {
        return (String) map.get("externalId");
    }
}
