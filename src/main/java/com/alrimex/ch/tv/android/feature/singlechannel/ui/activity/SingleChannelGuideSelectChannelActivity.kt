/*
 * Shows a list of channels for a favorites list and hands the user's pick back to the calling
 * activity as a result. The presenter loads the channels and delivers them through setData into a
 * RecyclerView adapter. Item clicks go back to the presenter, and finish(channel, id) is where the
 * view sets the result and closes. Each result path (up, back and channel pick) goes through
 * prepareResultToFinish, which gives an intent only when the action factory runs its result
 * command. The app-wide navigator holder points at this screen's navigator only between onResume
 * and onPause.
 */
package com.alrimex.ch.tv.android.feature.singlechannel.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.Channel
import com.alrimex.ch.tv.android.ui.activity.AbstractBaseMvpActivity
import kotlinx.android.synthetic.main.activity_single_channel_guide_select_channel.*
import ru.terrakok.cicerone.Navigator
import unnamed.CommandExecutorImpl
import unnamed.EpgActionFactory
import unnamed.DividerItemDecoration
import unnamed.EpgPhoneNavigator
import unnamed.FavoriteDialogMediator
import unnamed.TagLogger
import unnamed.MediatorPresenterBridge
import unnamed.MvpBaseState
import unnamed.MvpStatefulPresenter
import unnamed.MvpView
import unnamed.OnAttachPresenterCallback
import unnamed.R
import unnamed.ScreenPresenter
import unnamed.SingleChannelGuideSelectChannelAdapter
import unnamed.SingleChannelGuideSelectChannelMediatorImpl
import unnamed.SingleChannelGuideSelectChannelPresenter
import unnamed.SingleChannelGuideSelectChannelPresenterImpl
import unnamed.SingleChannelGuideSelectChannelView
import unnamed.SystemManagementContextProviderImpl
import unnamed.ViewUtils

class SingleChannelGuideSelectChannelActivity :
        AbstractBaseMvpActivity<SingleChannelGuideSelectChannelView, MvpBaseState, SingleChannelGuideSelectChannelPresenter>(),
        SingleChannelGuideSelectChannelView,
        OnAttachPresenterCallback {

	companion object {

		private val LOG_TAG = TagLogger.makeTag(SingleChannelGuideSelectChannelActivity::class.java)
	}

	private lateinit var navigator: Navigator
	private lateinit var actionFactory: EpgActionFactory
	/**
	 * Moves the shadow to the app bar's visible bottom edge. For example, a height of 168 and an
	 * offset of -56 put the shadow at 112. Being lazy, the same listener instance is added in
	 * onCreate and removed in onDestroy.
	 */
	private val mOffsetListener by lazy { AppBarLayout.OnOffsetChangedListener { appBarLayout, offset -> ViewUtils.setShadowTopOffset(shadow, appBarLayout.height + offset) } }
	private val mFavoriteMediator: FavoriteDialogMediator = SingleChannelGuideSelectChannelMediatorImpl()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_single_channel_guide_select_channel)
		setSupportActionBar(toolbarActionbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowHomeEnabled(true)
		}

		// Both lateinit fields are set here, before the menu, back and finish handlers can read
		// them.
		navigator = EpgPhoneNavigator(this)
		actionFactory = CommandExecutorImpl(SystemManagementContextProviderImpl(this),
				NetstreamApplication.getInstance().router)
		// Without a favorite_list_id extra, the presenter gets -1.
		presenter.restoreInstanceState(savedInstanceState, intent.getLongExtra(
				"favorite_list_id", -1))
		appBar.addOnOffsetChangedListener(mOffsetListener)

		//Attache show favorites dialog functionality
		mFavoriteMediator.registerPresenter(presenter as MvpStatefulPresenter<in MvpView, MvpBaseState>,
				SingleChannelGuideSelectChannelPresenter::class.java as Class<out MvpStatefulPresenter<in MvpView, MvpBaseState>>)

		// The adapter starts empty so that the cast in setData always finds a
		// SingleChannelGuideSelectChannelAdapter once data arrives.
		with(contentView){
			layoutManager = LinearLayoutManager(this@SingleChannelGuideSelectChannelActivity)
			adapter = SingleChannelGuideSelectChannelAdapter(emptyList(),
					{ presenter.onItemClick(it) })
			addItemDecoration(
					DividerItemDecoration(this@SingleChannelGuideSelectChannelActivity,
							resources.getDimensionPixelSize(R.dimen.item_epg_channel_h)))
		}
		loadData(false)
	}

	override fun onResume() {
		super.onResume()
		// Router commands reach this screen's navigator only while it is resumed. onPause detaches
		// it again.
		NetstreamApplication.getInstance().navigatorHolder.setNavigator(navigator)
	}

	override fun onPause() {
		super.onPause()
		NetstreamApplication.getInstance().navigatorHolder.removeNavigator()
	}

	override fun setToolbarTitle(title: String) {
		supportActionBar?.title = title
	}

	override fun setData(data: List<Channel>) {
		(contentView.adapter as SingleChannelGuideSelectChannelAdapter).apply {
			setChannels(data)
		}
	}

	override fun createPresenter(): SingleChannelGuideSelectChannelPresenter =
			SingleChannelGuideSelectChannelPresenterImpl(this, loaderManager,
					fragmentManager)

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_favorites, menu)
		ViewUtils.applyThemeColorFilter(this, menu.findItem(R.id.action_favorite).icon,
				R.attr.colorAccent)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
		android.R.id.home -> {
			// If the result command produces no intent, the up press is consumed and the screen
			// stays open. Otherwise the result is set to RESULT_OK before the default up handling
			// runs.
			val resultIntent = prepareResultToFinish(presenter.getSelectedFavId())
			if (resultIntent != null) {
				setResult(Activity.RESULT_OK, resultIntent)
				super.onOptionsItemSelected(item)
			} else true
		}
		R.id.action_favorite -> {
			// The favorites dialog opens through a dialog command rather than by calling the
			// presenter directly.
			actionFactory.dialogCommand { presenter.showFavoritesDialog() }.execute()
			true
		}
		else -> super.onOptionsItemSelected(item)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		presenter?.saveInstanceState(outState)
	}

	override fun onBackPressed() {
		// Back is swallowed when no result intent is produced. Unlike the up path, no setResult
		// call is made here.
		if (prepareResultToFinish(presenter.getSelectedFavId()) != null) super.onBackPressed()
	}

	override fun onDestroy() {
		// The listener is removed before super.onDestroy, pairing with the add in onCreate.
		appBar.removeOnOffsetChangedListener(mOffsetListener)
		super.onDestroy()
	}

	override fun loadData(pullToRefresh: Boolean) = presenter.loadChannels()

	override fun <T : ScreenPresenter<*, *>?> routePresenter(presenter: T,
			clazz: Class<out MvpStatefulPresenter<*, *>>?) {
		// Registers a routed presenter with the favorites mediator using the same casts as
		// onCreate.
		mFavoriteMediator.registerPresenter(presenter as MvpStatefulPresenter<in MvpView, MvpBaseState>,
				clazz as Class<out MvpStatefulPresenter<in MvpView, MvpBaseState>>)
	}

	override fun finish(channel: Channel, id: Long) {
		// When the command does not run, the activity neither sets a result nor finishes.
		prepareResultToFinish(id, channel)?.let {
			setResult(Activity.RESULT_OK, it)
			finish()
		}
	}

	// Puts the selection into the launching intent; stays null when the command is not executed.
	private fun prepareResultToFinish(id: Long, channel: Channel? = null): Intent? {
		var resultIntent: Intent? = null
		actionFactory
				.resultCommand {
					// Mutates the activity's own launch intent, so the result keeps every extra it
					// was started with. The channel extra is only added when a channel is given.
					resultIntent = intent.apply {
						putExtra("favorite_list_id", id)
						channel?.let { putExtra("channel", channel) }
					}
				}.execute()
		return resultIntent
	}
}
