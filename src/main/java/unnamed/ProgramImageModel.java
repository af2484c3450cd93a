package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

/** A Glide model for a program image, loaded over OkHttp from its URL (see GlideConfiguration). */
public final class ProgramImageModel extends GlideUrl {
    public ProgramImageModel(String url) {
        super(url);
    }
}
