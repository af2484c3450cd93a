/*
 * Supplies the phone season card background colours by resolving theme attributes through the
 * injected resources provider, looking each colour up again on every call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class VodBcdPhoneSerieSeasonCardBgColorResolverImpl implements VodBcdSerieSeasonCardBgColorResolver {

    private final PlatformResourcesProvider resourcesProvider;

    public VodBcdPhoneSerieSeasonCardBgColorResolverImpl(@NotNull PlatformResourcesProvider resourcesProvider) {
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");

        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public int getDefaultColor() {
        // Unlike the tablet resolver, which reads fixed colour resources, both colours here come
        // from theme attributes.
        return resourcesProvider.getAttrColor(R.attr.seasonCardDefaultColor);
    }

    @Override
    public int getSelectedColor() {
        return resourcesProvider.getAttrColor(R.attr.highlightColor);
    }
}
