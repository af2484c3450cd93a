package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

/** A Glide model for a vod image, loaded over OkHttp from its URL (see GlideConfiguration). */
public final class VodImageModel extends GlideUrl {
    public VodImageModel(String url) {
        super(url);
    }
}
