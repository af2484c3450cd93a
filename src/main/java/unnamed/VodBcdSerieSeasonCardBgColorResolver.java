package unnamed;

/**
 * Implementations resolve both colours on each call and keep no cached value.
 */
public interface VodBcdSerieSeasonCardBgColorResolver {
    @z
    int getDefaultColor();

    @z
    int getSelectedColor();
}
