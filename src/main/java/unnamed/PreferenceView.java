package unnamed;

/**
 * The preference view represents the way how the application should show the preference page to the user on the
 * screen
 */
public interface PreferenceView extends MvpView {
}
