package unnamed

import android.os.Bundle
import com.alrimex.ch.tv.android.model.VoSportCenterEvent

/**
 * A sport event's details on a phone, opened in the main screen's container.
 */
class SportCenterBcdFragment : BcdFragment<SportCenterBcdContract.BcdView, SportCenterBcdPhonePresenter>() {

    override fun createPresenter() = SportCenterBcdPhonePresenter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The tablet's event details activity registers the presenter as BcdPresenter, the phone's
        // main screen as BcdPhonePresenter; without a host callback it gets no mediator.
        val screen = if (activity is SportCenterBcdContract.BcdActivityView) SportCenterBcdContract.BcdPresenter::class.java
            else SportCenterBcdContract.BcdPhonePresenter::class.java
        onAttachPresenterCallback?.attachPresenter(presenter, screen)
    }

    companion object {

        fun newInstance(event: VoSportCenterEvent): SportCenterBcdFragment {
            val args = Bundle(1)
            args.putParcelable("sport_center_event", event)
            val fragment = SportCenterBcdFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
