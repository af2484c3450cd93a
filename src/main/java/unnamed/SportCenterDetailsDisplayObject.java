package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

import kotlin.Pair;

/**
 * The details row of a sport event: rows of title and value, and the description.
 */
public final class SportCenterDetailsDisplayObject {
    @NonNull
    private final List<Pair<String, String>> items;
    @NonNull
    private final String bcdDetails;

    public SportCenterDetailsDisplayObject(@NonNull List<Pair<String, String>> items, @NonNull String bcdDetails) {
        this.items = items;
        this.bcdDetails = bcdDetails;
    }

    @NonNull
    public List<Pair<String, String>> getItems() {
        return items;
    }

    @NonNull
    public String getBcdDetails() {
        return bcdDetails;
    }
}
