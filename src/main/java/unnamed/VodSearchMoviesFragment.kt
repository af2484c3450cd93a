/*
 * Shows a movie search screen for one selected store and connects a toolbar SearchView to the
 * presenter. The presenter is built from store values in the fragment arguments. Once the
 * SearchView is set up, its query-change stream goes to the presenter. The presenter sends back
 * suggestion lists, which become a MatrixCursor in the SearchView's adapter, and an empty-result
 * term, which becomes a two-typeface title and an HTML description. An app bar offset listener
 * tracks how much of the bar is visible and moves the shadow to match. The navigator is registered
 * only between onResume and onPause, and the query survives saved state.
 */
package unnamed

import android.app.Fragment
import android.app.SearchManager
import org.jetbrains.anko.dimen
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Bundle
import android.provider.BaseColumns
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SimpleCursorAdapter
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView
import com.alrimex.core.text.style.FontTypefaceSpan
import com.alrimex.core.widget.view.DrawShadowFrameLayout

import org.xml.sax.XMLReader

import ru.terrakok.cicerone.Navigator

/**
 * Fragment represents search vod suggested movies screen.
 */
class VodSearchMoviesFragment : VodContentListBaseFragment<VodSearchMoviesContract.FragmentView, VodSearchMoviesContract.Presenter, VodSearchMoviesContract.State>(), VodSearchMoviesContract.FragmentView {
    /**
     * Visible height of the app bar. The offset is zero or negative as the bar scrolls up, so a
     * bar 168 high with offset -100 gives 68. getScrolledAppBarOffset reports this value.
     */
    private var verticalAppBarOffset: Int = 0
    /**
     * Lazy, so the one instance added in onActivityCreated is the same one removed in
     * onDestroyView; a new instance would never be removed.
     */
    private val mOffsetListener: AppBarLayout.OnOffsetChangedListener by lazy {
        object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                verticalAppBarOffset = offset + appBarLayout.height
                ViewUtils.setShadowTopOffset(view!!.findViewById<DrawShadowFrameLayout>(R.id.shadow), verticalAppBarOffset)
            }
        }
    }
    /**
     * Created on the first onResume and bound to the R.id.activity_vod container.
     */
    private val navigator: Navigator by lazy {
        VodMainNavigatorFactory().createNavigator(activity, R.id.activity_vod)
    }
    private lateinit var searchView: SearchView

    /**
     * The store values come from the keys written by newInstance. A missing external id throws, a
     * missing logo id becomes empty, and a missing store id reads as 0. The load strategy and the
     * presenter share one service provider.
     */
    override fun createPresenter(): VodSearchMoviesContract.Presenter {
        val serviceProvider = VodNetworkServiceProviderImpl(context)
        val loadStrategy = VodSearchMoviesBySuggestionLoadStrategy("", serviceProvider)
        val selectedStoreId = arguments.getLong("vod_store_id")
        val selectedStoreExternalId = arguments.getString("vod_store_external_id")!!
        val selectedStoreLogoId = arguments.getString("vod_store_logo_id") ?: ""
        val systemManagementProvider = SystemManagementContextProviderImpl(context)
        return VodSearchMoviesPresenter(selectedStoreId, selectedStoreExternalId, selectedStoreLogoId, loadStrategy, serviceProvider, systemManagementProvider, NetstreamApplication.getInstance().router)
    }


    /**
     * A null bundle yields null. A missing query key falls back to String.EMPTY, and the list part
     * is restored by the base class helper.
     */
    override fun restoreState(`in`: Bundle?): VodSearchMoviesContract.State? {
        if (`in` == null) return null
        TagLogger.warn(LOG_TAG, "onSaveInstanceState# in list content state: ${BundleFormatter.format(`in`)}")
        val searchQuery = `in`.getString(KEY_SEARCH_QUERY, String.EMPTY)
        val baseState = restoreListState(`in`)
        return VodSearchMoviesState(searchQuery, baseState)
    }

    /**
     * The toolbar becomes the action bar before setHasOptionsMenu, so the search menu inflates
     * into it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val baseActivity = activity as AppCompatActivity
        baseActivity.setSupportActionBar(view!!.findViewById(R.id.toolbarActionbar))
        view!!.findViewById<Toolbar>(R.id.toolbarActionbar)!!.title = ""
        view!!.findViewById<AppBarLayout>(R.id.appBar)!!.addOnOffsetChangedListener(mOffsetListener)
        setListPadding(contentView)
        setHasOptionsMenu(true)
    }

    override fun getLayoutRes() = R.layout.fragment_search_movies_vod_rv


    /**
     * The query is written only when a presenter exists, under the same key restoreState reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.let {
            outState.putString(KEY_SEARCH_QUERY, it.state.searchQuery)
        }
    }

    /**
     * These three getters give the base class the app bar geometry for laying out the list.
     */
    override fun getScrolledAppBarOffset() = verticalAppBarOffset

    override fun getTopInsetHeight() = view!!.findViewById<DrawShadowFrameLayout>(R.id.shadow)!!.topInset

    override fun getAppBarHeight() = view!!.findViewById<AppBarLayout>(R.id.appBar)!!.height

    /**
     * Submit is false, so setting the text does not fire a search submission.
     */
    override fun setSearchQuery(query: String) {
        searchView.setQuery(query, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        initSearchView(menu)
    }

    override fun setEmptyViewText(term: String) {
        setEmptyViewTitle(term)
        setEmptyDescription(term)
    }

    /**
     * changeCursor swaps in the new rows and closes the previous cursor.
     */
    override fun suggestionsLoadSucceeded(suggestions: List<String>) {
        val suggestionsCursorAdapter = searchView.suggestionsAdapter
        val cursor = createCursorFromSuggestions(suggestions)
        suggestionsCursorAdapter.changeCursor(cursor)
    }

    /**
     * A null cursor empties the suggestion dropdown.
     */
    override fun suggestionsLoadFailed() {
        val suggestionsCursorAdapter = searchView.suggestionsAdapter
        suggestionsCursorAdapter.changeCursor(null)
    }

    /**
     * Detaching the adapter clears old results at once.
     */
    override fun clearPreviousResults() {
        contentView.adapter = null
    }

    override fun clearFocusOfSearchView() {
        searchView.clearFocus()
    }


    override fun onResume() {
        super.onResume()
        NetstreamApplication.getInstance().sessionProvider.setNavigator(navigator)
    }

    /**
     * The navigator is removed before super.onPause, so no navigation reaches a paused screen.
     */
    override fun onPause() {
        NetstreamApplication.getInstance().sessionProvider.removeNavigator()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view!!.findViewById<AppBarLayout>(R.id.appBar)!!.removeOnOffsetChangedListener(mOffsetListener)
    }

    private val emptyTagHandler = UlTagHandler()

    /**
     * Puts the term into the description resource and parses it as HTML. The parse call depends on
     * the API level, and both branches pass emptyTagHandler.
     */
    @Suppress("DEPRECATION")
    private fun setEmptyDescription(term: String) {
        val emptyText = getString(R.string.p_vod_movies_empty_description, term)
        val html = if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)) {
            Html.fromHtml(emptyText, Html.FROM_HTML_MODE_LEGACY, null, emptyTagHandler)
        } else {
            Html.fromHtml(emptyText, null, emptyTagHandler)
        }
        view!!.findViewById<ForeignTypefaceTextView>(R.id.emptyDescription)!!.text = html
    }


    /**
     * Despite its name, firstPartLength holds the prefix plus a space. For a 14-character prefix
     * and the term "cat", regular type covers 0..15 and bold covers 15..18.
     */
    private fun setEmptyViewTitle(term: String) {
        val firstPartLength = getString(R.string.p_vod_movies_empty_title_first_part) + " "
        val entireTitle = firstPartLength + term
        val stringBuilder = SpannableStringBuilder(entireTitle)
        stringBuilder.setSpan(FontTypefaceSpan(String.EMPTY, AppFont.ROBOTO_REGULAR.typeface), 0, firstPartLength.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        stringBuilder.setSpan(FontTypefaceSpan(String.EMPTY, AppFont.ROBOTO_BOLD.typeface), firstPartLength.length, firstPartLength.length + term.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        view!!.findViewById<ForeignTypefaceTextView>(R.id.emptyTitle)!!.text = stringBuilder
    }

    /**
     * Opening ul adds a line break and opening li adds a break, a tab and a bullet. Closing tags
     * and other tags add nothing.
     */
    private inner class UlTagHandler : Html.TagHandler {
        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
            if (tag == "ul" && opening) output.append("\n")
            if (tag == "li" && opening) output.append("\n\t\u2022")
        }
    }

    /**
     * Returning false from either callback vetoes the expand or collapse. Subclasses override only
     * the callback they need.
     */
    private open class SimpleMenuItemExpandListener : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean = false
        override fun onMenuItemActionCollapse(item: MenuItem): Boolean = false
    }

    /**
     * CursorAdapter requires the _ID column, so each row's id is its list index. For ["a","b"] the
     * rows are (0,a,a) and (1,b,b). Only the text column is shown.
     */
    private fun createCursorFromSuggestions(suggestions: List<String>): Cursor {
        val columns = arrayOf(BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_INTENT_DATA)
        val cursor = MatrixCursor(columns)
        suggestions.forEachIndexed { pos, movie -> cursor.addRow(arrayOf(pos.toString(), movie, movie)) }
        return cursor
    }

    /**
     * Side and top padding come from dimensions, and the bottom is 0.
     */
    private fun setListPadding(view: RecyclerView) {
        val listPaddingH = view.context.dimen(R.dimen.template_padding_h)
        val listPaddingTop = view.context.dimen(R.dimen.template_padding_top)
        view.setPadding(listPaddingH, listPaddingTop, listPaddingH, 0)
    }

    /**
     * The item is expanded before its SearchView is read. Searchable info, an unlimited width and
     * an adapter with no cursor are set up next, then both listeners. The query stream goes to the
     * presenter last.
     */
    private fun initSearchView(menu: Menu) {
        val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.m_s_search)
        searchMenuItem.expandActionView()
        searchView = searchMenuItem.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
        searchView.maxWidth = Int.MAX_VALUE

        val adapter = SimpleCursorAdapter(context,
                R.layout.search_spinner_item,
                null,
                arrayOf(SearchManager.SUGGEST_COLUMN_TEXT_1),
                intArrayOf(android.R.id.text1), 0)

        searchView.suggestionsAdapter = adapter

        // Collapsing the search item triggers back navigation. Returning false blocks the collapse
        // itself.
        searchMenuItem.setOnActionExpandListener(object : SimpleMenuItemExpandListener() {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                activity?.onBackPressed()
                return false
            }
        })

        searchView.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean = false

            // The query text comes from the presenter's stored suggestion at this position, not
            // from the cursor. Submit is true, so a search starts. Clearing focus hides the
            // keyboard, and returning true skips the SearchView's default handling.
            override fun onSuggestionClick(position: Int): Boolean {
                presenter.markSuggestionToQuote()
                searchView.setQuery(presenter.getSuggestionByPos(position), true)
                clearFocusOfSearchView()
                return true
            }
        })
        presenter.searchViewInitialized(RxSearchView.queryTextChangeEvents(searchView))
    }


    companion object {
        const val FRAGMENT_TAG = "VodSearchMoviesFragment"
        const val KEY_SEARCH_QUERY = "key_search_query"
        private val LOG_TAG = TagLogger.makeTag(VodSearchMoviesFragment::class.java)

        /**
         * These argument keys must match the ones read in createPresenter.
         */
        fun newInstance(storeId: Long,
                        storeExternalId: String,
                        storeLogoId: String): Fragment {
            val fragment = VodSearchMoviesFragment()
            val args = Bundle(3)
            args.putLong("vod_store_id", storeId)
            args.putString("vod_store_external_id", storeExternalId)
            args.putString("vod_store_logo_id", storeLogoId)
            fragment.arguments = args
            return fragment
        }
    }
}
