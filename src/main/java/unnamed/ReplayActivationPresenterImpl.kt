package unnamed

import android.content.Context
import android.os.Bundle
import android.support.v7.view.ActionMode
import android.support.v7.widget.Toolbar
import android.view.Menu
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Base of the phone and tablet replay activation presenters: loads the channels with the filter
 * drawer's choices, flips the channels the user toggles and sends the changes to the server.
 */
abstract class ReplayActivationPresenterImpl<V : ReplayActivationView>(private val context: Context) :
        MvpLegacyBasePresenter<V>(), ReplayActivationPresenter<V>, UpdateReplayActivationCommunicator {

    protected val actionFactory: ReplayActivationActionFactory = ReplayActivationActionFactoryImpl(
            SystemManagementContextProviderImpl(context), NetstreamApplication.getInstance().router)
    protected var mediator: ReplayActivationMediator? = null
    private val updateInteractor = UpdateReplayActivationChannelsInteractorImpl(context)
    private var channels: List<ChannelWrapper> = emptyList()
    private var filter: VoFilterDrawerBundle? = null
    private var reload = true
    private var viewDestroyed = true
    private var state = 0

    init {
        updateInteractor.registerPresenter(this)
    }

    override fun attachMediator(mediator: ReplayActivationMediator) {
        this.mediator = mediator
    }

    override fun attachToolbar(toolbar: Toolbar) {
        mediator?.injectToolbar(toolbar)
    }

    override fun onFilterApplied(filter: VoFilterDrawerBundle) {
        this.filter = filter
        // A hidden view loads the filtered channels when it comes back.
        reload = true
        if (!viewDestroyed) view?.pullToRefresh(false)
    }

    override fun loadChannels() {
        val loader = ReplayChannelsLoader(context, null, filter?.mobileChannel ?: false, filter?.highResolution ?: false)
        doAsync {
            @Suppress("UNCHECKED_CAST")
            val data = loader.loadInBackground() as List<ChannelWrapper>?
            uiThread {
                if (data == null) view?.showNoNetwork() else success(data)
            }
        }
    }

    open fun success(data: List<ChannelWrapper>) {
        channels = data
        reload = false
        if (!viewDestroyed) view?.setData(data)
    }

    override fun needsReload(): Boolean = reload

    override fun setState(state: Int) {
        this.state = state
    }

    override fun setViewDestroyed(destroyed: Boolean, fragmentTag: String) {
        viewDestroyed = destroyed
        mediator?.onVisibilityChanged(destroyed, fragmentTag)
        // A view built again shows the channels kept here.
        if (!destroyed && channels.isNotEmpty()) view?.setData(channels)
    }

    override fun saveInstanceState(bundle: Bundle) {
        bundle.putParcelableArrayList(KEY_CHANNELS, ArrayList(channels))
        bundle.putInt(KEY_STATE, state)
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        if (bundle == null) return
        channels = bundle.getParcelableArrayList<ChannelWrapper>(KEY_CHANNELS) ?: channels
        state = bundle.getInt(KEY_STATE, state)
        reload = channels.isEmpty()
    }

    override fun onOptionsMenuItemClicked() {
        mediator?.openFilterDrawer()
    }

    /**
     * Flips the channel at the position; switching a replay off asks the user first.
     */
    override fun toggleReplayActivation(position: Int, channel: ChannelWrapper) {
        val wrapper = getChannelWrapper(position)
        wrapper.isChecked = !wrapper.isChecked
        if (!wrapper.isChecked) view?.showDeactivateChannelDialog(wrapper, position)
    }

    override fun confirmDeactivation() {
        // The channel was already switched off by the toggle; it goes to the server with the selection.
    }

    protected fun handleChannelClick(wrapper: ChannelWrapper, position: Int) = toggleReplayActivation(position, wrapper)

    protected open fun replayActivationChangedByPos(pos: Int) {
        val wrapper = getChannelWrapper(pos)
        wrapper.isChecked = !wrapper.isChecked
    }

    protected fun getChannelWrapper(position: Int): ChannelWrapper = channels[position]

    open fun createActionMode(actionMode: ActionMode, menu: Menu) = inflateActionMenu(menu)

    protected fun inflateActionMenu(menu: Menu) {
        view?.setActionMenu(menu)
        mediator?.lockDrawers(true)
    }

    open fun destroyActionMode() {
        mediator?.lockDrawers(false)
    }

    open fun exitMultiChoiceMode() {
        mediator?.lockDrawers(false)
    }

    protected fun updateReplayActivation(idsToActivate: Array<String>, idsToDeactivate: Array<String>) {
        view?.showProgress()
        updateInteractor.updateActivation(idsToActivate, idsToDeactivate)
    }

    override fun onUpdateSuccess(idsToActivate: Array<String>, idsToDeactivate: Array<String>, activatedTime: Long) {
        mediator?.sendReplayActivationModifiedEvent(idsToActivate, idsToDeactivate, activatedTime)
        view?.showData()
    }

    override fun onUpdateError(error: Exception, idsToActivate: Array<String>, idsToDeactivate: Array<String>) =
            updateReplayActivationFailed(error, idsToActivate, idsToDeactivate)

    /**
     * The channels whose update failed get their former state back.
     */
    open fun updateReplayActivationFailed(e: Exception, idsToActivate: Array<String>, idsToDeactivate: Array<String>) {
        channels.filter { it.channel.externalId in idsToActivate || it.channel.externalId in idsToDeactivate }
                .forEach { it.isChecked = !it.isChecked }
        view?.updateReplayActivationFailed(e)
    }

    companion object {
        private const val KEY_CHANNELS = "key_replay_channels"
        private const val KEY_STATE = "key_replay_state"
    }
}
