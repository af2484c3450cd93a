/*
 * User action that opens the screen of a single selection: it holds the selection's id, external
 * id and title together with the owning store's id, external id and logo id, and execute forwards
 * all six to the router.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class VodOpenSingleSelectionUserAction implements UserAction {

  private final long id;
  private final String externalId;
  private final String title;
  private final long storeId;
  private final String storeExternalId;
  private final String storeLogoId;
  private final AppNavigationRouter router;

  public VodOpenSingleSelectionUserAction(
          long id,
          @NonNull String externalId,
          @NonNull String title,
          long storeId,
          @NonNull String storeExternalId,
          @NonNull String storeLogoId,
          @NonNull AppNavigationRouter router) {
    this.id = id;
    this.externalId = externalId;
    this.title = title;
    this.storeId = storeId;
    this.storeExternalId = storeExternalId;
    this.storeLogoId = storeLogoId;
    this.router = router;
  }

  @Override
  public void execute() {
    // Navigates by screen key, with a params object that carries the six values in the same order
    // as the constructor.
    this.router.navigateTo("vod_single_selection_screen",
            new VodOpenSingleSelectionNavigatorParams(
                    this.id,
                    this.externalId,
                    this.title,
                    this.storeId,
                    this.storeExternalId,
                    this.storeLogoId));
  }

}
