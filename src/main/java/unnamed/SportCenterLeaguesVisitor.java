/*
 * Holds the league list and four command objects for a league selector row. The bound view can ask
 * for the selected position, test an item's selection, react to clicks and save or restore its
 * state without referring to a presenter. All five values are required and are only read back
 * through getters. type lets a SportCenterTypeFactory choose the view type through its overload
 * for this class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Represents collection of available leagues.
 *
 * @param leagues Collection of available leagues.
 * @param selectedPos Command evaluating the selected position.
 * @param checkSelection Command checking whether an item is selected.
 * @param itemClick Command invoked when an item is clicked.
 * @param saveRestore Command to save/restore state of displayed data.
 */
public final class SportCenterLeaguesVisitor implements SportCenterViewVisitor {

    public SportCenterLeaguesVisitor(@NotNull List<SportCenterLeagueDisplayObject> leagues,
                                     @NotNull EvaluateSelectedPositionCommand selectedPos,
                                     @NotNull CheckItemSelectionCommand checkSelection,
                                     @NotNull OnItemClickCommand itemClick,
                                     @NotNull SaveRestoreStateCommandComplex saveRestore) {
        // Each check throws on null, naming the argument, so a visitor never holds a missing
        // command.
        Intrinsics.checkParameterIsNotNull(leagues, "leagues");
        Intrinsics.checkParameterIsNotNull(selectedPos, "selectedPos");
        Intrinsics.checkParameterIsNotNull(checkSelection, "checkSelection");
        Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
        Intrinsics.checkParameterIsNotNull(saveRestore, "saveRestore");
        // The list is kept by reference, not copied, so edits by its owner are visible through
        // getLeagues.
        this.leagues = leagues;
        this.selectedPos = selectedPos;
        this.checkSelection = checkSelection;
        this.itemClick = itemClick;
        this.saveRestore = saveRestore;
    }

    @NotNull
    public final List<SportCenterLeagueDisplayObject> getLeagues() {
        return leagues;
    }

    @NotNull
    public final EvaluateSelectedPositionCommand getSelectedPos() {
        return selectedPos;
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

    /**
     * @see SportCenterViewVisitor#type
     */
    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");

        // The cast fails for factories of other types; the int returned is whatever that overload
        // assigns to league rows.
        return ((SportCenterTypeFactory) typeFactory).type(this);
    }

    @NotNull
    private final List<SportCenterLeagueDisplayObject> leagues;
    @NotNull
    private final EvaluateSelectedPositionCommand selectedPos;
    @NotNull
    private final CheckItemSelectionCommand checkSelection;
    @NotNull
    private final OnItemClickCommand itemClick;
    @NotNull
    private final SaveRestoreStateCommandComplex saveRestore;
}
