package unnamed;

import org.jetbrains.anko.DimensionsKt;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;

import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 1,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = {"\u0000:\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0015\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0000\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\u001e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\b2\u0006\u0010\u000e\u001a\u00020\bJ\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0003H\u0002J\u0018\u0010\u0012\u001a\u00020\n2\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u000e\u001a\u00020\bH\u0002R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004¢\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004¢\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u0015"},
    d2 = {"Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/holder/delegate/VodMovieHolderDelegate;", "", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "mBaseImageUrlGenerator", "Lcom/alrimex/ch/tv/android/network/filebroker/FileBrokerBaseRequestGenerator;", "mImageCornerRadius", "", "bind", "", "item", "Lcom/alrimex/ch/tv/android/feature/vod/ui/adapter/model/VodMovieVisitor;", "position", "imageHeight", "calculateCoordinates", "", "v", "loadCoverImage", "imageId", "", "app_tbwRelease"}
)
public final class VodMovieHolderDelegate {
    private final ImageKeyFactory mBaseImageUrlGenerator;
    private final int mImageCornerRadius;
    private final View itemView;

    public VodMovieHolderDelegate(@NotNull View itemView) {
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.itemView = itemView;
        this.mBaseImageUrlGenerator = new ImageKeyFactory();
        this.mImageCornerRadius = DimensionsKt.dimen(this.itemView.getContext(), R.dimen.vod_movie_image_corner_radius);
    }

    public final void bind(@NotNull final VodMovieVisitor item, final int position, int imageHeight) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        final VodMovieDisplayObject displayData = item.getDisplayData();
        this.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TagLogger.warn("TAG", "Position: " + position + " content: " + displayData.getId());
                VodMovieHolderDelegate delegate = VodMovieHolderDelegate.this;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                int[] coordinates = delegate.calculateCoordinates(view);
                VodActionFactory actionFactory = item.getActionFactory();
                View imageView = view.findViewById(R.id.image);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "view.image");
                actionFactory.create(new ViewWrapper(imageView), position, coordinates[0], coordinates[1], displayData.getId(), displayData.getParentId(), displayData.getContentType(), displayData.getImageId(), item.getStoreExternalId(), item.getStoreLogoId(), (Function0)(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        VodMovieVisitor visitor = item;
                        if (visitor instanceof BcdSimilarVisitor) {
                            ((BcdSimilarVisitor)visitor).getPayload().invoke();
                        }

                        view.post((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                ImageView image = (ImageView)view.findViewById(R.id.image);
                                ViewVisibilityKt.toInvisible(image);
                            }
                        }));
                        return Unit.INSTANCE;
                    }
                })).execute();
            }
        }));
        ((ForeignTypefaceTextView)this.itemView.findViewById(R.id.title)).setText((CharSequence)displayData.getTitle());
        ((ForeignTypefaceTextView)this.itemView.findViewById(R.id.genre)).setText((CharSequence)displayData.getGenre());
        ViewCompat.setTransitionName((ImageView)this.itemView.findViewById(R.id.image), displayData.getId());
        this.loadCoverImage(displayData.getImageId(), imageHeight);
    }

    private final void loadCoverImage(String imageId, int imageHeight) {
        ImageRequestWithPadding request = new ImageRequestWithPadding(this.mBaseImageUrlGenerator.createKey(imageId), 0, imageHeight);
        ImageLoader.load((ImageView)this.itemView.findViewById(R.id.image), (ImageRequest)request, this.mImageCornerRadius, R.drawable.placeholder_poster, R.drawable.placeholder_poster);
    }

    private final int[] calculateCoordinates(View v) {
        int[] coordinates = new int[2];
        v.getLocationOnScreen(coordinates);
        return coordinates;
    }
}
