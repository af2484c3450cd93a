package unnamed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J$\u0010\t\u001a\u0006\u0012\u0002\b\u00030\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\u0011\u001a\u00020\u0012H\u0016J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\u0013\u001a\u00020\u0014H\u0016J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\u0011\u001a\u00020\u0017H\u0016J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\u0018\u001a\u00020\u0019H\u0016R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u001a"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/adapter/factory/impl/VodTypeFactoryImpl;", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/adapter/factory/VodTypeFactory;", "()V", "creator", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/creator/VodMovieHolderCreator;", "getCreator", "()Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/creator/VodMovieHolderCreator;", "creator$delegate", "Lkotlin/Lazy;", "holder", "Lcom/alrimex/core/ui/adapter/holder/AdapterViewHolder;", "type", "", "view", "Landroid/view/View;", "parent", "Landroid/view/ViewGroup;", "space", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/adapter/model/VodCategoriesSpaceVisitor;", "categories", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/core/adapter/model/VodCategoriesVisitor;", "categoryMovies", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/ui/adapter/model/VodOverviewCategoryMoviesVisitor;", "Lcom/alrimex/ch/tv/android/feature/vod/tabs/overview/ui/adapter/model/VodOverviewSpaceVisitor;", "movie", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/model/VodMovieVisitor;", "app_tbwRelease"})
public final class VodTypeFactoryImpl implements VodTypeFactory {
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodTypeFactoryImpl.class), "creator", "getCreator()Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/creator/VodMovieHolderCreator;"))};
    private final Lazy creatorDelegate = LazyKt.lazy((Function0)CreatorInitializer.INSTANCE);

    @Override
    public int type(@NotNull CategoriesVisitor categories) {
        Intrinsics.checkParameterIsNotNull(categories, "categories");
        return R.layout.vod_categories_holder;
    }

    @Override
    public int type(@NotNull CategoriesSpaceVisitor space) {
        Intrinsics.checkParameterIsNotNull(space, "space");
        return R.layout.vod_categories_space;
    }

    @Override
    public int type(@NotNull OverviewSpaceVisitor space) {
        Intrinsics.checkParameterIsNotNull(space, "space");
        return R.layout.vod_overview_space;
    }

    @Override
    public int type(@NotNull OverviewCategoryMovies categoryMovies) {
        Intrinsics.checkParameterIsNotNull(categoryMovies, "categoryMovies");
        return R.layout.vod_category_movies;
    }

    @Override
    public int type(@NotNull VodMovieVisitor movie) {
        Intrinsics.checkParameterIsNotNull(movie, "movie");
        return R.layout.vod_movie_item;
    }

    @Override
    @NotNull
    public AdapterViewHolder<?> holder(int type, @NotNull View view, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        AdapterViewHolder holder;
        switch (type) {
            case R.layout.vod_categories_holder: {
                holder = (AdapterViewHolder)new CategoriesHolder(view);
                break;
            }
            case R.layout.vod_categories_space: {
                holder = (AdapterViewHolder)new CategoriesSpaceHolder(view);
                break;
            }
            case R.layout.vod_movie_item: {
                VodMovieHolderCreator vodMovieHolderCreator = this.getCreator();
                holder = vodMovieHolderCreator.createHolder(view);
                break;
            }
            case R.layout.vod_category_movies: {
                holder = (AdapterViewHolder)new VodOverviewSelectionContentHolder(view);
                break;
            }
            case R.layout.vod_overview_space: {
                holder = (AdapterViewHolder)new OverviewSpaceHolder(view);
                break;
            }
            default: {
                throw new RuntimeException("Illegal view type");
            }
        }
        return holder;
    }

    private final VodMovieHolderCreator getCreator() {
        Lazy lazy = this.creatorDelegate;
        KProperty kProperty = delegatedProperties[0];
        return (VodMovieHolderCreator)lazy.getValue();
    }
}
