/*
 * Immutable home-screen widget description holding a title, a VoFilter, a HomeScreenCommand and a
 * SaveRestoreStateCommandComplex. It finds its own view type by passing itself to a
 * HomeTypeFactory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoFilter;

public final class HomeEpgsWidgetVisitor implements HomeViewVisitor {
    @NonNull
    private final String title;
    @NonNull
    private final VoFilter filter;
    @NonNull
    private final HomeScreenCommand command;
    @NonNull
    private final SaveRestoreStateCommandComplex saveRestore;

    /**
     * Each argument is null-checked before any field is set, so a null from a Java caller throws
     * at once and names the parameter. Because of this, the getters never return null.
     */
    public HomeEpgsWidgetVisitor(@NonNull String title, @NonNull VoFilter filter, @NonNull HomeScreenCommand command, @NonNull SaveRestoreStateCommandComplex saveRestore) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        Intrinsics.checkParameterIsNotNull(command, "command");
        Intrinsics.checkParameterIsNotNull(saveRestore, "saveRestore");
        this.title = title;
        this.filter = filter;
        this.command = command;
        this.saveRestore = saveRestore;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @NonNull
    public final VoFilter getFilter() {
        return this.filter;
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
        return ((HomeTypeFactory) typeFactory).getTypeForEpgsWidget(this);
    }
}
