/*
 * Glide transformation that redraws an image into an ARGB_8888 bitmap with rounded corners, on all
 * four corners or only the top two. transform sizes the output and paints it through a shader over
 * the source, then drawCorners picks the shape.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Reused across transform calls; each call replaces its shader with one over the current
     * source.
     */
    private final Paint paint;

    /**
     * A null width or height falls back to the source bitmap's own dimension.
     */
    public RoundedCornersTransformation(
            int cornerRadius,
            CornerType mCornerType,
            Integer width,
            Integer height
    ) {
        this.cornerRadius = cornerRadius;
        this.cornerType = mCornerType;
        this.width = width;
        this.height = height;
        this.paint = new Paint();

    }

    public enum CornerType {
        TOP,
        ALL;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size;

        // A configured size wins over the source bitmap's size
        Integer configuredSize = this.width;

        if (configuredSize != null) {
            size = configuredSize;
        } else {
            size = toTransform.getWidth();
        }

        int width = size;
        configuredSize = this.height;


        if (configuredSize != null) {
            size = configuredSize;
        } else {
            size = toTransform.getHeight();
        }

        int height = size;
        // A pooled bitmap of this size and config is reused when the pool has one; otherwise a new
        // one is allocated.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);


        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        // CLAMP draws the source unscaled from the origin; a larger output repeats the source's
        // edge pixels, and a smaller one crops it.
        this.paint.setShader((Shader) (new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)));
        this.paint.setAntiAlias(true);

        Canvas couponImage = new Canvas(result);

        this.drawCorners(couponImage, width, height);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Nothing is added to the cache key.
    }

    private final void drawCorners(Canvas canvas, float width, float height) {
        switch (cornerType) {
            case TOP:
                this.drawTopRoundRect(canvas, width, height);
                break;
            // ALL rounds every corner of the full rectangle.
            default:
                canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, height),
                        (float) this.cornerRadius, (float) this.cornerRadius, this.paint);
                break;

        }
    }

    /**
     * A rounded rectangle 2r tall gives rounded top corners, then a plain rectangle from y=r down
     * covers its rounded bottom ones. For r=8 and 100x60, the round rect spans 0 to 16 and the
     * rect spans 8 to 60.
     */
    private final void drawTopRoundRect(Canvas canvas, float width, float height) {
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, (float) (this.cornerRadius * 2)),
                (float) this.cornerRadius,
                (float) this.cornerRadius,
                this.paint);
        canvas.drawRect(new RectF(0.0F, (float) this.cornerRadius, width, height), this.paint);
    }

    private final int cornerRadius;
    private final CornerType cornerType;
    private final Integer width;
    private final Integer height;
}
