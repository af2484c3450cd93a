package unnamed;

import android.os.Bundle;

/**
 * The activity lifecycle calls an MVP activity forwards, after its own super call.
 *
 * @param <S> The type of {@link MvpBaseState} the view is attached with.
 */
public interface ActivityMvpDelegate<S> {

    void onCreate(Bundle savedInstanceState, S viewState);

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onRestart();

    void onContentChanged();

    void onPostCreate(Bundle savedInstanceState);
}
