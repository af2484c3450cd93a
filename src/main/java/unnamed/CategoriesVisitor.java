/*
 * Immutable row model for the categories strip, holding the display object and four commands.
 * `CategoriesHolder` reads them when binding. The display object supplies the category list and
 * store external id. The select, check and click commands go into the adapter, and the
 * save/restore command goes to the scroll-state delegate. `type` resolves the view type through
 * the `VodTypeFactory` overload for this class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoriesVisitor implements VodViewVisitor {
    @NotNull
    private final VodCategoriesDisplayObject displayObject;
    @NotNull
    private final EvaluateSelectedPositionCommand selectPos;
    @NotNull
    private final CheckItemSelectionCommand checkSelection;
    @NotNull
    private final OnItemClickCommand itemClick;
    /**
     * Given to the holder's scroll-state delegate together with the row position.
     */
    @NotNull
    private final SaveRestoreStateCommandComplex saveRestore;

    /**
     * Every argument is required; a null one fails its parameter check before any field is
     * assigned.
     */
    public CategoriesVisitor(@NotNull VodCategoriesDisplayObject displayObject, @NotNull EvaluateSelectedPositionCommand selectPos, @NotNull CheckItemSelectionCommand checkSelection, @NotNull OnItemClickCommand itemClick, @NotNull SaveRestoreStateCommandComplex saveRestore) {
        Intrinsics.checkParameterIsNotNull(displayObject, "displayObject");
        Intrinsics.checkParameterIsNotNull(selectPos, "selectPos");
        Intrinsics.checkParameterIsNotNull(checkSelection, "checkSelection");
        Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
        Intrinsics.checkParameterIsNotNull(saveRestore, "saveRestore");
        this.displayObject = displayObject;
        this.selectPos = selectPos;
        this.checkSelection = checkSelection;
        this.itemClick = itemClick;
        this.saveRestore = saveRestore;
    }

    @NotNull
    public final VodCategoriesDisplayObject getDisplayObject() {
        return displayObject;
    }

    @NotNull
    public final EvaluateSelectedPositionCommand getSelectPos() {
        return selectPos;
    }

    @NotNull
    public final CheckItemSelectionCommand getCheckSelection() {
        return checkSelection;
    }

    @NotNull
    public final OnItemClickCommand getItemClick() {
        return itemClick;
    }

    @NotNull
    public final SaveRestoreStateCommandComplex getSaveRestore() {
        return saveRestore;
    }

    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        // Like the spacer visitor, this requires a `VodTypeFactory`, otherwise the cast throws.
        return ((VodTypeFactory)typeFactory).type(this);
    }
}
