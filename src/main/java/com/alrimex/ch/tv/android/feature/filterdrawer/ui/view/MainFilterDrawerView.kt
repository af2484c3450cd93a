/*
 * Hosts the main filter drawer: it builds and registers a presenter the same way the plain drawer
 * does, and carries a map of per-component Bundles through view state saving. On save, a MainState
 * wraps the base state, receives the view values, and is then handed to the presenter. On restore,
 * the map is held in mRestoredComponentStates until the next window attach, where the presenter
 * consumes it first. MainState writes the map to a Parcel as a count followed by key and bundle
 * pairs, and reads it back in the same order.
 */
package com.alrimex.ch.tv.android.feature.filterdrawer.ui.view

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import com.alrimex.ch.tv.android.config.NetstreamApplication
import unnamed.AppNavigationRouter
import unnamed.BcdRepositoryImpl
import unnamed.MainFilterDrawerMvpView
import unnamed.MainFilterDrawerPresenter
import unnamed.MainFilterDrawerPresenterImpl
import unnamed.OnAttachPresenterCallback
import unnamed.PlatformResourcesProvider
import unnamed.SystemManagementContextProvider
import unnamed.SystemManagementContextProviderImpl
import unnamed.TagLogger

class MainFilterDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractBaseFilterDrawerView<MainFilterDrawerMvpView, MainFilterDrawerPresenter>(context, attrs, defStyleAttr),
    MainFilterDrawerMvpView {

    /**
     * Starts empty, so an attach with no earlier restore passes an empty array to the presenter;
     * onRestoreInstanceState replaces it whole rather than merging.
     */
    private var mRestoredComponentStates = SparseArray<Bundle>()

    override fun createPresenter(): MainFilterDrawerPresenter {
        val systemManagementContextProvider: SystemManagementContextProvider = SystemManagementContextProviderImpl(context)
        val platformResourcesProvider: PlatformResourcesProvider = BcdRepositoryImpl(context)
        val appNavigationRouter: AppNavigationRouter = NetstreamApplication.getInstance().router
        val presenter: MainFilterDrawerPresenter = MainFilterDrawerPresenterImpl(
            systemManagementContextProvider,
            platformResourcesProvider,
            appNavigationRouter
        )
        // Let the hosting screen know about the new presenter
        if (context is OnAttachPresenterCallback) {
            val router = context as OnAttachPresenterCallback
            router.attachPresenter(presenter,
                MainFilterDrawerPresenter::class.java)
        }
        return presenter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TagLogger.debug(
            LOG_TAG,
            "onAttachedToWindow# presenter = $presenter"
        )
        // Runs on every attach in this order: restored component states first, the visible
        // screen's state, then filter visibility, filtering, and the drawer reset.
        presenter.onRestoreInstanceStateFromCopyAfterAttachedToWindow(mRestoredComponentStates)
        presenter.restoreFilterDrawerState()
        presenter.setFiltersVisibilityInFragment()
        presenter.applyFilteringByState()
        presenter.resetFilterDrawer()
    }

    override fun onSaveInstanceState(): Parcelable {
        // The base class's saved state becomes the super state, so its fields are parcelled before
        // the states map.
        val ss = MainState(saveInstanceState())
        saveViewValuesToState(ss)
        // Through the nullable local and ?., the presenter call is skipped when no presenter is
        // present, and the map stays empty.
        val presenter: MainFilterDrawerPresenter? = presenter
        presenter?.onSaveInstanceState(ss)
        TagLogger.debug(
            LOG_TAG,
            "onSaveInstanceState# ss.states = " + ss.states
        )
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any state that is not a MainState goes to the superclass unchanged and leaves
        // mRestoredComponentStates as it was.
        if (state !is MainState) {
            super.onRestoreInstanceState(state)
            return
        }
        restoreInstanceState(state)
        restoreViewValuesFromState(state)
        // The map is kept rather than applied here; onAttachedToWindow passes it to the presenter,
        // so it only takes effect if the restore happens before the attach.
        mRestoredComponentStates = state.states
        TagLogger.debug(
            LOG_TAG,
            "onRestoreInstanceStateFromCopyAfterAttachedToWindow# mRestoredComponentStates = " + mRestoredComponentStates
        )
    }

    override fun setFilterDrawerOffset(offset: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = offset
    }

    /**
     * Extends the base saved state with a SparseArray of Bundles keyed by int.
     */
    class MainState : AbstractBaseFilterDrawerView.SavedState {
        var states: SparseArray<Bundle> = SparseArray()

        private constructor(parcel: Parcel) : super(parcel) {
            // Runs after super(parcel) has read the base fields, so reading picks up exactly where
            // the super call in writeToParcel stopped.
            states = readSparseArrayFromParcel(parcel)
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(parcelOut: Parcel, flags: Int) {
            super.writeToParcel(parcelOut, flags)
            writeSparseArray(parcelOut, states)
        }

        // Writes the size (-1 for a missing array) followed by key/bundle pairs
        private fun writeSparseArray(dest: Parcel, sparseArray: SparseArray<Bundle>?) {
            if (sparseArray == null) {
                dest.writeInt(-1)
            } else {
                val size = sparseArray.size()
                dest.writeInt(size)
                for (i in 0 until size) {
                    dest.writeInt(sparseArray.keyAt(i))
                    dest.writeBundle(sparseArray.valueAt(i))
                }
            }
        }

        private fun readSparseArrayFromParcel(source: Parcel): SparseArray<Bundle> {
            val array: SparseArray<Bundle>
            var size = source.readInt()
            // A negative size, written for a null array, gives an empty array, so states is never
            // null after unparcelling; for size 2, the reads go key, bundle, key, bundle.
            if (size < 0) {
                array = SparseArray()
            } else {
                array = SparseArray(size)
                while (size > 0) {
                    // Each bundle is read with MainState's class loader so its contents can be
                    // unparcelled.
                    array.put(source.readInt(), source.readBundle(javaClass.classLoader))
                    size--
                }
            }
            return array
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MainState> =
                object : Parcelable.Creator<MainState> {
                    override fun createFromParcel(
                        parcel: Parcel
                    ): MainState {
                        return MainState(parcel)
                    }

                    override fun newArray(size: Int): Array<MainState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(MainFilterDrawerView::class.java.simpleName)
    }
}
