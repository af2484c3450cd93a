/*
 * Immutable description of a VOD widget on the home screen, holding a title, a store id string, a
 * HomeScreenCommand and a SaveRestoreStateCommandComplex. It resolves its view type through a
 * HomeTypeFactory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;

public final class HomeVodWidgetVisitor implements HomeViewVisitor {
    @NonNull
    private final String title;
    @NonNull
    private final String storeId;
    @NonNull
    private final HomeScreenCommand command;
    @NonNull
    private final SaveRestoreStateCommandComplex saveRestore;

    /**
     * Each of the four arguments is null-checked before any field is set, so a null from Java
     * fails here and names the parameter. Because of this, the getters never return null.
     */
    public HomeVodWidgetVisitor(@NonNull String title, @NonNull String storeId, @NonNull HomeScreenCommand command, @NonNull SaveRestoreStateCommandComplex saveRestore) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(storeId, "storeId");
        Intrinsics.checkParameterIsNotNull(command, "command");
        Intrinsics.checkParameterIsNotNull(saveRestore, "saveRestore");
        this.title = title;
        this.storeId = storeId;
        this.command = command;
        this.saveRestore = saveRestore;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    @NonNull
    public final String getStoreId() {
        return this.storeId;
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
        return ((HomeTypeFactory) typeFactory).getTypeForVodWidget(this);
    }
}
