/*
 * Contract for the default and selected season card background colours, as packed ARGB ints.
 */
package unnamed;

import android.support.annotation.ColorInt;

public interface VodBcdSerieSeasonCardBgColorResolver {
    @ColorInt
    int getDefaultColor();

    @ColorInt
    int getSelectedColor();
}
