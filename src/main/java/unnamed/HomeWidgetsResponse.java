package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A list of home screen widgets (GET /kv/homescreen and the tenant's widget keys).
 */
public class HomeWidgetsResponse {
    @SerializedName("widgets")
    private List<HomeWidgetDto> widgets;

    public List<HomeWidgetDto> getWidgets() {
        return widgets == null ? Collections.<HomeWidgetDto>emptyList() : widgets;
    }
}
