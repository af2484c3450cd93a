/*
 * Builds a filter drawer panel from an inflated layout, shows or hides each filter row from a bit
 * mask, and turns user changes on its switches and spinners into presenter calls keyed by filter
 * names such as "high_resolution" or "abc_order". Presenter data flows back through updateFilters,
 * onLanguagesLoaded and onFavoritesLoaded, which set controls with their listeners cleared for the
 * duration of the change. The language position and the presenter's filter bundle survive a
 * configuration change through SavedState, and the restored bundle is handed to the presenter in
 * onAttachedToWindow. Measuring caps the width at a styled maximum, and system window insets
 * become top padding of the filter container.
 */
package com.alrimex.ch.tv.android.feature.filterdrawer.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.SwitchCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.alrimex.ch.tv.android.R
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.core.mvp.widget.MvpFrameLayout

import java.util.HashMap

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

import unnamed.AbstractFilterDrawerMvpView
import unnamed.AbstractFilterDrawerPresenter
import unnamed.ContextHelper
import unnamed.FilterDrawerFavoriteSpinnerAdapter
import unnamed.FilterDrawerMvpView
import unnamed.FilterDrawerSpinnerAdapter
import unnamed.FilterDrawerSpinnerModel
import unnamed.FilterDrawerSpinnerModelFavorite
import unnamed.FilterDrawerSpinnerModelLanguage
import unnamed.MvpBaseState
import android.support.v4.view.ViewCompat as PreferenceUtils
import unnamed.ResourceIds
import unnamed.TagLogger

/**
 * Subclasses fix the view and presenter types; the class itself is the listener for the six
 * switches and both spinners, so onCheckedChanged and onItemSelected tell controls apart by view
 * id.
 */
abstract class AbstractBaseFilterDrawerView<V : AbstractFilterDrawerMvpView, P : AbstractFilterDrawerPresenter<V>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MvpFrameLayout<V, MvpBaseState, P>(context, attrs, defStyleAttr), AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, FilterDrawerMvpView {
    /**
     * Created lazily on the first findViewCached call; a cached entry keeps pointing at the old
     * view until clearViewCache is called.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Raw spinner position of the chosen language, not the adapter-adjusted one; it is saved in
     * SavedState, reset to 0 by resetFilters, and reapplied when languages load or filters update.
     */
    private var mLanguagePosSelected: Int = 0

    /**
     * Empty until restoreViewValuesFromState replaces it; onAttachedToWindow passes it to the
     * presenter in either case.
     */
    private var mRestoredFilterBundle = Bundle()
    /**
     * Top padding of the filter container as of the last size change; only written to the debug
     * log.
     */
    private var mPaddingTop: Int = 0

    /**
     * Last insets from fitSystemWindows; while empty, no inset padding is applied, no strips are
     * drawn and no insets request is made on attach.
     */
    private val mInsets = Rect()
    /**
     * Reused in draw for each strip's bounds so no Rect is allocated per frame.
     */
    private val mTempRect = Rect()
    /**
     * While null, fitSystemWindows marks the view as not drawing itself and draw paints no strips.
     */
    private var mInsetForeground: Drawable? = null

    /**
     * Styled attribute 0 in pixels; stays 0 when the view is built without attributes.
     */
    private var mMaxWidth: Int = 0

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this frame and
        // the lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.view_filter_drawer, this, true)
        // Without attributes the containers keep their layout visibility and the divider is not
        // recomputed here.
        if (attrs != null) {
            // attribute 0 is the maximum width, 1..8 the initial visibility index of each filter
            val array = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.AbstractBaseFilterDrawerView)
            // A missing attribute gives index 2, which VISIBILITY_FLAGS maps to View.GONE.
            updateFilterVisibility(findViewById<LinearLayout>(ResourceIds.ViewIds.azOrderingContainer)!!, array.getInt(1, DEFAULT_VISIBILITY_FLAGS_IDX))
            updateFilterVisibility(findViewById<LinearLayout>(ResourceIds.ViewIds.favoriteSpinnerContainer)!!, array.getInt(2, DEFAULT_VISIBILITY_FLAGS_IDX))
            updateFilterVisibility(findViewById<LinearLayout>(ResourceIds.ViewIds.isHdContainer)!!, array.getInt(3, DEFAULT_VISIBILITY_FLAGS_IDX))
            updateFilterVisibility(findViewById<LinearLayout>(ResourceIds.ViewIds.isReplayContainer)!!, array.getInt(4, DEFAULT_VISIBILITY_FLAGS_IDX))
            updateFilterVisibility(findViewById<LinearLayout>(ResourceIds.ViewIds.isTabletContainer)!!, array.getInt(5, DEFAULT_VISIBILITY_FLAGS_IDX))
            updateFilterVisibility(findViewById<LinearLayout>(ResourceIds.ViewIds.languageSpinnerContainer)!!, array.getInt(6, DEFAULT_VISIBILITY_FLAGS_IDX))
            updateFilterVisibility(findViewById<LinearLayout>(ResourceIds.ViewIds.isUpcomingRecordingContainer)!!, array.getInt(7, DEFAULT_VISIBILITY_FLAGS_IDX))
            updateFilterVisibility(findViewById<LinearLayout>(ResourceIds.ViewIds.notWatchedRecordingContainer)!!, array.getInt(8, DEFAULT_VISIBILITY_FLAGS_IDX))
            mMaxWidth = array.getDimensionPixelSize(0, 0)
            // Run after all containers are set, because the divider depends on both spinner
            // containers.
            toggleDividerVisibility()
            // Recycled only after every read from the typed array.
            array.recycle()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the back action is handled; returning false lets other handlers process any other
        // item.
        if (R.id.action_back == item.itemId) {
            presenter.closeFilterDrawer()
            return true
        }
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        TagLogger.debug(LOG_TAG, "onAttachedToWindow#")
        // Switch listeners are attached here rather than in init; updateCheckedStateSwitch later
        // reattaches this same listener after each programmatic change.
        findViewById<SwitchCompat>(ResourceIds.ViewIds.isTablet)!!.setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(ResourceIds.ViewIds.isReplay)!!.setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(ResourceIds.ViewIds.isHd)!!.setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(ResourceIds.ViewIds.azOrdering)!!.setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(ResourceIds.ViewIds.isUpcomingRecording)!!.setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(ResourceIds.ViewIds.notWatchedRecording)!!.setOnCheckedChangeListener(this)
        // Hands over the bundle saved across a configuration change, or the empty bundle from
        // construction when nothing was restored.
        presenter.restoreBundleAfterAttachedToWindow(mRestoredFilterBundle)

        // Asks for insets to be dispatched again when some were already received and the view has
        // been laid out, so fitSystemWindows can reapply the padding after a reattach.
        if (!ContextHelper.isEmpty(mInsets) && PreferenceUtils.isLaidOut(this)) {
            PreferenceUtils.requestApplyInsets(this)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        TagLogger.warn(LOG_TAG, "onSaveInstanceState#")

        // Wraps the parent's state so the frame's own state still restores; the !! throws if the
        // parent returns null.
        val state = SavedState(super.onSaveInstanceState()!!)

        saveViewValuesToState(state)

        return state
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        TagLogger.warn(LOG_TAG, "onRestoreInstanceStateFromCopyAfterAttachedToWindow#")

        // A state of another type goes straight to the parent, leaving the language position and
        // restored bundle unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // The parent gets back only the state it created, then the filter values are read from the
        // wrapper.
        super.onRestoreInstanceState(state.getSuperState())

        restoreViewValuesFromState(state)

    }

    /**
     * Each container is visible only when its mask bit is set in filterCode; for example
     * filterCode 0x42 carries the ABC and LANGUAGE bits, so only the A-Z and language containers
     * show and the rest become GONE. Favorites, replay and both recording rows are also hidden
     * whenever the application reports that feature disabled, whatever the bits say.
     */
    override fun updateFiltersVisibility(filterCode: Int) {
        findViewById<LinearLayout>(ResourceIds.ViewIds.azOrderingContainer)!!.visibility = if (FILTER_MASK_ABC and filterCode == FILTER_MASK_ABC) View.VISIBLE else View.GONE
        if (NetstreamApplication.isFavoritesEnabled())
            findViewById<LinearLayout>(ResourceIds.ViewIds.favoriteSpinnerContainer)!!.visibility = if (FILTER_MASK_FAVORITES and filterCode == FILTER_MASK_FAVORITES) View.VISIBLE else View.GONE
        else
            findViewById<LinearLayout>(ResourceIds.ViewIds.favoriteSpinnerContainer)!!.visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.ViewIds.isHdContainer)!!.visibility = if (FILTER_MASK_HD and filterCode == FILTER_MASK_HD) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(ResourceIds.ViewIds.isTabletContainer)!!.visibility = if (FILTER_MASK_TABLET and filterCode == FILTER_MASK_TABLET) View.VISIBLE else View.GONE
        if (NetstreamApplication.isReplayEnabled())
            findViewById<LinearLayout>(ResourceIds.ViewIds.isReplayContainer)!!.visibility = if (FILTER_MASK_REPLAY and filterCode == FILTER_MASK_REPLAY) View.VISIBLE else View.GONE
        else
            findViewById<LinearLayout>(ResourceIds.ViewIds.isReplayContainer)!!.visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.ViewIds.languageSpinnerContainer)!!.visibility = if (FILTER_MASK_LANGUAGE and filterCode == FILTER_MASK_LANGUAGE) View.VISIBLE else View.GONE
        if (NetstreamApplication.isRecordingEnabled()) {
            findViewById<LinearLayout>(ResourceIds.ViewIds.isUpcomingRecordingContainer)!!.visibility = if (FILTER_MASK_UPCOMING_REC and filterCode == FILTER_MASK_UPCOMING_REC) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(ResourceIds.ViewIds.notWatchedRecordingContainer)!!.visibility = if (FILTER_MASK_UNWATCHED and filterCode == FILTER_MASK_UNWATCHED) View.VISIBLE else View.GONE
        } else {
            findViewById<LinearLayout>(ResourceIds.ViewIds.isUpcomingRecordingContainer)!!.visibility = View.GONE
            findViewById<LinearLayout>(ResourceIds.ViewIds.notWatchedRecordingContainer)!!.visibility = View.GONE
        }

        // Recomputed last because the favorite and language container visibility may just have
        // changed.
        toggleDividerVisibility()
    }

    override fun onLanguagesLoaded(languages: List<String>) {
        // Only the spinner itself is hidden, not its container; a hidden spinner is then skipped
        // by updateSpinnerSelection and so by updateFilters and resetFilters.
        if (languages.isEmpty()) {
            findViewById<AppCompatSpinner>(ResourceIds.ViewIds.languageSpinner)!!.visibility = View.GONE
        } else {
            val languagesModel = ArrayList<FilterDrawerSpinnerModel>()
            for (language in languages) {
                languagesModel.add(FilterDrawerSpinnerModelLanguage(language))
            }

            // A new adapter is built on every call, replacing any earlier one; its title is the
            // registration-language string and each row's subtitle comes from its language model.
            val languageAdapter = object : FilterDrawerSpinnerAdapter(context, R.layout.filter_drawer_spinner_list_item, R.layout.filter_drawer_spinner_drop_item, languagesModel) {
                override val title: CharSequence
                    get() = context.getText(R.string.REGISTRATION_LANGUAGE)


                override fun getSubTitle(element: FilterDrawerSpinnerModel): String {
                    val fl = element as FilterDrawerSpinnerModelLanguage
                    return fl.subTitle
                }
            }
            findViewById<AppCompatSpinner>(ResourceIds.ViewIds.languageSpinner)!!.adapter = languageAdapter

            // this is the selected item after do a config change, not the previous selection
            findViewById<AppCompatSpinner>(ResourceIds.ViewIds.languageSpinner)!!.onItemSelectedListener = null
            // Uses mLanguagePosSelected, the raw position stored by onItemSelected or restored
            // from SavedState, so after a config change the same row is chosen again.
            findViewById<AppCompatSpinner>(ResourceIds.ViewIds.languageSpinner)!!.setSelection(mLanguagePosSelected, false)
            findViewById<AppCompatSpinner>(ResourceIds.ViewIds.languageSpinner)!!.onItemSelectedListener = this
        }
    }

    override fun onFavoritesLoaded(favorites: List<Favorite>, selectedListId: Long) {
        // Replaces the spinner's adapter before the selection lookup, since
        // indexOfFavListInAdapter searches the current adapter.
        setFavoritesToSpinner(favorites)

        // this is the selected item after do a config change, not the previous selection
        findViewById<AppCompatSpinner>(ResourceIds.ViewIds.favoriteSpinner)!!.onItemSelectedListener = null
        // The index comes from the new favorites adapter, or is -1 when the spinner holds no
        // favorites adapter.
        findViewById<AppCompatSpinner>(ResourceIds.ViewIds.favoriteSpinner)!!.setSelection(indexOfFavListInAdapter(selectedListId), false)
        findViewById<AppCompatSpinner>(ResourceIds.ViewIds.favoriteSpinner)!!.onItemSelectedListener = this
    }

    /**
     * Only the adapter is replaced; unlike onFavoritesLoaded, no selection is reapplied here.
     */
    override fun onFavoritesUpdated(favorites: List<Favorite>) {
        setFavoritesToSpinner(favorites)
    }

    /**
     * Keys missing from the bundle count as false and only visible switches change; the favorite
     * spinner is not touched, and the language spinner takes the stored position rather than a
     * bundle value.
     */
    override fun updateFilters(filter: Bundle) {
        updateCheckedStateSwitch(findViewById<SwitchCompat>(ResourceIds.ViewIds.isHd)!!, filter.getBoolean("high_resolution", false))
        updateCheckedStateSwitch(findViewById<SwitchCompat>(ResourceIds.ViewIds.azOrdering)!!, filter.getBoolean("abc_order", false))
        updateCheckedStateSwitch(findViewById<SwitchCompat>(ResourceIds.ViewIds.isReplay)!!, filter.getBoolean("replay_channel", false))
        updateCheckedStateSwitch(findViewById<SwitchCompat>(ResourceIds.ViewIds.isTablet)!!, filter.getBoolean("web_channel", false))
        updateCheckedStateSwitch(findViewById<SwitchCompat>(ResourceIds.ViewIds.isUpcomingRecording)!!, filter.getBoolean("upcoming_recording", false))
        updateCheckedStateSwitch(findViewById<SwitchCompat>(ResourceIds.ViewIds.notWatchedRecording)!!, filter.getBoolean("not_watched_recording", false))
        updateSpinnerSelection(findViewById<AppCompatSpinner>(ResourceIds.ViewIds.languageSpinner)!!, mLanguagePosSelected)
    }

    /**
     * Returns true when any visible control actually moved to its default.
     */
    override fun resetFilters(): Boolean {
        // Cleared first so a later updateFilters or config change uses position 0.
        mLanguagePosSelected = 0
        var filtersChanged = false
        // Each helper evaluates its update before the ||, so every control below is reset even
        // after an earlier one reported a change.
        filtersChanged = resetSwitch(filtersChanged, findViewById<SwitchCompat>(ResourceIds.ViewIds.isHd)!!)
        filtersChanged = resetSwitch(filtersChanged, findViewById<SwitchCompat>(ResourceIds.ViewIds.isReplay)!!)
        filtersChanged = resetSwitch(filtersChanged, findViewById<SwitchCompat>(ResourceIds.ViewIds.isTablet)!!)
        filtersChanged = resetSwitch(filtersChanged, findViewById<SwitchCompat>(ResourceIds.ViewIds.azOrdering)!!)
        filtersChanged = resetSwitch(filtersChanged, findViewById<SwitchCompat>(ResourceIds.ViewIds.isUpcomingRecording)!!)
        filtersChanged = resetSwitch(filtersChanged, findViewById<SwitchCompat>(ResourceIds.ViewIds.notWatchedRecording)!!)
        filtersChanged = resetSpinner(filtersChanged, findViewById<AppCompatSpinner>(ResourceIds.ViewIds.languageSpinner)!!, 0)
        // Position 0 is the default for favorites too; like the others, it is skipped while the
        // spinner is not VISIBLE.
        filtersChanged = resetSpinner(filtersChanged, findViewById<AppCompatSpinner>(ResourceIds.ViewIds.favoriteSpinner)!!, 0)
        return filtersChanged
    }

    override fun selectFavoriteListById(favoriteId: Long) {
        // The index comes from the favorites adapter, or is -1 when the spinner has none.
        updateSpinnerSelection(findViewById<AppCompatSpinner>(ResourceIds.ViewIds.favoriteSpinner)!!, indexOfFavListInAdapter(favoriteId))
    }

    /**
     * Maps a switch id to the same filter keys updateFilters reads; any other id is ignored and
     * nothing reaches the presenter.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        var whatIsToggled: String? = null
        if (buttonView.id == R.id.high_resolution_switch) {
            whatIsToggled = "high_resolution"
        } else if (buttonView.id == R.id.replay_switch) {
            whatIsToggled = "replay_channel"
        } else if (buttonView.id == R.id.tablet_web_app_switch) {
            whatIsToggled = "web_channel"
        } else if (buttonView.id == R.id.upcoming_recording_switch) {
            whatIsToggled = "upcoming_recording"
        } else if (buttonView.id == R.id.not_watched_recording_switch) {
            whatIsToggled = "not_watched_recording"
        } else if (buttonView.id == R.id.abc_ordering) {
            whatIsToggled = "abc_order"
        }
        if (whatIsToggled != null) {
            presenter.onCheckedChanged(whatIsToggled, isChecked)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val idParent = parent.id

        // The cast requires each spinner's adapter to be a FilterDrawerSpinnerAdapter; the adapter
        // converts the raw position before any item is read.
        val adapter = parent.adapter as FilterDrawerSpinnerAdapter
        val tempPosition = adapter.calculateItemPosition(position)
        if (R.id.favorite_spinner == idParent) {
            val fl = parent.getItemAtPosition(tempPosition) as FilterDrawerSpinnerModelFavorite
            presenter.onFavoriteSelected(fl.favorite)
        } else if (R.id.language_spinner == idParent) {
            // The raw position is kept, matching the setSelection calls that later restore it,
            // while tempPosition is used only for lookups.
            mLanguagePosSelected = position
            val language = buildLanguageForFiltering(parent, tempPosition)
            presenter.onLanguageSelected(language)
        }
    }

    /**
     * Maps an adjusted position to a language: 1 means all languages and yields null; 2 up to
     * size+1 index the presenter list, so with three languages tempPosition 4 gives index 2, the
     * third one; any other position falls back to the spinner item's subtitle in lower case.
     */
    private fun buildLanguageForFiltering(parent: AdapterView<*>, tempPosition: Int): String? {
        val languages = presenter.provideLanguages()
        val language: String?
        if (tempPosition == 1) {//All
            language = null
        } else if (2 <= tempPosition && tempPosition <= languages.size + 1) {// language filter [2,3,4....]
            val lang = presenter.provideLanguages().get(tempPosition - 2)
            language = lang
        } else {
            val fl = parent.getItemAtPosition(tempPosition) as FilterDrawerSpinnerModelLanguage
            language = fl.subTitle.toLowerCase()
        }
        return language
    }

    /**
     * Nothing changes when a spinner loses its selection; the last chosen filter stays in force.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * {@inheritDoc}
     */
    override fun fitSystemWindows(insets: Rect): Boolean {

        mInsets.set(insets)
        // With no foreground drawable the view skips its own draw pass.
        setWillNotDraw(mInsetForeground == null)
        PreferenceUtils.postInvalidateOnAnimation(this)
        TagLogger.debug(LOG_TAG, "system windows: $insets padding: $mPaddingTop")
        // Reserve the appropriate system UI insets.
        if (!ContextHelper.isEmpty(mInsets)) {
            val filterContainer = findViewById<LinearLayout>(ResourceIds.ViewIds.filterContainer)!!
            // Only the top padding follows the insets; left, right and bottom keep their values,
            // and empty insets leave the padding as it was.
            filterContainer.setPadding(filterContainer.paddingLeft, mInsets.top, filterContainer.paddingRight, filterContainer.paddingBottom)
        }

        // Returning false leaves the insets unconsumed.
        return false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Captured after each size change; read only by the log line in fitSystemWindows.
        mPaddingTop = findViewById<LinearLayout>(ResourceIds.ViewIds.filterContainer)!!.paddingTop
    }

    /**
     * AT_MOST becomes EXACTLY at the smaller of the offered size and mMaxWidth, so 1080 offered
     * with a max of 600 measures 600; UNSPECIFIED takes mMaxWidth exactly; an EXACTLY spec passes
     * unchanged. The height spec is never altered.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Adjust width as necessary
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        var widthSize = widthSpec
        when (widthMode) {
            View.MeasureSpec.AT_MOST -> widthSize = View.MeasureSpec.makeMeasureSpec(Math.min(View.MeasureSpec.getSize(widthSize), mMaxWidth), View.MeasureSpec.EXACTLY)


            View.MeasureSpec.UNSPECIFIED -> widthSize = View.MeasureSpec.makeMeasureSpec(mMaxWidth, View.MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthSize, heightSpec)
    }

    /**
     * Paints four inset strips over the children: top and bottom span the full width, left and
     * right only the height between them, so no corner is painted twice.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val width = width
        val height = height

        if (!ContextHelper.isEmpty(mInsets) && mInsetForeground != null) {
            val sc = canvas.save()
            // Translating by the scroll offset keeps the strips at the visible edges when the
            // content is scrolled.
            canvas.translate(scrollX.toFloat(), scrollY.toFloat())

            // Top
            mTempRect.set(0, 0, width, mInsets.top)
            mInsetForeground!!.bounds = mTempRect
            mInsetForeground!!.draw(canvas)

            // Bottom
            mTempRect.set(0, height - mInsets.bottom, width, height)
            mInsetForeground!!.bounds = mTempRect
            mInsetForeground!!.draw(canvas)

            // Left
            mTempRect.set(0, mInsets.top, mInsets.left, height - mInsets.bottom)
            mInsetForeground!!.bounds = mTempRect
            mInsetForeground!!.draw(canvas)

            // Right
            mTempRect.set(width - mInsets.right, mInsets.top, width, height - mInsets.bottom)
            mInsetForeground!!.bounds = mTempRect
            mInsetForeground!!.draw(canvas)

            // Restores the canvas matrix saved before the translate.
            canvas.restoreToCount(sc)
        }
    }

    /**
     * Consumes each touch that reaches the drawer itself, so it is not handed on to the parent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun isFavoriteFilterVisible(): Boolean {
        // Reflects the container visibility set by init or updateFiltersVisibility.
        return View.VISIBLE == findViewById<LinearLayout>(ResourceIds.ViewIds.favoriteSpinnerContainer)!!.visibility
    }

    /**
     * Lets subclasses reach the frame's default state saving without the SavedState wrapping done
     * in onSaveInstanceState.
     */
    protected fun saveInstanceState(): Parcelable {
        return super.onSaveInstanceState()!!
    }

    protected fun restoreInstanceState(ss: SavedState) {
        super.onRestoreInstanceState(ss.superState)
    }

    /**
     * Falls back to an empty bundle when the presenter or its bundle is null, so writeToParcel has
     * a bundle to write.
     */
    protected fun saveViewValuesToState(ss: SavedState) {
        ss.languagePosSelected = mLanguagePosSelected
        ss.filterBundle =  presenter?.filterBundle?: Bundle(1)
    }

    protected fun restoreViewValuesFromState(ss: SavedState) {
        // Stored for onAttachedToWindow rather than applied here; the language position takes
        // effect the next time languages load or filters update.
        mRestoredFilterBundle = ss.filterBundle
        mLanguagePosSelected = ss.languagePosSelected
        TagLogger.debug(LOG_TAG, "restoreViewValuesFromState# mRestoredFilterBundle = $mRestoredFilterBundle language position: $mLanguagePosSelected")
    }

    private fun setFavoritesToSpinner(favorites: List<Favorite>) {
        val favoritesModel: MutableList<FilterDrawerSpinnerModel> = arrayListOf()
        for (layout in favorites) {
            favoritesModel.add(FilterDrawerSpinnerModelFavorite(layout))
        }
        // Each call builds a new favorites adapter, replacing the old one.
        findViewById<AppCompatSpinner>(ResourceIds.ViewIds.favoriteSpinner)!!.adapter = FilterDrawerFavoriteSpinnerAdapter(context, favoritesModel)
    }

    private fun indexOfFavListInAdapter(favoriteListId: Long): Int {
        val adapter = findViewById<AppCompatSpinner>(ResourceIds.ViewIds.favoriteSpinner)!!.adapter as? FilterDrawerFavoriteSpinnerAdapter
        // Returns -1 when the spinner has no favorites adapter yet.
        return adapter?.indexOfFavListInAdapter(favoriteListId) ?: -1
    }

    private fun resetSpinner(filtersChanged: Boolean, currentSpinner: AppCompatSpinner, position: Int): Boolean {
        val hasChanged = updateSpinnerSelection(currentSpinner, position)
        return filtersChanged || hasChanged
    }

    private fun resetSwitch(filtersChanged: Boolean, compoundButton: SwitchCompat): Boolean {
        val hasChanged = updateCheckedStateSwitch(compoundButton, false)
        return filtersChanged || hasChanged
    }

    /**
     * Hidden spinners are left alone and report no change; the result tells resetFilters whether
     * the selection actually moved.
     */
    protected fun updateSpinnerSelection(currentSpinner: AppCompatSpinner, position: Int): Boolean {
        var hasChanged = false
        if (currentSpinner.visibility == View.VISIBLE) {
            currentSpinner.onItemSelectedListener = null
            if (currentSpinner.selectedItemPosition != position) {
                currentSpinner.setSelection(position)
                hasChanged = true
            }
            currentSpinner.onItemSelectedListener = this
        }
        return hasChanged
    }

    protected fun updateCheckedStateSwitch(i: SwitchCompat, checked: Boolean): Boolean {
        var hasChanged = false
        // Only visible switches are updated and counted as changed. Detaching the listener keeps
        // this update from calling presenter.onCheckedChanged.
        if (i.visibility == View.VISIBLE) {
            i.setOnCheckedChangeListener(null)
            if (checked != i.isChecked) {
                i.isChecked = checked
                hasChanged = true
            }
            i.setOnCheckedChangeListener(this)
        }
        return hasChanged
    }

    /**
     * Carries the presenter's filter bundle and the raw language position across a configuration
     * change, on top of the parent's state.
     */
    open class SavedState : View.BaseSavedState {
        var filterBundle = Bundle()
        var languagePosSelected: Int = 0

        /**
         * Constructor called from [CREATOR]
         */
        constructor(parcelIn: Parcel) : super(parcelIn) {
            // Read in the order writeToParcel writes, bundle first and then the int; the !! throws
            // if the bundle read back is null.
            filterBundle = parcelIn.readBundle(this.javaClass.classLoader)!!
            languagePosSelected = parcelIn.readInt()
        }

        constructor(superState: Parcelable) : super(superState) {}

        override fun writeToParcel(parcelOut: Parcel, flags: Int) {
            super.writeToParcel(parcelOut, flags)
            parcelOut.writeBundle(filterBundle)
            parcelOut.writeInt(languagePosSelected)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // visibility is an index into VISIBILITY_FLAGS
    private fun updateFilterVisibility(viewToUpdate: View, visibility: Int) {
        if (viewToUpdate.visibility != visibility)
            // The index is looked up in VISIBILITY_FLAGS, so only 0, 1 and 2 are valid values.
            viewToUpdate.visibility = VISIBILITY_FLAGS.get(visibility)
    }

    /**
     * The divider stays only when at least one of the favorite and language containers is not
     * GONE; INVISIBLE still counts as present.
     */
    private fun toggleDividerVisibility() {
        if (findViewById<LinearLayout>(ResourceIds.ViewIds.favoriteSpinnerContainer)!!.visibility == View.GONE) {
            if (findViewById<LinearLayout>(ResourceIds.ViewIds.languageSpinnerContainer)!!.visibility == View.GONE) {
                findViewById<View>(ResourceIds.ViewIds.divider)!!.visibility = View.GONE
                return
            }
        }
        findViewById<View>(ResourceIds.ViewIds.divider)!!.visibility = View.VISIBLE
    }


    /**
     * Looks each id up once and serves later calls from the map; the !! means an id missing from
     * the hierarchy throws instead of caching null.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var v: View? = viewCache!![id]
        if (v == null) {
            v = findViewById<View>(id)!!
            viewCache!!.put(Integer.valueOf(id), v)
        }
        return v

    }

    /**
     * Needed after child views are replaced, or findViewCached keeps returning the old ones.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {
        // combinations of the FILTER_MASK_* flags shown on each screen
        const val FILTER_CODE_FAVORITES = 94
        const val FILTER_CODE_GUIDE = 32
        const val FILTER_CODE_RECORDINGS_PLAN_EPISODES = 137
        const val FILTER_CODE_RECORDINGS_SERIES = 137
        const val FILTER_CODE_RECORDINGS_SINGLE = 129
        const val FILTER_CODE_REMOTE = 62
        const val FILTER_CODE_REPLAY = 90

        private val LOG_TAG = TagLogger.makeLogTag(AbstractBaseFilterDrawerView::class.java.simpleName)

        /**
         * Single bits tested against filterCode in updateFiltersVisibility; each controls one
         * filter container.
         */
        private val FILTER_MASK_UNWATCHED = 0x80
        private val FILTER_MASK_ABC = 0x40
        private val FILTER_MASK_FAVORITES = 0x20
        private val FILTER_MASK_HD = 0x10
        private val FILTER_MASK_TABLET = 0x08
        private val FILTER_MASK_REPLAY = 0x04
        private val FILTER_MASK_LANGUAGE = 0x02
        private val FILTER_MASK_UPCOMING_REC = 0x01

        /**
         * Indexed by the styled visibility attributes: 0 visible, 1 invisible, 2 gone.
         */
        private val VISIBILITY_FLAGS = intArrayOf(View.VISIBLE, View.INVISIBLE, View.GONE)
        /**
         * Index of View.GONE, used for any visibility attribute that is not set.
         */
        private val DEFAULT_VISIBILITY_FLAGS_IDX = 2
    }
}
