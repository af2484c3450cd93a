package unnamed;

/**
 * The presenter of the filter drawer of the favourites and plan episodes screens.
 */
public interface FilterDrawerPresenter extends AbstractFilterDrawerPresenter<FilterDrawerMvpView> {
}
