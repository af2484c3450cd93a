package unnamed;

import android.support.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * The ids of a VOD content's images by kind ("imageAssets": id and type); "" when it has none.
 */
public final class VodContentImagesKt {
  private VodContentImagesKt() {
  }

  public static String posterImageId(@Nullable List<Map<String, String>> images) {
    return imageId(images, "POSTER");
  }

  public static String backdropImageId(@Nullable List<Map<String, String>> images) {
    return imageId(images, "BACKDROP");
  }

  private static String imageId(@Nullable List<Map<String, String>> images, String type) {
    if (images != null) {
      for (Map<String, String> image : images) {
        if (type.equals(image.get("type")) && image.get("id") != null) {
          return image.get("id");
        }
      }
    }
    return "";
  }
}
