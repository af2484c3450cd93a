/*
 * Holds one EpgDisplayObject together with the EpgActionFactory its row uses, as an item for the
 * home list adapter. Its view type comes from double dispatch, with the item handing itself back
 * to a HomeEpgsTypeFactory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class HomeEpgsAssetVisitor implements HomeViewVisitor {
    @NotNull
    private final EpgDisplayObject epg;
    @NotNull
    private final EpgActionFactory actionFactory;

    @NotNull
    public final EpgDisplayObject getEpg() {
        return this.epg;
    }

    @NotNull
    public final EpgActionFactory getActionFactory() {
        return this.actionFactory;
    }

    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        // The cast fails with ClassCastException for any other TypeFactory, and
        // HomeEpgsTypeFactoryImpl answers with the epg asset item layout id.
        return ((HomeEpgsTypeFactory)typeFactory).type(this);
    }

    public HomeEpgsAssetVisitor(@NotNull EpgDisplayObject epg, @NotNull EpgActionFactory actionFactory) {
        super();
        Intrinsics.checkParameterIsNotNull(epg, "epg");
        Intrinsics.checkParameterIsNotNull(actionFactory, "actionFactory");
        this.epg = epg;
        this.actionFactory = actionFactory;
    }
}
