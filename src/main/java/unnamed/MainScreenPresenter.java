package unnamed;

/**
 * Presenter of the main screen. It keeps the tag of the section on show, so a recreated
 * activity brings back the same section.
 */
public class MainScreenPresenter extends MvpBaseStatefulPresenter<MainScreenContract.View, MainScreenContract.State>
        implements MainScreenContract.Presenter {

    private String visibleFragmentTag = "";

    @Override
    public void attachView(MainScreenContract.View view, MainScreenContract.State state) {
        super.attachView(view, state);
        if (state != null) {
            visibleFragmentTag = state.getVisibleFragmentTag();
        }
    }

    @Override
    public MainScreenContract.State getState() {
        return new MainState(visibleFragmentTag);
    }

    public String getVisibleFragmentTag() {
        return visibleFragmentTag;
    }

    public void setVisibleFragmentTag(String tag) {
        visibleFragmentTag = tag == null ? "" : tag;
    }
}
