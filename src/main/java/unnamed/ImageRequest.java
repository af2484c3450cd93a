package unnamed;

/**
 * An image to load: its URL.
 */
public class ImageRequest {

    private final String url;

    public ImageRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
