/*
 * Supplies channel cells for a grid, where each position maps to one ChannelWrapper. getView
 * inflates or recycles a cell whose holder shows the channel name, a logo and a background colour
 * for the checked state. Drawables, colours and logo sizes are read once in the constructor
 * through BcdRepositoryImpl and handed to every holder. A single companion ImageKeyFactory is
 * shared by all adapter instances.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.alrimex.ch.tv.android.model.Channel
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper

open class ReplayActivationTabletAdapter(context: Context, channels: List<ChannelWrapper>) : BaseAdapter() {

    companion object {
        private val baseImageUrlGenerator = ImageKeyFactory()
    }

    private val channels: List<ChannelWrapper> = channels
    val layoutInflater: LayoutInflater

    private val logoPlaceholder: Drawable
    private val colorBcgDefault: Int
    private val colorBcgSelected: Int
    private val logoWidth: Int
    private val logoHeight: Int
    private val resourcesProvider = BcdRepositoryImpl(context)

    override fun hasStableIds(): Boolean {
        return true
    }

    init {
        // These five values are fixed at construction, so getView reads no resources while
        // scrolling.
        logoPlaceholder = resourcesProvider.getDrawable(R.drawable.icon_logo_placeholder)
        colorBcgDefault = resourcesProvider.getColor(R.color.bcg_default)
        colorBcgSelected = resourcesProvider.getColor(R.color.item_cell_bcg_selected)
        logoWidth = resourcesProvider.getDimensionPixelSize(R.dimen.replay_activation_keyboard_logo_width)
        logoHeight = resourcesProvider.getDimensionPixelSize(R.dimen.replay_activation_keyboard_logo_height)
        layoutInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return channels.size
    }

    override fun getItem(position: Int): Any {
        return getChannelWrapper(position)
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so position 3 always reports id 3 whatever channel sits
        // there.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val channelWrapper = getChannelWrapper(position)
        val viewHolder: ReplayActivationViewHolder

        // A fresh view is inflated and given a holder, while a recycled view reuses the holder
        // stored in its tag. bindData runs in both cases, so stale content from the previous
        // channel is overwritten.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_item_replay_channel, parent, false)
            viewHolder = ReplayActivationViewHolder(
                view,
                logoPlaceholder,
                colorBcgSelected,
                colorBcgDefault,
                baseImageUrlGenerator
            )
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as ReplayActivationViewHolder
        }
        viewHolder.bindData(channelWrapper, logoWidth, logoHeight)

        return view
    }

    /**
     * This is open so subclasses can reach the wrapped channel by position. An index outside 0
     * until count throws from the list lookup.
     */
    open fun getChannelWrapper(position: Int): ChannelWrapper {
        return channels[position]
    }

    private class ReplayActivationViewHolder(private val view: View, private val placeholder: Drawable,
                                             private val colorSelected: Int, private val colorDefault: Int,
                                             private val imageUrlGenerator: ImageKeyFactory) {
        private val channelDescription: TextView

        init {
            channelDescription = view.findViewById<View>(R.id.channelDescription) as TextView
        }

        fun bindData(channelWrapper: ChannelWrapper, logoWidth: Int, logoHeight: Int) {
            val channel = channelWrapper.channel
            channelDescription.text = channel.name
            setLogo(channel, logoWidth, logoHeight)
            setBackground(channelWrapper)
        }

        private fun setLogo(channel: Channel, logoWidth: Int, logoHeight: Int) {
            // The placeholder goes above the text first, replacing any logo left on a recycled
            // cell before the new load is requested.
            channelDescription.setCompoundDrawablesRelativeWithIntrinsicBounds(null, placeholder, null, null)
            val imageKey = imageUrlGenerator.createKey(channel.externalId)
            // The logo height is passed before the width.
            val request = ChannelLogoRequest(imageKey, logoHeight, logoWidth)
            ImageLoader.load(channelDescription, request)
        }

        /**
         * Both branches set a colour because a recycled cell would otherwise keep the previous
         * channel's background.
         */
        private fun setBackground(wrapper: ChannelWrapper) {
            if (wrapper.isChecked) {
                view.setBackgroundColor(colorSelected)
            } else {
                view.setBackgroundColor(colorDefault)
            }
        }
    }
}
