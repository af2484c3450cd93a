package unnamed;

import kotlin.Metadata;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\"\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00022\u0010\u0010\u0007\u001a\f\u0012\u0006\b\0\u0012\u00020\u0002\u0018\u00010\bH\u0016\u00a8\u0006\t", d2 = {"com/alrimex/ch/tv/android/core/extensions/ImageLoadingExtensionsUtils$loadImageWithResult$1", "Lcom/bumptech/glide/request/target/SimpleTarget;", "Landroid/graphics/Bitmap;", "(Lkotlin/jvm/functions/Function1;Landroid/content/Context;IIII)V", "onResourceReady", "", "resource", "p1", "Lcom/bumptech/glide/request/transition/Transition;", "app_tbwRelease"})
public final class ToolbarLogoTarget extends SimpleTarget<Bitmap> {
    final Context context;
    final SportCenterSportOverviewTabletFragment fragment;
    final int height;
    final int width;

    public ToolbarLogoTarget(Context context, int width, int height, int targetWidth, int targetHeight, SportCenterSportOverviewTabletFragment sportCenterSportOverviewTabletFragment) {
        super(targetWidth, targetHeight);
        this.context = context;
        this.width = width;
        this.height = height;
        this.fragment = sportCenterSportOverviewTabletFragment;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.context.getResources(), bitmap);
        Toolbar toolbar = (Toolbar) this.fragment.findCachedView(R.id.toolbarActionbar);
        if (toolbar != null) {
            toolbar.setLogo(bitmapDrawable);
        }
    }
}
