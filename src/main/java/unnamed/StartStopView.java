/*
 * Boolean result callback view that can show provider logos and clear errors.
 */
package unnamed;

public interface StartStopView extends FlagResultCallback, MvpView {

    void showProvidersLogo();

    void clearErrors();
}
