package unnamed;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

/**
 * Injects the favourites screens' presenters; created by AppComponent.plusFavoritesComponent
 * and kept by NetstreamApplication.getViewComponent until clearViewComponent.
 */
@FavoritesScope
@Subcomponent(modules = {FavoritesModule.class})
public interface FavoritesComponent {
    void inject(@NotNull FavoritesOverviewDelegate presenter);

    void inject(@NotNull FavoritesPreviewPresenter presenter);

    void inject(@NotNull FavoritesEditPresenter presenter);

    void inject(@NotNull FavoritesSearchPresenter presenter);
}
