package unnamed;

import android.view.View;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 1,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016¨\u0006\u0007"},
    d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/creator/impl/VodMoviePhoneHolderCreator;", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/creator/VodMovieHolderCreator;", "()V", "createHolder", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/VodMoviePhoneHolder;", "view", "Landroid/view/View;", "app_tbwRelease"}
)
public final class VodMoviePhoneHolderCreator implements VodMovieHolderCreator {
    @Override
    @NotNull
    public VodMoviePhoneHolder createHolder(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new VodMoviePhoneHolder(view);
    }
}
