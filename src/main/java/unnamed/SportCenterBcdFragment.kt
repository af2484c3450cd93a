package unnamed

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.VoSportCenterEvent

/**
 * A sport event's details on a phone, opened in the main screen's container.
 */
class SportCenterBcdFragment : BcdFragment<SportCenterBcdContract.BcdView, SportCenterBcdPhonePresenter>() {

    private lateinit var wishList: SportCenterHeaderWishListBinder

    override fun createPresenter() = SportCenterBcdPhonePresenter(ContentObserverPlatformWrapperImpl(context),
        AndroidRxSchedulersImpl(), WishListServiceFactory(context), SportCenterProviderImpl(context),
        PlatformContextOperationsProviderImpl(context), BcdRepositoryImpl(context),
        SystemManagementContextProviderImpl(context), NetstreamApplication.getInstance().router)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        wishList = SportCenterHeaderWishListBinder(view!!.findViewById<RecyclerView>(R.id.contentView))
        // The tablet's event details activity registers the presenter as BcdPresenter, the phone's
        // main screen as BcdPhonePresenter; without a host callback it gets no mediator.
        val screen = if (activity is SportCenterBcdContract.BcdActivityView) SportCenterBcdContract.BcdPresenter::class.java
            else SportCenterBcdContract.BcdPhonePresenter::class.java
        onAttachPresenterCallback?.attachPresenter(presenter, screen)
    }

    override fun showProcessing(text: String) = wishList.showProcessing(text)

    override fun showModified(text: String, added: Boolean) = wishList.showModified(text, added)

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
