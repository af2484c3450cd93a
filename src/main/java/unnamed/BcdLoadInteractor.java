package unnamed;

import org.jetbrains.annotations.NotNull;

import unnamed.Observable;

/**
 * Loads BCD data for one asset within a given store.
 */
public interface BcdLoadInteractor<Result> {
    @NotNull
    Observable<Result> loadBcdDataById(@NotNull final String storeExternalId,
                                       @NotNull final String externalId);
}
