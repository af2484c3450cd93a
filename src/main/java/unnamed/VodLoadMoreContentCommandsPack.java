package unnamed;

/**
 * The load-more and loading-status commands of a VOD content row, as one.
 */
public interface VodLoadMoreContentCommandsPack {
    void loadMore(int offset, long id, String externalId, int position);

    boolean isLoading(long id);
}
