package unnamed;

/**
 * An image to load at a size (0 leaves that side free); the image is fitted into the box, padded
 * rather than cropped.
 */
public class ImageRequestWithPadding extends ImageRequest {
    private final int width;
    private final int height;

    public ImageRequestWithPadding(String url, int width, int height) {
        super(url);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
