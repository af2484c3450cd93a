package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import java.io.Serializable;
import kotlin.Pair;

/**
 * Builds an activity intent whose extras are given as (key, value) pairs, as the navigators hand
 * their screen parameters to the started activity.
 */
public final class IntentBuilder {

    private IntentBuilder() {
    }

    public static Intent createIntent(Context context, Class<?> activityClass, Pair<String, ?>... extras) {
        Intent intent = new Intent(context, activityClass);
        for (Pair<String, ?> extra : extras) {
            putExtra(intent, extra.getFirst(), extra.getSecond());
        }
        return intent;
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null) {
            intent.putExtra(key, (Serializable) null);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Intent extra " + key + " has wrong type " + value.getClass().getName());
        }
    }
}
