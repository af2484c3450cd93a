package unnamed;

import org.jetbrains.anko.DimensionsKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 1,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0018\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00022\u0006\u0010\u0010\u001a\u00020\u0007H\u0016R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011"},
    d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/VodMoviePhoneHolder;", "Lcom/alrimex/core/ui/adapter/holder/nullable/SimpleAdapterViewHolder;", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/model/VodMovieVisitor;", "view", "Landroid/view/View;", "(Landroid/view/View;)V", "cardHeight", "", "cardWidth", "delegate", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/delegate/VodMovieHolderDelegate;", "imageHeight", "padding", "bind", "", "item", "position", "app_tbwRelease"}
)
public final class VodMoviePhoneHolder extends SimpleAdapterViewHolder<VodMovieVisitor> {
    private final int padding;
    private final int cardWidth;
    private final int imageHeight;
    private final int cardHeight;
    private final VodMovieHolderDelegate delegate;

    public VodMoviePhoneHolder(@NotNull View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.delegate = new VodMovieHolderDelegate(view);
        this.padding = DimensionsKt.dimen(view.getContext(), R.dimen.vod_movie_card_padding);
        int width = ViewUtils.getScreenSize(ContextHelper.getActivity(view)).x;
        int total = this.padding;
        this.cardWidth = Math.max((width - total * 3) / 2, DimensionsKt.dimen(view.getContext(), R.dimen.vod_movie_card_min_width));
        this.imageHeight = Math.round((float)this.cardWidth / 0.6946F);
        int part = this.imageHeight;
        total = DimensionsKt.dimen(view.getContext(), R.dimen.vod_movie_card_title_height);
        total += part;
        part = DimensionsKt.dimen(view.getContext(), R.dimen.vod_movie_card_genre_height);
        this.cardHeight = total + part;
        view.setLayoutParams(new ViewGroup.LayoutParams(this.cardWidth, this.cardHeight));
        width = ((ImageView)view.findViewById(R.id.image)).getLayoutParams().width;
        ((ImageView)view.findViewById(R.id.image)).setLayoutParams((ViewGroup.LayoutParams)(new FrameLayout.LayoutParams(width, this.imageHeight)));
    }

    @Override
    public void bind(@NotNull VodMovieVisitor item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.delegate.bind(item, position, this.imageHeight);
    }
}
