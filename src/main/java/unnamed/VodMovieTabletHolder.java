package unnamed;

import org.jetbrains.anko.DimensionsKt;
import android.view.View;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 1,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0018\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\tH\u0016R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e"},
    d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/VodMovieTabletHolder;", "Lcom/alrimex/core/ui/adapter/holder/nullable/SimpleAdapterViewHolder;", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/model/VodMovieVisitor;", "view", "Landroid/view/View;", "(Landroid/view/View;)V", "delegate", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/delegate/VodMovieHolderDelegate;", "imageHeight", "", "bind", "", "item", "position", "app_tbwRelease"}
)
public final class VodMovieTabletHolder extends SimpleAdapterViewHolder<VodMovieVisitor> {
    private final int imageHeight;
    private final VodMovieHolderDelegate delegate;

    public VodMovieTabletHolder(@NotNull View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.delegate = new VodMovieHolderDelegate(view);
        this.imageHeight = DimensionsKt.dimen(view.getContext(), R.dimen.vod_movie_tablet_image_height);
    }

    @Override
    public void bind(@NotNull VodMovieVisitor item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.delegate.bind(item, position, this.imageHeight);
    }
}
