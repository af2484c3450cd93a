package unnamed;

import ru.terrakok.cicerone.commands.Command;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\0\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b", d2 = {"Lcom/alrimex/ch/tv/android/feature/favorites/ui/navigation/command/FavoritesSearchCommand;",
        "Lru/terrakok/cicerone/commands/Command;", "screenKey", "", "transitionData", "",
        "(Ljava/lang/String;Ljava/lang/Object;)V", "getScreenKey", "()Ljava/lang/String;", "getTransitionData",
        "()Ljava/lang/Object;", "app_tbwRelease"})
public final class FavoritesSearchCommand implements Command {
    @NotNull
    private final String screenKey;
    @NotNull
    private final Object transitionData;

    public FavoritesSearchCommand(@NotNull String screenKey, @NotNull Object transitionData) {
        Intrinsics.checkParameterIsNotNull(screenKey, "screenKey");
        Intrinsics.checkParameterIsNotNull(transitionData, "transitionData");
        this.screenKey = screenKey;
        this.transitionData = transitionData;
    }

    @NotNull
    public final String getScreenKey() {
        return this.screenKey;
    }

    @NotNull
    public final Object getTransitionData() {
        return this.transitionData;
    }
}
