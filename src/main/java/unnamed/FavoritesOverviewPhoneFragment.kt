package unnamed

import android.os.Bundle

/**
 * The overview of the user's lists on phones, hosted by FavoritesPhoneFragment; its presenter
 * goes to the host's favourites mediator.
 */
class FavoritesOverviewPhoneFragment : FavoritesOverviewFragment<FavoritesOverviewPhonePresenter>() {

    override fun createPresenter() = FavoritesOverviewPhonePresenter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onAttachPresenterCallback?.attachPresenter(presenter, FavoritesContract.OverviewPhonePresenter::class.java)
    }

    companion object {
        @JvmField
        val FRAGMENT_TAG: String = FavoritesOverviewPhoneFragment::class.java.name

        fun newInstance() = FavoritesOverviewPhoneFragment()
    }
}
