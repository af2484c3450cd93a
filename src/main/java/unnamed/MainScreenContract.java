package unnamed;

/**
 * Contract of the main screen (MainActivity): the drawer host that shows one section at a time in
 * its content frame.
 */
public interface MainScreenContract {

    interface View extends MvpView {
    }

    /**
     * Saved state of the main screen: the tag of the section fragment on show.
     */
    interface State extends MvpBaseState {
        String getVisibleFragmentTag();
    }

    interface Presenter extends MvpStatefulPresenter<View, State> {
    }
}
