/*
 * Keeps one process-wide Universal Image Loader ImageLoader behind a singleton. initialize must
 * run exactly once with a Context before getImageLoader, which otherwise throws
 * IllegalStateException, and a second initialize also throws. The option factories all use
 * IN_SAMPLE_INT scaling and a placeholder drawable, and they differ in bitmap config, caching and
 * EXIF handling.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class ImageLoaderHolder
{
  private static final ImageLoaderHolder instance = new ImageLoaderHolder();
  private ImageLoader imageLoader;

  private ImageLoaderHolder()
  {
  }

  public static ImageLoaderHolder getInstance()
  {
    return instance;
  }

  public ImageLoader getImageLoader()
  {
    ensureInitialized();
    return this.imageLoader;
  }

  public DisplayImageOptions.Builder createDefaultOptionsBuilder()
  {
    // Unlike createOptions, this builder shows the placeholder only while loading, not on failure,
    // and sets no bitmap config. initialize builds it as the loader-wide default.
    return new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageOnLoading(R.drawable.notification_template_placeholder_image_wide)
            .cacheInMemory(true).cacheOnDisk(true);
  }

  public DisplayImageOptions createDefaultOptions()
  {
    return createOptions(R.drawable.notification_template_placeholder_image_wide, Bitmap.Config.ARGB_8888, true, true, false);
  }

  public DisplayImageOptions createCachedOptions(boolean cacheInMemory, boolean cacheOnDisk, boolean considerExifParams)
  {
    return createOptions(R.drawable.notification_template_placeholder_image_wide, Bitmap.Config.ARGB_8888, cacheInMemory, cacheOnDisk, considerExifParams);
  }

  public DisplayImageOptions createOptions(int stubImage, Bitmap.Config config, boolean cacheInMemory, boolean cacheOnDisk, boolean considerExifParams)
  {
    return new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageOnLoading(stubImage)
            .showImageOnFail(stubImage).bitmapConfig(config)
            .cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk)
            .considerExifParams(considerExifParams).build();
  }

  /**
   * Synchronized so two concurrent callers cannot both configure. The later one sees imageLoader
   * set and throws.
   */
  public synchronized void initialize(Context context)
  {
    if (this.imageLoader == null) {
      this.imageLoader = ImageLoader.getInstance();
      // Uses three loader threads, a 52428800-byte memory cache and LIFO order, so the newest
      // requests are served first.
      ImageLoaderConfiguration imageLoaderConfiguration =
              new ImageLoaderConfiguration.Builder(context).threadPoolSize(3)
                      .memoryCacheSize(52428800).tasksProcessingOrder(QueueProcessingType.LIFO)
                      .defaultDisplayImageOptions(createDefaultOptionsBuilder().build()).build();

      this.imageLoader.init(imageLoaderConfiguration);
    }
    else {
      throw new IllegalStateException("Already configured");
    }
  }

  private void ensureInitialized()
  {
    if (this.imageLoader == null)
      throw new java.lang.IllegalStateException("ImageLoaderFactory must be configured before usage");
  }

  private int getMemoryCacheSize(Context context)
  {
    // An eighth of the app's memory class in bytes: a 128 MB class gives 1048576 × 128 / 8 =
    // 16777216 bytes.
    return 1048576 * ((ActivityManager)context.getSystemService("activity")).getMemoryClass() / 8;
  }
}
