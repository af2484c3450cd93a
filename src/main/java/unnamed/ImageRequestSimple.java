package unnamed;

/**
 * An image of the file broker by its key (see {@link ImageKeyFactory}), loaded as it is.
 */
public class ImageRequestSimple extends ImageRequest {

    public ImageRequestSimple(String imageKey) {
        super(imageKey);
    }
}
