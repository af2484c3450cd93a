/*
 * Adds alphabetical sections to the replay channel grid. Each channel is headed by the upper-case
 * first letter of its name, or '#' for anything else. The sticky-header grid resolves both header
 * id and header view through getSectionLetter. SectionIndexer maps a section index to the first
 * channel starting with that letter.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter

class ReplayActivationTabletABCAdapter(
    context: Context,
    channels: List<ChannelWrapper>,
    private val emptySections: String
) : ReplayActivationTabletAdapter(context, channels), SectionIndexer, StickyGridHeadersSimpleAdapter {

    companion object {
        @JvmField
        var sectionLetters = "#abcdefghijklmnopqrstuvwxyz"
    }

    override fun getSections(): Array<Any> {
        // A new index is built from sectionLetters and emptySections on each call.
        return buildSections() as Array<Any>
    }

    override fun getHeaderId(position: Int): Long {
        // The id is the letter's char code, so 'A' gives 65 and '#' gives 35, and positions with
        // equal ids share one header.
        return getSectionLetter(position).toLong()
    }

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        // Only a new header view is inflated, and a recycled one reuses the holder kept in its
        // tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_item_replay_header, parent, false)
            val holder = HeaderViewHolder(view)
            holder.bindData(position)
            view.tag = holder
        } else {
            val holder = view.tag as HeaderViewHolder
            holder.bindData(position)
        }

        return view
    }

    fun buildSections(): Array<SectionIndexItem?> {
        val sections = arrayOfNulls<SectionIndexItem>(sectionLetters.length)
        for ((i, l) in sectionLetters.withIndex()) {
            // With emptySections "xz", the items for x and z get true as the second argument and
            // all others false.
            sections[i] = SectionIndexItem("" + l, emptySections.contains("" + l))
        }
        return sections
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        for (i in 0 until count) {
            // A linear scan on the lower-cased first character: section 2 is 'b', so the first
            // name starting with b or B wins, and 0 is returned when none matches.
            if (getChannelWrapper(i).channel.name.toLowerCase()[0] == sectionLetters[sectionIndex]) {
                return i
            }
        }

        return 0
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    // Upper-case first letter of the channel name, or '#' when it is not a letter
    private fun getSectionLetter(position: Int): Char {
        val l = getChannelWrapper(position).channel.name.toUpperCase()[0]

        return if (!Character.isLetter(l)) '#' else l
    }

    inner class HeaderViewHolder(view: View) {

        private val headerLetterView: TextView

        init {
            headerLetterView = view.findViewById<View>(R.id.letter) as TextView
        }

        fun bindData(position: Int) {
            headerLetterView.text = getSectionLetter(position).toString()
        }

    }
}
