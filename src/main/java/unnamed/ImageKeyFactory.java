package unnamed;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

/**
 * Builds the file-broker keys (URLs) of images: an image id (channel external id, EPG id, logo
 * id) becomes the id's path under the file broker; a value that already is a URL stays as it is.
 */
public class ImageKeyFactory {

    public String createKey(String imageId) {
        return keyFor(imageId);
    }

    public String createKey(long imageId) {
        return keyFor(String.valueOf(imageId));
    }

    public String create(String imageId) {
        return keyFor(imageId);
    }

    /** No id gives an empty key, never null: the callers hand keys on as non-null, and it loads as the error image. */
    public String keyFor(String imageIdOrUrl) {
        if (imageIdOrUrl == null || imageIdOrUrl.isEmpty()) {
            return "";
        }
        if (imageIdOrUrl.startsWith("http://") || imageIdOrUrl.startsWith("https://")) {
            return imageIdOrUrl;
        }
        String base = NetstreamApplication.dependencyFactory.getFileBrokerUrl();
        String path = imageIdOrUrl.startsWith("/") ? imageIdOrUrl.substring(1) : imageIdOrUrl;
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
