/*
 * Holds everything the VOD overview needs to show one movie selection row: its display data, the
 * store's numeric id, external id and logo id, and the action factory, save/restore command and
 * load-more callbacks. All fields are final and set once by the constructor, so an instance never
 * changes after creation. The type method lets a VodTypeFactory pick the view type for this class
 * through double dispatch.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewCategoryMovies implements VodViewVisitor {
    @NotNull
    private final VodSelectionMoviesDisplayObject data;
    private final long storeId;
    @NotNull
    private final String storeExternalId;
    @NotNull
    private final String storeLogoId;
    @NotNull
    private final VodActionFactory actionFactory;
    @NotNull
    private final SaveRestoreStateCommandComplex saveRestore;
    @NotNull
    private final VodOverviewSelectionContentLoadMoreCallbacks pagination;

    public OverviewCategoryMovies(@NotNull VodSelectionMoviesDisplayObject data, long storeId, @NotNull String storeExternalId, @NotNull String storeLogoId, @NotNull VodActionFactory actionFactory, @NotNull SaveRestoreStateCommandComplex saveRestore, @NotNull VodOverviewSelectionContentLoadMoreCallbacks pagination) {
        // Each reference parameter is checked before any field is set, so a null argument fails
        // construction; storeId is a primitive long and cannot be null.
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        Intrinsics.checkParameterIsNotNull(storeLogoId, "storeLogoId");
        Intrinsics.checkParameterIsNotNull(actionFactory, "actionFactory");
        Intrinsics.checkParameterIsNotNull(saveRestore, "saveRestore");
        Intrinsics.checkParameterIsNotNull(pagination, "pagination");
        this.data = data;
        this.storeId = storeId;
        this.storeExternalId = storeExternalId;
        this.storeLogoId = storeLogoId;
        this.actionFactory = actionFactory;
        this.saveRestore = saveRestore;
        this.pagination = pagination;
    }

    @NotNull
    public final VodSelectionMoviesDisplayObject getData() {
        return this.data;
    }

    public final long getStoreId() {
        return this.storeId;
    }

    @NotNull
    public final String getStoreExternalId() {
        return this.storeExternalId;
    }

    @NotNull
    public final String getStoreLogoId() {
        return this.storeLogoId;
    }

    @NotNull
    public final VodActionFactory getActionFactory() {
        return this.actionFactory;
    }

    @NotNull
    public final SaveRestoreStateCommandComplex getSaveRestore() {
        return this.saveRestore;
    }

    @NotNull
    public final VodOverviewSelectionContentLoadMoreCallbacks getPagination() {
        return this.pagination;
    }

    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        // The cast requires a VodTypeFactory, and any other TypeFactory throws ClassCastException
        // here; passing this selects the factory's type method for OverviewCategoryMovies.
        return ((VodTypeFactory) typeFactory).type(this);
    }
}
