package unnamed;

/**
 * A channel logo of the file broker by its key (see {@link ImageKeyFactory}), wanted at the given
 * size in pixels.
 */
public class ChannelLogoRequest extends ImageRequest {

    private final int height;
    private final int width;

    /** The logo at the size its ImageView gives (0 for both). */
    public ChannelLogoRequest(String imageKey) {
        this(imageKey, 0, 0);
    }

    public ChannelLogoRequest(String imageKey, int height, int width) {
        super(imageKey);
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
