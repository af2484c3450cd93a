/*
 * Requests a pairing token through PairingTokenPresenter and authenticates a typed query through
 * AuthenticatePresenter, and both report back to this presenter. search reloads the host detail
 * and runs authentication 300 ms later on the main looper. detachView removes any pending run.
 * Results go to the attached TextPairView or to the DetailView host, which is a NullDetailView
 * when none is given.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class SearchPresenter extends MvpLegacyBasePresenter<TextPairView>
        implements TokenContract {

    private final PairingTokenCallback queryProvider;
    private final AuthenticateCallback resultProvider;
    private DetailView host;
    private Handler handler;


    public SearchPresenter() {
        queryProvider = new PairingTokenPresenter();
        queryProvider.onResult(this);

        resultProvider = new AuthenticatePresenter();
        resultProvider.onResult(this);

        handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void setHost(final ScreenRouter host) {
        // A null host becomes a NullDetailView before the cast; any other router must be a
        // DetailView.
        this.host = (DetailView)
                (host == null ? new NullDetailView() : host);
    }


    @Override
    public void requestTokenFor(final int rangeMin, final int rangeMax) {
        queryProvider.onPairingRequested(rangeMin, rangeMax);
    }


    @Override
    public void onString(final String descriptorText) {
        if (isViewAttached()) {
            getView().showTitle(descriptorText);
        }
    }


    @Override
    public void search(final CharSequence query, final int resultCount) {
        host.reloadDetail();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The query is turned into a String only when the delayed run fires. A mutable
                // CharSequence is therefore read at that moment, not when search was called.
                resultProvider.onAuthenticate(query.toString(), resultCount);
            }
        }, 300L);
    }


    @Override
    public void onError(final Exception e) {
        host.hideDetail();

        if (isViewAttached()) {
            getView().failed(e);
        }
    }


    @Override
    public void onSuccess(final String title, final String subtitle) {
        host.showSecondaryField(title, subtitle);
    }


    @Override
    public void onValidate() {
        if (isViewAttached()) {
            getView().onDone();
        }
    }


    @Override
    public void update() {
        if (isViewAttached()) {
            getView().success(true);
        }
    }


    @Override
    public void reset() {
        if (isViewAttached()) {
            // reset clears the message by passing null.
            getView().showMessage(null);
        }
    }


    @Override
    public void refresh() {
        host.clearDetail();
    }


    @Override
    public void detachView(final boolean retainInstance) {
        super.detachView(retainInstance);
        // Runs after super has detached the view. It removes every pending callback and message on
        // this handler, including a queued authentication.
        handler.removeCallbacksAndMessages(null);
    }

}
