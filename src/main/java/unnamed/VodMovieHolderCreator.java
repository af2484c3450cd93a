package unnamed;

import android.view.View;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 1,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = {"\u0000\u0016\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\u0014\u0010\u0002\u001a\u0006\u0012\u0002\b\u00030\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&¨\u0006\u0006"},
    d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/creator/VodMovieHolderCreator;", "", "createHolder", "Lcom/alrimex/core/ui/adapter/holder/AdapterViewHolder;", "view", "Landroid/view/View;", "app_tbwRelease"}
)
public interface VodMovieHolderCreator {
    @NotNull
    AdapterViewHolder<?> createHolder(@NotNull View view);
}
