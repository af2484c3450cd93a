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
        // The main screen registers the presenter; without a host callback it gets no mediator (a
        // tablet shows SportCenterBcdTabletFragment instead).
        onAttachPresenterCallback?.attachPresenter(presenter, SportCenterBcdContract.BcdPhonePresenter::class.java)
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
