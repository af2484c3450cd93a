package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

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

    /**
     * Loads the image with the given id (or URL) from the file broker.
     */
    public static void load(ImageView view, String imageId) {
        Glide.with(view.getContext()).load(new ImageKeyFactory().createKey(imageId)).into(view);
    }

    /**
     * Loads the image as a bitmap into the target.
     */
    public static void load(Context context, ImageRequest request, SimpleTarget<android.graphics.Bitmap> target) {
        Glide.with(context).asBitmap().load(request.getUrl()).into(target);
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
     * Loads the image scaled down to the given width; the height follows the image's proportions.
     */
    public static void loadWithWidth(ImageView view, ImageRequest request, int width, int placeholderRes, int errorRes) {
        Glide.with(view.getContext())
                .load(request.getUrl())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(placeholderRes)
                        .error(errorRes)
                        .override(width, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL))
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

    /**
     * Loads the image with its corners rounded by cornerRadius pixels.
     */
    public static void load(ImageView view, ImageRequest request, int cornerRadius, int placeholderRes, int errorRes) {
        Glide.with(view.getContext())
                .load(request.getUrl())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(placeholderRes)
                        .error(errorRes)
                        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(Math.max(cornerRadius, 1))))
                .into(view);
    }

    /**
     * Loads the image as a bitmap into target.
     */
    public static void load(Context context, ImageRequest request, com.bumptech.glide.request.target.Target<android.graphics.Bitmap> target) {
        Glide.with(context).asBitmap().load(request.getUrl()).into(target);
    }

    /**
     * Loads a channel logo, scaled to the request's height, into the text view's compound drawable
     * slot that holds its placeholder (top, else start).
     */
    public static void load(final TextView view, final ChannelLogoRequest request) {
        Glide.with(view.getContext()).load(request.getUrl()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int height = request.getHeight();
                resource.setBounds(0, 0, resource.getIntrinsicWidth() * height / Math.max(resource.getIntrinsicHeight(), 1), height);
                Drawable[] drawables = view.getCompoundDrawablesRelative();
                drawables[drawables[1] != null ? 1 : 0] = resource;
                view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
            }
        });
    }

    /**
     * Whether the app shows its light theme (the light variant of an image is then used).
     */
    public static boolean isLightTheme() {
        AppConfig config = com.alrimex.ch.tv.android.config.NetstreamApplication.dependencyFactory;
        return config.getLightTheme().equals(config.getDefaultTheme());
    }
}
