/*
 * Sizes the favorites dialog when it is shown, closes it when a favorite changes, and passes a
 * negative button press to the delegate. The dialog is found by FAVORITES_DIALOG_FRAGMENT_TAG.
 * Clicks reach no one until registerPresenter sets a non-null delegate.
 */
package unnamed

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import com.alrimex.ch.tv.android.model.Favorite

/**
 * Interactor implementation for providing possibility to show and interact with favorite entities.
 */
open class FavoriteDialogInteractorImpl(
        /**
         * Fragment manager for work with dialogs.
         */
        protected val mFragmentManger: FragmentManager,
        /**
         * Dialog width.
         */
        protected val mDialogWidth: Int
) : AlertDialogFragment.OnShowDialogListener, AlertDialogFragment.DialogButtonListener, FavoriteDialogInteractor {
    /**
     * Link to dialog delegate.
     */
    protected var mDialogDelegate: DialogDelegate? = null

    /**
     * Dialog fragment tag.
     */
    protected val FAVORITES_DIALOG_FRAGMENT_TAG = "favorites_dialog_tag"

    override fun registerPresenter(l: DialogDelegate?) {
        mDialogDelegate = l
    }

    override fun onShowDialog(dialog: Dialog?, fragmentTag: String) {
        dialog?.let {
            // The tag match ignores case, and dialogs with other tags keep their size.
            if (fragmentTag.equals(FAVORITES_DIALOG_FRAGMENT_TAG, true)) {
                // The edited attributes must be written back with setAttributes for the window to
                // apply them.
                val layoutParams = it.getWindow()!!.getAttributes()
                layoutParams.width = mDialogWidth
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.getWindow()!!.setAttributes(layoutParams)
            }
        }
    }

    override fun onFavoriteChanged(favorite: Favorite?) {
        // If no fragment has this tag, there is nothing to dismiss. A fragment of another type
        // under this tag throws ClassCastException.
        val fragment = mFragmentManger.findFragmentByTag(FAVORITES_DIALOG_FRAGMENT_TAG) as DialogFragment?
        fragment?.let {
            // Only a resumed fragment that is not already being removed is dismissed.
            if (!it.isRemoving && it.isResumed) {
                it.dismiss()
            }
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int, bundle: Bundle?, fragmentTag: String?) {
        // Other button values do nothing.
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> mDialogDelegate?.noDialogActionsApplied()
        }
    }
}
