/*
 * Groups phone and tablet view contracts, each adding trailer-button handling to the BcdContract
 * views, and presenters typed to those views with BcdContract.BaseState.
 */
package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;

public interface VodBcdMovieContract {

    interface TrailerBtnHandling {

        void showAnimatableTrailerPlayBtn();

        /**
         * Each click arrives as a plain Object, so the handler should not depend on the event's
         * type.
         */
        void setTrailerBtnClickListener(@NonNull Consumer<Object> onTrailerPlayClicked);

    }

    interface PhoneView extends BcdContract.PhoneView, TrailerBtnHandling {
    }

    interface PhonePresenter extends BcdContract.PhonePresenter<PhoneView, BcdContract.BaseState> {
    }

    interface TabletView extends BcdContract.TabletView, TrailerBtnHandling {
    }

    interface TabletPresenter extends BcdContract.TabletPresenter<TabletView, BcdContract.BaseState> {
    }
}
