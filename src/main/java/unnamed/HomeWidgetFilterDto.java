package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The filter of a programme widget: from startHour to endHour (plus minutes) of the day, at most
 * limit items.
 */
public class HomeWidgetFilterDto {
    @SerializedName("startHour")
    private int startHour;
    @SerializedName("endHour")
    private int endHour;
    @SerializedName("minutes")
    private int minutes;
    @SerializedName("limit")
    private int limit;

    public int getStartHour() {
        return startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getLimit() {
        return limit;
    }
}
