package unnamed;

/**
 * What a channel-detail screen part shows of its data (the broadcasts of a day, of a channel...).
 */
public interface DataFilter {
}
