package unnamed;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * An image load listener that only reacts to a loaded image; a failed load goes on to the
 * request's error placeholder.
 */
public abstract class BaseImageLoadListener<T> implements RequestListener<T> {
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        return false;
    }
}
