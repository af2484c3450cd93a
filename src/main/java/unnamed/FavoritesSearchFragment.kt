/*
 * Shows a searchable list of channels for editing one favorite, built on an MVP fragment with
 * loading, content and empty states. The presenter comes from the arguments bundle (favorite,
 * changed flag, filter), or from saved state through restoreState. The options menu expands a
 * SearchView and hands its query-change events to the presenter. The presenter drives the screen
 * back through setSearchQuery, showLoading, setData, showContent and showEmptyView. Adapter clicks
 * go to updateFavorite, and collapsing the search item goes to closeSearch.
 */
package unnamed

import com.alrimex.core.mvp.lce.MvpLceFragment
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper
import com.alrimex.core.text.style.FontTypefaceSpan
import kotlinx.android.synthetic.main.fragment_favorites_search.*
import org.xml.sax.XMLReader
import unnamed.FavoritesContract.Search
import unnamed.FavoritesContract.SearchPresenter
import unnamed.FavoritesContract.SearchState

/**
 * The content view is a RecyclerView, and each use casts recyclerView to it.
 */
class FavoritesSearchFragment : MvpLceFragment<RecyclerView, List<ChannelWrapper>, Search, SearchState, SearchPresenter>(), Search {

    companion object {

        private val LOG_TAG = TagLogger.makeTag(FavoritesSearchFragment::class.java)

        private val KEY_FAVORITE = "favorite"
        private val KEY_CHANGED = "changed"
        private val KEY_FILTER = "filter"
        private val KEY_SEARCH_QUERY = "searchquery"


        /**
         * createPresenter reads these arguments back with !!, so the favorite and filter must be
         * present.
         */
        fun newInstance(favorite: Favorite, changed: Boolean, filter: VoFilterDrawerBundle): FavoritesSearchFragment {
            val args = Bundle(3)
            args.putParcelable(KEY_FAVORITE, favorite)
            args.putBoolean(KEY_CHANGED, changed)
            args.putParcelable(KEY_FILTER, filter)

            val fragment = FavoritesSearchFragment()

            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Stays null when the host activity does not implement OnAttachPresenterCallback, and routing
     * in onActivityCreated is then skipped.
     */
    private var presenterCallback: OnAttachPresenterCallback? = null

    private lateinit var searchView: SearchView

    /**
     * One handler instance is reused for every empty-view description render.
     */
    private val emptyTagHandler = UlTagHandler()

    override fun getLayoutRes() = R.layout.fragment_favorites_search

    override fun createPresenter(): FavoritesSearchPresenter {
        val favorite = arguments.getParcelable<Favorite>(KEY_FAVORITE)
        val changed = arguments.getBoolean(KEY_CHANGED)
        val filter = arguments.getParcelable<VoFilterDrawerBundle>(KEY_FILTER)

        // A missing favorite or filter argument fails here with a NullPointerException.
        return FavoritesSearchPresenter(favorite!!, changed, filter!!)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // Binds the fragment's activity rather than the context parameter.
        bindPresenterCallback(activity)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // If both onAttach overloads run on a phone, the cast repeats and only stores the same
        // activity again.
        if (!DeviceUtils.isTablet()) {
            bindPresenterCallback(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs here, after the presenter exists, so the host receives a non-null presenter.
        if (null != presenterCallback) {
            presenterCallback!!.routePresenter(presenter as ScreenPresenter<*, *>?, SearchPresenter::class.java)
        }

        initList()

        // Triggers onCreateOptionsMenu, which assigns the lateinit searchView. Calling
        // setSearchQuery or clearFocusOfSearchView before the menu is built throws
        // UninitializedPropertyAccessException.
        setHasOptionsMenu(true)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(KEY_FAVORITE, presenter?.getState()?.favorite)
        // With no presenter or no state, changed is saved as true and the favorite and filter are
        // saved as null.
        outState.putBoolean(KEY_CHANGED, presenter?.getState()?.changed ?: true)
        outState.putParcelable(KEY_FILTER, presenter?.getState()?.filter)
        outState.putString(KEY_SEARCH_QUERY, presenter?.getState()?.searchQuery)
    }

    /**
     * A null bundle gives a null state. A missing query key restores as String.EMPTY.
     */
    override fun restoreState(bundle: Bundle?): SearchState? {
        var state: SearchState? = null

        if (null != bundle) {
            state = FavoritesSearchState(
                    bundle.getParcelable(KEY_FAVORITE),
                    bundle.getBoolean(KEY_CHANGED),
                    bundle.getParcelable(KEY_FILTER),
                    bundle.getString(KEY_SEARCH_QUERY, String.EMPTY)
            )
        }

        return state
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu_favorites, menu)

        initSearchView(menu)
    }

    /**
     * The first call builds an adapter over a copy of the list. Later calls pass the list to that
     * adapter's setData. After clearPreviousResults nulls the adapter, the next call builds a
     * fresh one.
     */
    override fun setData(data: List<ChannelWrapper>) {
        if ((recyclerView as RecyclerView).adapter == null) {
            val adapter = FavoritesEditAdapter(BcdRepositoryImpl(context), data.toList(), FunctionalWrapperClickListener {
                (presenter as SearchPresenter).updateFavorite(it)
            })

            (recyclerView as RecyclerView).adapter = adapter
        } else {
            ((recyclerView as RecyclerView).adapter as FavoritesEditAdapter).setData(data)
        }
    }

    /**
     * Intentionally empty, because loading starts from the presenter's loadChannels calls made in
     * setSearchQuery and by the close button.
     */
    override fun loadData(pullToRefresh: Boolean) {
    }

    override fun showLoading(isFirstLoad: Boolean) {
        // The list is made INVISIBLE rather than GONE, so it keeps its layout space while hidden.
        loadingView.visibility = View.VISIBLE
        (recyclerView as RecyclerView).visibility = View.INVISIBLE
        emptyView.visibility = View.GONE
    }

    override fun showContent() {
        loadingView.visibility = View.GONE
        (recyclerView as RecyclerView).visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    override fun showEmptyView(currentQuery: String) {
        loadingView.visibility = View.GONE
        (recyclerView as RecyclerView).visibility = View.INVISIBLE
        setEmptyViewText(currentQuery)
        emptyView.visibility = View.VISIBLE
    }

    override fun setSearchQuery(searchQuery: String) {
        // The query is shown without submitting it, and results are then loaded explicitly through
        // the presenter.
        searchView.setQuery(searchQuery, false)
        (presenter as SearchPresenter).loadChannels(searchQuery)
    }

    override fun clearFocusOfSearchView() {
        searchView.clearFocus()
    }

    override fun clearPreviousResults() {
        (recyclerView as RecyclerView).adapter = null
    }


    private fun initList() {
        // Sets the layout manager only before any adapter exists, so an existing list keeps its
        // configuration.
        if ((recyclerView as RecyclerView).adapter == null) {
            (recyclerView as RecyclerView).layoutManager = LinearLayoutManager((recyclerView as RecyclerView).context)
        }
    }

    private fun initSearchView(menu: Menu) {
        val searchManager: SearchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val item = menu.findItem(R.id.action_search)
        // Expands the search field as soon as the menu is created, before the expand listener is
        // attached.
        item.expandActionView()


        searchView = item.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
        // Lets the search field take the full toolbar width.
        searchView.maxWidth = Int.MAX_VALUE

        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return false
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                (presenter as SearchPresenter).closeSearch()
                // Returning false stops the action view from collapsing, which leaves closing to
                // the presenter's closeSearch.
                return false
            }
        })

        val searchAutoCompleteTextView: SearchView.SearchAutoComplete = searchView.findViewById(R.id.search_src_text)!!
        // Replaces the default clear-button behaviour. The click empties the text, keeps focus in
        // the field and reloads channels with an empty query.
        searchView.findViewById<ImageView>(R.id.search_close_btn)!!.setOnClickListener {
            TagLogger.error(LOG_TAG, "onClick#")
            searchAutoCompleteTextView.setText(String.EMPTY)
            searchAutoCompleteTextView.requestFocus()

            (presenter as SearchPresenter).loadChannels(String.EMPTY)
        }


        (presenter as SearchPresenter).searchViewInitialized(RxSearchView.queryTextChangeEvents(searchView))
    }


    private fun setEmptyViewText(currentQuery: String) {
        setEmptyViewTitle(currentQuery)
        setEmptyDescription(currentQuery)
    }

    private fun setEmptyViewTitle(currentQuery: String) {
        val plainTextPart = "${getString(R.string.search_results_for)} "
        val boldTextPart = currentQuery

        // The bold span starts where the plain part ends. For a 12-character plain part (trailing
        // space included) and query "abc", regular covers 0..12 and bold covers 12..15.
        val from = plainTextPart.length

        val spannableString = SpannableStringBuilder("$plainTextPart$boldTextPart")
        spannableString.setSpan(FontTypefaceSpan(String.EMPTY, AppFont.ROBOTO_REGULAR.getTypeface()),
                0, from, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(FontTypefaceSpan(String.EMPTY, AppFont.ROBOTO_BOLD.getTypeface()),
                from, from + boldTextPart.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val textView = emptyTitle
        textView.setText(spannableString)
    }

    private fun setEmptyDescription(currentQuery: String) {
        // The query is formatted into the template, and the result is parsed as HTML. Devices on
        // API 24 and above use FROM_HTML_MODE_LEGACY, and older ones use the three-argument
        // overload. Both pass the list-tag handler.
        val messageTemplate = getString(R.string.no_results_default_message_template, currentQuery)
        val message: Spanned
        message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(messageTemplate, Html.FROM_HTML_MODE_LEGACY, null, emptyTagHandler)
        else
            Html.fromHtml(messageTemplate, null, emptyTagHandler)

        val textView = emptyDescription
        textView.setText(message)
    }


    private fun bindPresenterCallback(activity: Activity) {
        try {
            // A host that does not implement the interface throws ClassCastException. It is caught
            // and logged, and presenterCallback keeps its previous value.
            presenterCallback = activity as OnAttachPresenterCallback
        } catch (e: Exception) {
            TagLogger.error(LOG_TAG, "onAttach#" + e.message, e)
        }

    }


    // Adds line breaks and bullets for <ul> and <li>, which Html.fromHtml doesn't render
    private inner class UlTagHandler : Html.TagHandler {
        /**
         * Only opening tags add text, and closing tags and all other tags are ignored. For
         * example, "<ul><li>A</li></ul>" renders as "\n\n\t•A".
         */
        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
            if (tag == "ul" && opening)
                output.append("\n")
            if (tag == "li" && opening)
                output.append("\n\t•")
        }
    }
}
