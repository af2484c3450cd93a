package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

/** A Glide model for a channel image, loaded over OkHttp from its URL (see GlideConfiguration). */
public final class ChannelImageModel extends GlideUrl {
    public ChannelImageModel(String url) {
        super(url);
    }
}
