/*
 * Holds one VOD movie's display data together with its store external id, store logo id and action
 * factory, and reports its view type by double dispatch. type() hands this object to the type
 * factory, which must be a VodMovieTypeFactory, and the overload that takes a VodMovieVisitor
 * picks the type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Represents VOD movie.
 */
public class VodMovieVisitor implements VodViewVisitor {

    @NotNull
    private final VodMovieDisplayObject displayData;


    @NotNull
    private final String storeExternalId;

    @NotNull
    private final String storeLogoId;

    @NotNull
    private final VodActionFactory actionFactory;

    /**
     * Each argument is checked for null before any field is set, so a null fails at once with an
     * exception that names the parameter. All four fields are final after this.
     */
    public VodMovieVisitor(@NotNull VodMovieDisplayObject displayData,
                           @NotNull String storeExternalId,
                           @NotNull String storeLogoId,
                           @NotNull VodActionFactory actionFactory) {
        Intrinsics.checkParameterIsNotNull((Object)displayData, "displayData");
        Intrinsics.checkParameterIsNotNull((Object)storeExternalId, "storeExternalId");
        Intrinsics.checkParameterIsNotNull((Object)storeLogoId, "storeLogoId");
        Intrinsics.checkParameterIsNotNull((Object)actionFactory, "actionFactory");

        this.actionFactory = actionFactory;
        this.storeExternalId = storeExternalId;
        this.storeLogoId = storeLogoId;
        this.displayData = displayData;
    }

    /**
     * represents all display data
     * @return display data
     */
    @NotNull
    public final VodMovieDisplayObject getDisplayData() {
        return this.displayData;
    }


    /**
     * Store external ID
     * @return store external ID
     */
    @NotNull
    public final String getStoreExternalId() {
        return this.storeExternalId;
    }

    /**
     * Store logo
     * @return store logo ID
     */
    @NotNull
    public final String getStoreLogoId() {
        return this.storeLogoId;
    }


    /**
     * action factory
     * @return action factory
     */
    @NotNull
    public final VodActionFactory getActionFactory() {
        return this.actionFactory;
    }

    @Override
    public int type(@NotNull TypeFactory typeFactory) {
        Intrinsics.checkParameterIsNotNull(typeFactory, "typeFactory");

        // The cast requires a VodMovieTypeFactory; passing any other TypeFactory throws
        // ClassCastException. The static type of this selects the overload meant for movies.
        return ((VodMovieTypeFactory)typeFactory).type(this);
    }
}
