package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

/** A Glide model for a cover image, loaded over OkHttp from its URL (see GlideConfiguration). */
public final class CoverImageModel extends GlideUrl {
    public CoverImageModel(String url) {
        super(url);
    }
}
