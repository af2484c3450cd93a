/*
 * Supplies tablet season card background colours from fixed colour resources, platform white by
 * default and a tablet-specific resource when selected, each read through the resources provider
 * on every call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class VodBcdTabletSerieSeasonCardBgColorResolverImpl implements VodBcdSerieSeasonCardBgColorResolver {

    private final PlatformResourcesProvider resourcesProvider;

    public VodBcdTabletSerieSeasonCardBgColorResolverImpl(@NotNull PlatformResourcesProvider resourcesProvider) {
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");

        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public int getDefaultColor() {
        // The default comes from the platform's own colour set rather than the app's resources.
        return this.resourcesProvider.getColor(android.R.color.white);
    }

    @Override
    public int getSelectedColor() {
        return this.resourcesProvider.getColor(R.color.season_card_selected_tablet);
    }
}
