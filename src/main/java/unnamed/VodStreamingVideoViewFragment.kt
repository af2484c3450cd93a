/*
 * Hosts the VOD video view. Its presenter is built from the asset and time stored by newInstance,
 * plus a network scheduler and providers. onActivityCreated registers the presenter with the
 * mediator and builds the restart handler on the fragment's root view before loading data.
 * Restart-view requests pass to that handler, and only the latest click subscription is kept.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.VoVodStreamingData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.disposables.Disposables
import kotlin.properties.Delegates

class VodStreamingVideoViewFragment : BaseStreamingVideoViewFragment(), VodStreamingVideoViewContract.View {
    /**
     * Reading this before onActivityCreated assigns it throws IllegalStateException, and so does
     * every restart-view method.
     */
    private var bookmarkRestartHandler: BookmarkRestartStreamHandler by Delegates.notNull()
    /**
     * This starts as an empty disposable, so disposing it is harmless even if no restart view was
     * ever shown.
     */
    private var bookmarkRestartSubscription = Disposables.empty()

    override fun createPresenter(): VodStreamingVideoViewPresenter {
        // These keys must match the ones written in newInstance.
        val data: VoVodStreamingData = arguments.getParcelable<VoVodStreamingData>("streaming_asset")
        val time = arguments.getLong("time")
        val uptimeTracker = NetstreamApplication.getInstance().createTracker().networkScheduler
        val networkProvider = StreamingNetworkProviderImpl(context)
        val servicesProvider = PlatformServicesProviderImpl(context)

        return VodStreamingVideoViewPresenter(data,
                time,
                uptimeTracker,
                networkProvider,
                servicesProvider)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getMediator().registerPresenter(presenter, VodStreamingVideoViewContract.Presenter::class.java)

        // The fragment's root view must be a ViewGroup, and this is assigned before loadData
        // because the restart methods read it.
        bookmarkRestartHandler = BookmarkRestartStreamHandlerImpl(view as ViewGroup)

        (presenter as VodStreamingVideoViewContract.Presenter).loadData()
    }

    override fun onDetach() {
        super.onDetach()

        bookmarkRestartSubscription.dispose()
    }

    override fun showRestartViewWithClickAction(action: Function<Observable<Unit>, Disposable>) {
        // Only the latest subscription is kept; the previous one is disposed here and the last in
        // onDetach.
        bookmarkRestartSubscription.dispose()
        bookmarkRestartSubscription = bookmarkRestartHandler.showRestartViewWithClickAction(action)
    }

    override fun getShowRestartView(): Function<Observable<Unit>, Disposable> =
        bookmarkRestartHandler.showRestartView

    override fun getHideRestartView(): Function<Observable<Unit>, Disposable> =
        bookmarkRestartHandler.hideRestartView

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The time is stored under "time" and handed to the presenter unchanged.
         */
        fun newInstance(data: VoVodStreamingData, debugStartedStreamTime: Long): VodStreamingVideoViewFragment {
            val fragment = VodStreamingVideoViewFragment()
            val args = Bundle(2)
            args.putParcelable("streaming_asset", data)
            args.putLong("time", debugStartedStreamTime)
            fragment.arguments = args

            return fragment
        }
    }

}
