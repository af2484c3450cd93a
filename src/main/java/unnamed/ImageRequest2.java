package unnamed;

/**
 * A channel logo of the file broker in one of its two variants (for light or dark backgrounds);
 * the variant is passed to the file broker as the "theme" query parameter.
 */
public class ImageRequest2 extends ImageRequest {

    private final ThemeOption theme;

    public ImageRequest2(String imageKey, ThemeOption theme) {
        super(withTheme(imageKey, theme));
        this.theme = theme;
    }

    public ThemeOption getTheme() {
        return theme;
    }

    private static String withTheme(String imageKey, ThemeOption theme) {
        if (imageKey == null || theme == null) {
            return imageKey;
        }
        return imageKey + (imageKey.contains("?") ? "&" : "?") + "theme=" + theme.name();
    }
}
