/*
 * Runs a playback bottom bar: nine buttons, a seek bar with a popup, and an animated play/pause
 * icon. A button click is turned into an integer code and sent to the presenter's
 * handleButtonClick. The presenter drives the bar back through the view methods below. Each of
 * these looks the widget up again through view!!, so they only work while the fragment's view
 * exists. Seek bar events reach the registered SeekBarChangeListeners only after a subclass calls
 * setSeekBarProgressListener or setSeekBarTouchListener. The two animate methods need
 * onActivityCreated to have run first, because the drawable is a notNull delegate that throws
 * until it is assigned.
 */
package com.alrimex.ch.tv.android.feature.streaming.widgets.bottombar.ui.fragment

import com.alrimex.ch.tv.android.R
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import butterknife.OnClick
import com.alrimex.ch.tv.android.feature.streaming.ui.view.StreamingFontIconTextView
import com.alrimex.ch.tv.android.feature.streaming.ui.view.VideoSeekBar
import com.alrimex.ch.tv.android.feature.streaming.widgets.bottombar.ui.view.StreamingSeekBarPopUp
import kotlin.properties.Delegates
import unnamed.DeviceUtils
import unnamed.MvpBaseState
import unnamed.MvpFragment
import unnamed.MvpView
import unnamed.OnAttachPresenterCallback
import unnamed.PlayPauseDrawable
import com.alrimex.ch.tv.android.R.id as ViewIds
import unnamed.ResourceUtil
import unnamed.SeekBarChangeListener
import unnamed.StreamingBottomBarContract
import unnamed.TagLogger
import unnamed.toGone

abstract class BaseStreamingBottomBarFragment<V : MvpView?, P : StreamingBottomBarContract.BasePresenter<V>?> : MvpFragment<V, MvpBaseState, P>(), View.OnClickListener, StreamingBottomBarContract.BaseView {
	companion object {

		private val logTag = TagLogger.makeTag(BaseStreamingBottomBarFragment::class.java)

		/**
		 * The fully qualified class name, which callers can use as a stable fragment-manager tag.
		 */
		val fragmentTag = BaseStreamingBottomBarFragment::class.java.name

	}


	/*
	##################################################
	###################### FIELDS ####################
	##################################################
	*/
	// Listeners
	protected var onAttachPresenterCallback: OnAttachPresenterCallback by Delegates.notNull()
	/**
	 * Listeners are notified in the order they were added, and addSeekBarProgressChangeListener
	 * keeps each listener in the list at most once.
	 */
	private val seekBarListeners = mutableListOf<SeekBarChangeListener>()

	// Misc
	private var playPauseDrawable: PlayPauseDrawable by Delegates.notNull()




	/*
	##################################################
	################### LIFE CYCLE ###################
	##################################################
	*/
	override fun getLayoutRes() = R.layout.fragment_streaming_bottom_bar


	// Fragment Callbacks
	override fun onAttach(context: Context) {
		// Here activity is the fragment's host, so this Context overload does the callback lookup
		// on every device, while the Activity overload below repeats it only on phones.
		super.onAttach(context)

		// Get activity that implements OnAttachPresenterCallback
		attachPresenterFromActivity(activity)
	}
	/**
	 * The lookup runs here only on phones (DeviceUtils.isTablet() false).
	 * onAttach(Context) always runs it, so a second run only reassigns the callback.
	 */
	override fun onAttach(activity: Activity) {
		super.onAttach(activity)

		if (!DeviceUtils.isTablet()) {
			// Get activity that implements OnAttachPresenterCallback
			attachPresenterFromActivity(activity)
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Set drawables
		val color = ResourceUtil.getColor(activity, R.color.player_control)
		// Both colour arguments get the same player_control colour. The view lookup below requires
		// the fragment view to exist already, which holds by the time onActivityCreated runs.
		playPauseDrawable = PlayPauseDrawable(activity.resources.getDimensionPixelSize(R.dimen.play_pause_drawable),
				color, color, 300)
		view!!.findViewById<ImageView>(ViewIds.btnPlayPause)!!.setImageDrawable(playPauseDrawable)
	}


	// Butter knife callback
	@OnClick(ViewIds.btnPrevious, ViewIds.btnPlayToTV, ViewIds.btnRestart, ViewIds.btnPlayPause, ViewIds.btnNowPlaying, ViewIds.btnQuickZapper, ViewIds.btnNext, ViewIds.btnFavorites, ViewIds.btnMinimize)
	override fun onClick(v: View) {
		// ---- Get id ----
		var id: Int
		// Turns the clicked view into a presenter code: btnPrevious 2, btnRestart 3, btnPlayToTV
		// 4, btnQuickZapper 5, btnNowPlaying 6, btnMinimize 7, btnFavorites 8, btnNext 9. For
		// example, tapping Next calls handleButtonClick(9). A view outside these nine throws
		// IllegalArgumentException.
		when (v.id) {
			ViewIds.btnPrevious -> id = 2
			ViewIds.btnNext -> id = 9
			ViewIds.btnNowPlaying -> id = 6
			// The selected flag is the one set by setPlayPauseBtnState. If it is true the
			// presenter receives 0, otherwise 1.
			ViewIds.btnPlayPause -> id = if (view!!.findViewById<ImageView>(ViewIds.btnPlayPause)!!.isSelected) 0 else 1
			ViewIds.btnRestart -> id = 3
			ViewIds.btnPlayToTV -> id = 4
			ViewIds.btnQuickZapper -> id = 5
			ViewIds.btnFavorites -> id = 8
			ViewIds.btnMinimize -> id = 7
			else -> throw IllegalArgumentException("No btn id was found to handle click!")
		}

		// ---- Handle btn click ----
		presenter!!.handleButtonClick(id)
	}




	/*
	##################################################
	############ SEEK BAR INITIALIZATION #############
	##################################################
	*/
	override fun setProgress2(progress: Int) {
		// A value set from code reaches onProgressChanged with fromUser false, so it does not
		// notify the seek listeners.
		view!!.findViewById<VideoSeekBar>(ViewIds.progress)!!.progress = progress
	}
	override fun setSecondaryProgress2(progress: Int) {
		view!!.findViewById<VideoSeekBar>(ViewIds.progress)!!.secondaryProgress = progress
	}

	/**
	 * The max is set before the secondary progress, so the secondary value is clamped against the
	 * new range. For example, max 100 with secondary 150 stores 100. The view at progressPopup
	 * must implement SeekBarRedrawListener or the cast throws ClassCastException.
	 */
	override fun initSeekBarWithProgress(maxProgress: Int, secondaryProgress: Int, playServiceId: Int, productType: Int) {
		val seekBar = view!!.findViewById<VideoSeekBar>(ViewIds.progress)!!
		seekBar.max = maxProgress
		seekBar.updateProgressColor(playServiceId, productType)
		seekBar.secondaryProgress = secondaryProgress

		val popup = view!!.findViewById<StreamingSeekBarPopUp>(ViewIds.progressPopup)!!
		seekBar.setRedrawListener(popup as VideoSeekBar.SeekBarRedrawListener)
	}

	override fun enableShowTextInSeekBarPopup(enable: Boolean) {
		view!!.findViewById<StreamingSeekBarPopUp>(ViewIds.progressPopup)!!.setShowText(enable)
	}

	override fun updateSeekBarPopupText(text: CharSequence) {
		view!!.findViewById<StreamingSeekBarPopUp>(ViewIds.progressPopup)!!.setText(text)
	}


	// Property-----
	protected fun setSeekBarProgressListener() {
		 // Only drags made by the user are forwarded, together with the current secondary
		 // progress. Start and stop of tracking are forwarded unconditionally to every listener.
		 view!!.findViewById<VideoSeekBar>(ViewIds.progress)!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			 override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				 if (fromUser) {
					 for (listener in seekBarListeners) {
						 listener.onProgressChanged(progress, view!!.findViewById<VideoSeekBar>(ViewIds.progress)!!.secondaryProgress)
					 }
				 }
			 }

			 override fun onStartTrackingTouch(seekBar: SeekBar) {
				 for (listener in seekBarListeners) {
					 listener.onSeekStarted()
				 }
			 }

			 override fun onStopTrackingTouch(seekBar: SeekBar) {
				 for (listener in seekBarListeners) {
					 listener.onSeekStopped()
				 }
			 }
		 })
	}

	protected fun setSeekBarTouchListener() {
		// An OnTouchListener runs before the SeekBar handles the event itself. So on ACTION_UP the
		// reported progress is the value left by the last move, not one recomputed from the lift
		// position. Returning false lets the SeekBar still process the touch, so dragging keeps
		// working.
		view!!.findViewById<VideoSeekBar>(ViewIds.progress)!!.setOnTouchListener(object : View.OnTouchListener {
			override fun onTouch(v: View, event: MotionEvent): Boolean {
				if (event.action == MotionEvent.ACTION_UP) {
					for (listener in seekBarListeners) {
						listener.onSeekTouchUp(view!!.findViewById<VideoSeekBar>(ViewIds.progress)!!.progress)
					}
				}

				return false
			}
		})
	}


	// Property-----
	override fun setPlayPauseBtnVisibility(visible: Boolean) {
		// GONE rather than INVISIBLE, so a hidden button takes no space in the bar's layout.
		view!!.findViewById<ImageView>(ViewIds.btnPlayPause)!!.visibility = if (visible) View.VISIBLE else View.GONE
	}

	override fun setPlayPauseBtnState(state: Boolean) {
		view!!.findViewById<ImageView>(ViewIds.btnPlayPause)!!.isSelected = state
	}

	override fun animatePlayPauseToPauseState() {
		playPauseDrawable.animateToPause()
	}

	override fun animatePlayPauseToPlayState() {
		playPauseDrawable.animateToPlay()
	}

	override fun setPlayToTvBtnVisibility(visible: Boolean) {
		view!!.findViewById<StreamingFontIconTextView>(ViewIds.btnPlayToTV)!!.visibility = if (visible) View.VISIBLE else View.GONE
	}

	override fun setQuickZapperBtnVisibility(visible: Boolean) {
		view!!.findViewById<StreamingFontIconTextView>(ViewIds.btnQuickZapper)!!.visibility = if (visible) View.VISIBLE else View.GONE
	}

	override fun setRestartBtnVisibility(visible: Boolean) {
		view!!.findViewById<StreamingFontIconTextView>(ViewIds.btnRestart)!!.visibility = if (visible) View.VISIBLE else View.GONE
	}

	override fun setFavoritesBtnVisibility(visible: Boolean) {
		view!!.findViewById<StreamingFontIconTextView>(ViewIds.btnFavorites)!!.visibility = if (visible) View.VISIBLE else View.GONE
	}

	override fun setNowPlayingBtnVisibility(visible: Boolean) {
		view!!.findViewById<StreamingFontIconTextView>(ViewIds.btnNowPlaying)!!.visibility = if (visible) View.VISIBLE else View.GONE
	}

	override fun setMinimizeBtnVisibility(visible: Boolean) {
		view!!.findViewById<StreamingFontIconTextView>(ViewIds.btnMinimize)!!.visibility = if (visible) View.VISIBLE else View.GONE
	}


	// Def-----
	override fun resetBtnContainerVisibility() {
		// Hides all nine buttons. btnPrevious and btnNext have no visibility setter in this class,
		// so they stay hidden after this unless a subclass shows them.
		view!!.findViewById<View>(ViewIds.btnPlayToTV)!!.toGone()
		view!!.findViewById<View>(ViewIds.btnPrevious)!!.toGone()
		view!!.findViewById<View>(ViewIds.btnRestart)!!.toGone()
		view!!.findViewById<View>(ViewIds.btnPlayPause)!!.toGone()
		view!!.findViewById<View>(ViewIds.btnNowPlaying)!!.toGone()
		view!!.findViewById<View>(ViewIds.btnQuickZapper)!!.toGone()
		view!!.findViewById<View>(ViewIds.btnNext)!!.toGone()
		view!!.findViewById<View>(ViewIds.btnFavorites)!!.toGone()
		view!!.findViewById<View>(ViewIds.btnMinimize)!!.toGone()
	}




	/*
	##################################################
	################ LISTENER REGISTRATION ###############
	##################################################
	*/
	fun addSeekBarProgressChangeListener(listener: SeekBarChangeListener) {
		// Adding a listener that is already registered is ignored, so it is never notified twice
		// per event. Removing one that is absent does nothing.
		if (!seekBarListeners.contains(listener)) {
			seekBarListeners.add(listener)
		}
	}

	fun removeSeekBarProgressChangeListener(listener: SeekBarChangeListener) {
		seekBarListeners.remove(listener)
	}




	/*
	##################################################
	################ ATTACH PRESENTER ################
	##################################################
	*/
	private fun attachPresenterFromActivity(activity: Activity) {
		// If the host does not implement OnAttachPresenterCallback, the ClassCastException is only
		// logged. The callback then stays unassigned, and reading it later throws
		// IllegalStateException from the notNull delegate.
		try {
			// Get activity that implements OnAttachPresenterCallback
			onAttachPresenterCallback = activity as OnAttachPresenterCallback
		} catch (e: Exception) {
			TagLogger.error(logTag, "onAttach#" + e.message, e)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}


}
