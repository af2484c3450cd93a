/*
 * User action that opens movie search for one store: it keeps the store's id, external id and logo
 * id, and on execute hands the router a search command for the search screen.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class VodOpenSearchUserAction implements UserAction {

  private final long storeId;
  private final String storeExternalId;
  private final String storeLogoId;
  private final AppNavigationRouter router;

  public VodOpenSearchUserAction(
          long storeId,
          @NonNull String storeExternalId,
          @NonNull String storeLogoId,
          @NonNull AppNavigationRouter router) {
    this.storeId = storeId;
    this.storeExternalId = storeExternalId;
    this.storeLogoId = storeLogoId;
    this.router = router;
  }

  @Override
  public void execute() {
    // Passes a ready-built command object to the router instead of a screen key with a params
    // object.
    this.router.executeCommand(new VodSearchMoviesCommand(
            "vod_search_movies_screen",
            this.storeId,
            this.storeExternalId,
            this.storeLogoId));
  }

}
