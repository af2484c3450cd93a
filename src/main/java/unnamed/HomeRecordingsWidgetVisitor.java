/*
 * Immutable description of a recordings widget on the home screen, holding its title, a
 * HomeScreenCommand and a SaveRestoreStateCommandComplex. It resolves its view type through a
 * HomeTypeFactory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

public final class HomeRecordingsWidgetVisitor implements HomeViewVisitor {
    @NonNull
    private final String title;
    @NonNull
    private final HomeScreenCommand command;
    @NonNull
    private final SaveRestoreStateCommandComplex saveRestore;

    /**
     * Each argument is null-checked before assignment, so a null passed from Java fails here and
     * names the parameter, not later when it is used.
     */
    public HomeRecordingsWidgetVisitor(@NonNull String title, @NonNull HomeScreenCommand command, @NonNull SaveRestoreStateCommandComplex saveRestore) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(command, "command");
        Intrinsics.checkParameterIsNotNull(saveRestore, "saveRestore");
        this.title = title;
        this.command = command;
        this.saveRestore = saveRestore;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @NonNull
    public final HomeScreenCommand getCommand() {
        return this.command;
    }

    @NonNull
    public final SaveRestoreStateCommandComplex getSaveRestore() {
        return this.saveRestore;
    }

    @Override
    public int type(@NonNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");
        return ((HomeTypeFactory) typeFactory).getTypeForRecordingsWidget(this);
    }
}
