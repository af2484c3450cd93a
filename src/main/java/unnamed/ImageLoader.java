package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads images into views with Glide, showing a placeholder while loading and an error drawable
 * when the image cannot be loaded.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, ImageRequest request, int placeholderRes, int errorRes) {
        load(view, request, placeholderRes, errorRes, null);
    }

    public static void load(ImageView view, ImageRequest request, int placeholderRes, int errorRes,
                            RequestListener<Drawable> listener) {
        Glide.with(view.getContext())
                .load(request.getUrl())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(placeholderRes)
                        .error(errorRes))
                .listener(listener)
                .into(view);
    }

    /**
     * Loads the image at the size and hands the drawable to onLoaded.
     */
    public static void load(Context context, ImageRequest request, int width, int height,
                            final Function1<? super Drawable, Unit> onLoaded) {
        Glide.with(context)
                .load(request.getUrl())
                .into(new SimpleTarget<Drawable>(width, height) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        onLoaded.invoke(resource);
                    }
                });
    }
}
