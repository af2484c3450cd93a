/*
 * A VodMovieVisitor built from the same display data, store ids and action factory as its parent,
 * which also carries a no-argument callback that callers read back through getPayload.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

public final class BcdSimilarVisitor extends VodMovieVisitor {

    @NotNull
    private final Function0<Unit> payload;

    @NotNull
    public final Function0<Unit> getPayload() {
        return this.payload;
    }

    /**
     * Only the payload is kept here; the first four arguments go straight to the parent
     * constructor.
     */
    public BcdSimilarVisitor(@NotNull VodMovieDisplayObject displayData, @NotNull String storeExternalId, @NotNull String storeLogoId, @NotNull VodActionFactory actionFactory, @NotNull Function0<Unit> payload) {
        super(displayData, storeExternalId, storeLogoId, actionFactory);
        this.payload = payload;
    }
}
