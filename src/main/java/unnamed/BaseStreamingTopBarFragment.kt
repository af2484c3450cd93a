/*
 * Supplies the shared top bar for streaming screens. It uses one layout, sends audio-button clicks
 * to the presenter, and lets the presenter show or hide that button. On attach it casts the host
 * activity to OnAttachPresenterCallback and keeps it for subclasses. A host that does not
 * implement it only gets an error logged, and the field stays unset.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import kotlinx.android.synthetic.main.fragment_streaming_top_bar.*

abstract class BaseStreamingTopBarFragment<V : MvpView, P : StreamingTopBarContract.BasePresenter<V>, M>
    : MvpFragment<V, MvpBaseState, P>(), StreamingTopBarContract.BaseView<M> {


    protected override fun getLayoutRes(): Int = R.layout.fragment_streaming_top_bar
    protected var onAttachPresenterCallback: OnAttachPresenterCallback? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both attach overloads can reach this method, and assigning the same host twice has no
        // further effect.
        registerCallbackToRegisterPresenter(activity)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On tablets this overload skips registration and leaves it to the Context overload.
        if (!DeviceUtils.isTablet()) {
            registerCallbackToRegisterPresenter(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // The synthetic lookup needs the inflated view, so the listener is set here and not in
        // onAttach.
        btnAudio.setOnClickListener { presenter.handleButtonClick(3) }

    }

    override fun hideAudioBtn() {
        btnAudio.toGone()
    }

    override fun showAudioBtn() {
        btnAudio.toVisible()
    }


    private fun registerCallbackToRegisterPresenter(activity: Activity) {
        //noinspection TryWithIdenticalCatches
        try {
            onAttachPresenterCallback = activity as OnAttachPresenterCallback
        } catch (e: ClassCastException) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private val LOG_TAG = TagLogger.makeTag(BaseStreamingTopBarFragment::class.java)
        /**
         * This is built from the base class, so every subclass reports the same tag.
         */
        val FRAGMENT_TAG: String = BaseStreamingTopBarFragment::class.java.name
    }
}
