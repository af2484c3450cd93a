/*
 * Hosts the downloads screen as an MVP fragment. It creates its presenter and inflates a themed
 * layout. While attaching, it takes a registration callback from the host activity. Once the
 * activity is created, it hands the presenter to that callback and gives the presenter the
 * layout's toolbar. The callback must be captured in an attach step before onActivityCreated reads
 * it; if the activity lacks the interface, the cast failure is logged and registration is skipped.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class MyDownloadsFragment : MvpFragment<MyDownloadsContract.View, MvpBaseState, MyDownloadsContract.Presenter>(), MyDownloadsContract.View {

    companion object {
        val FRAGMENT_TAG: String = MyDownloadsFragment::class.java.name
        private val LOG_TAG = TagLogger.makeTag(MyDownloadsFragment::class.java)
    }

    /**
     * Set only when the host activity implements the interface; it stays null otherwise, so the
     * safe call in onActivityCreated does nothing.
     */
    private var onAttachPresenterCallback: OnAttachPresenterCallback? = null

    override fun createPresenter(): MyDownloadsPresenter {
        return MyDownloadsPresenter()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_my_downloads
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        registerCallbackToRegisterPresenter(activity)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On tablets this overload skips registration, leaving it to the Context overload above.
        if (!DeviceUtils.isTablet()) {
            registerCallbackToRegisterPresenter(activity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return MvpViewInflater.inflate<MyDownloadsContract.View, MyDownloadsContract.Presenter>(this, inflater, container, savedInstanceState, getLayoutRes(), R.style.Theme_MyDownloads)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The contract class is passed as the key, because the mediator ignores any registration
        // whose class differs.
        onAttachPresenterCallback?.registerPresenter(presenter, MyDownloadsContract.Presenter::class.java)

        val presenterView = presenter
        // The layout must contain R.id.toolbarActionbar as a Toolbar, or this cast throws.
        val toolbar = view.findViewById(R.id.toolbarActionbar) as Toolbar
        presenterView.injectToolbar(toolbar)

    }

    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        try {
            // A host activity that does not implement the callback fails this cast; the exception
            // is logged with an "onAttach#" prefix and the field keeps its previous value.
            onAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }
    }
}
