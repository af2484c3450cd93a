/*
 * Shows account names in a RecyclerView where adapter position 0 is a header and the account at
 * list index i appears at position i + 1. The header is hidden while there are no accounts.
 * addUser, removeUser and updateUser change the backing list, which is the caller's own list and
 * not a copy. They then notify both the header and the shifted row. Tapping a row reports edit to
 * the listener, and the row's overflow menu reports edit or delete.
 */
package unnamed

import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.view_user_management_account.view.*

/**
 * A [RecyclerView.Adapter] listing user accounts below a single header item.
 */
class UsersAdapter(resourcesProvider: PlatformResourcesProvider,
                   private val mAccounts: MutableList<String>,
                   private val mItemClick: UserManagementOperationListener?)
    : RecyclerView.Adapter<UsersAdapter.ViewHolder>() {

    // Resolved once when the adapter is built and applied to every account row's more icon.
    private val colorMore = resourcesProvider.getColor(R.color.colorMore)

    companion object {
        private const val headerViewType = 0

        private const val itemViewType = 1

        // Offset between list indices and adapter positions, used by adjustPosition.
        private const val headerCount = 1
    }

    // Used for both header and account rows; header holders are never passed to bindData.
    inner class ViewHolder(view: View,
                           private val itemClick: UserManagementOperationListener?) : RecyclerView.ViewHolder(view) {

        /**
         * Listeners are set again on every bind because recycled views would otherwise keep a
         * previous account's name.
         */
        fun bindData(data: String) {
            with(itemView) {
                accountName.text = data
                setMoreStyle()
                setOnClickListener { itemClick?.edit(data) }
            }
        }

        private fun setMoreStyle() = with(itemView) {
            more.setColorFilter(colorMore)

            moreTouchContainer.setOnClickListener {
                showPopupMenu()
            }
        }

        private fun showPopupMenu() = with(itemView) {
            val popup = PopupMenu(context, more)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_user_management, popup.menu)

            // Reads the name from the row's text when the item is clicked, which matches the data
            // last passed to bindData.
            popup.setOnMenuItemClickListener { item: MenuItem ->
                val userName = accountName.text.toString()

                when (item.itemId) {
                    R.id.edit -> {
                        itemClick?.edit(userName)
                        true
                    }

                    R.id.delete -> {
                        itemClick?.delete(userName)
                        true
                    }

                    else -> false
                }
            }

            popup.show()
        }
    }


    fun addUser(user: String) {
        mAccounts.add(user)
        // The header is refreshed because its visibility depends on whether any accounts exist.
        notifyItemChanged(0)    //: Header.
        // With 2 accounts, adding a third puts it at index 2, which becomes adapter position 3.
        notifyItemInserted(adjustPosition(mAccounts.size - 1))
    }

    fun removeUser(user: String?) {
        // Finds the first matching entry, and remove then deletes that same first occurrence.
        val index = mAccounts.indexOf(user)

        mAccounts.remove(user)

        notifyItemChanged(0)    //: Header.
        notifyItemRemoved(adjustPosition(index))
    }

    fun updateUser(oldUser: String, newUser: String) {
        // oldUser must be in the list; an index of -1 makes the assignment below throw.
        val index = mAccounts.indexOf(oldUser)

        mAccounts[index] = newUser

        notifyItemChanged(0)    //: Header.
        notifyItemChanged(adjustPosition(index))
    }

    // Always at least 1 because of the header, so an empty list still shows one header position.
    override fun getItemCount() = adjustPosition(mAccounts.size)

    private fun adjustPosition(position: Int) = position + headerCount

    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> headerViewType
            else -> itemViewType
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view: View

        if (viewType == headerViewType) {
            view = inflater.inflate(R.layout.view_user_management_header, parent, false)

        } else {
            view = inflater.inflate(R.layout.view_user_management_account, parent, false)
        }

        return ViewHolder(view, mItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == headerViewType) {
            // An item count of 1 or less means the list holds no accounts, so the header is
            // collapsed.
            if (itemCount <= 1) {
                holder.itemView.visibility = View.GONE

            } else {
                holder.itemView.visibility = View.VISIBLE
            }

        } else {
            // Subtracting 1 undoes adjustPosition; for example, position 1 shows the account at
            // index 0.
            holder.bindData(mAccounts[position - 1])
        }
    }
}
