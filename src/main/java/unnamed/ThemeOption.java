package unnamed;

/**
 * Variant of a channel logo: for light or for dark backgrounds.
 */
public enum ThemeOption {
    light,
    dark
}
