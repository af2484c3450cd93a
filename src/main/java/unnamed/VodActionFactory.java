package unnamed;

import com.alrimex.ch.tv.android.model.ContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/** The user actions of the VOD screens: open a content's details from its card, open the search. */
public interface VodActionFactory {

    /**
     * Opens the details of the content whose card image v (at x, y on screen) was tapped; payload
     * runs once the details are on their way.
     */
    @NotNull
    UserAction create(@NotNull ViewWrapper v, int position, int x, int y, @NotNull String externalId, String parentId,
            @NotNull ContentType contentType, String imageId, @NotNull String storeExternalId, @NotNull String storeLogoId,
            @NotNull Function0<Unit> payload);

    /** Opens the movie search of the store. */
    @NotNull
    UserAction createAction(long storeId, String storeExternalId, String storeLogoId);
}
