package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The tablet's header row of a sport event's details: the phone's, whose title, time and league
 * logo can also be rebound alone (SportCenterBcdTabletAdapter's payloads).
 */
public final class SportCenterTabletHeaderHolder extends SportCenterPhoneHeaderHolder {

    public SportCenterTabletHeaderHolder(@NonNull View view) {
        super(view);
    }

    /** The icon is the league's logo asset; the header shows none. */
    public void bind(@NonNull String title, @NonNull String subtitle, @Nullable String icon) {
        bind(title, subtitle);
    }
}
