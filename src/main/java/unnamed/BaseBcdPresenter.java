package unnamed;

import android.os.Bundle;

/**
 * Presenter of a broadcast details (BCD) panel; it follows the lifecycle of the component that
 * shows the panel.
 *
 * @param <V> The type of {@link BaseBcdLceView}.
 */
public interface BaseBcdPresenter<V extends BaseBcdLceView> extends MvpLegacyPresenter<V> {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onStop();
}
