/*
 * Declares a generic contract that loads one result stream for an item identified within a store.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

public interface BcdLoadInteractor<Result> {
    @NotNull
    Observable<Result> loadBcdDataById(@NotNull final String storeExternalId,
                                       @NotNull final String externalId);
}
