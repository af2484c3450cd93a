package unnamed;

/**
 * The span a loading row of a list takes (named by DefaultLoadingListItemSpanLookup, in no file of
 * the first commit).
 */
public interface LoadingListItemSpanLookup {

    int getSpanSize();
}
