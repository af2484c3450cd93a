package unnamed;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u00012\u00020\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\bH&J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\nH&J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u000bH&\u00a8\u0006\f"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/adapter/factory/VodTypeFactory;", "Lcom/alrimex/core/ui/adapter/factory/TypeFactory;", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/factory/VodMovieTypeFactory;", "type", "", "space", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/adapter/model/VodCategoriesSpaceVisitor;", "categories", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/adapter/model/VodCategoriesVisitor;", "categoryMovies", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/ui/adapter/model/VodOverviewCategoryMoviesVisitor;", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/ui/adapter/model/VodOverviewSpaceVisitor;", "app_tbwRelease"})
public interface VodTypeFactory extends VodMovieTypeFactory, TypeFactory {
    int type(@NotNull CategoriesSpaceVisitor space);

    int type(@NotNull CategoriesVisitor categories);

    int type(@NotNull OverviewCategoryMovies categoryMovies);

    int type(@NotNull OverviewSpaceVisitor space);
}
