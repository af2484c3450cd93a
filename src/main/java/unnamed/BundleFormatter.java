package unnamed;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

/** A bundle's keys and values as one line, for the logs. */
public final class BundleFormatter {

    private BundleFormatter() {
    }

    public static String format(@Nullable Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder("Bundle{");
        for (String key : bundle.keySet()) {
            text.append(' ').append(key).append('=').append(bundle.get(key)).append(';');
        }
        return text.append(" }").toString();
    }
}
