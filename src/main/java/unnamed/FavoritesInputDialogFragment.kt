/*
 * Dialog fragment for entering a favorite's name. Once the dialog is shown, it configures the text
 * field, caps its length at the configured maximum and ties the positive button to a
 * minimum-length check run on every text change. When the arguments carry a Favorite under
 * "favorite" in the "dialog_data_bundle" bundle, its name is prefilled and the button starts
 * enabled. Otherwise the field is empty and the button starts disabled until the watcher enables
 * it.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.InputFilter
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.Favorite

class FavoritesInputDialogFragment : AlertDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        TagLogger.error(LOG_TAG, "onCreateDialog#")
        val dialog = super.onCreateDialog(savedInstanceState)

        // Set up in the show listener because the AlertDialog's content views and buttons exist
        // only once it is shown.
        dialog.setOnShowListener {
            val input = dialog.findViewById<EditText>(R.id.g_input)!!
            input.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    or InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE)
            val inputFilters = arrayOfNulls<InputFilter>(1)
            inputFilters[0] = InputFilter.LengthFilter(NetstreamApplication.dependencyFactory.getFavoriteNameMaxLength())
            input.filters = inputFilters

            val button = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            input.addTextChangedListener(object : ButtonTextWatcher(input, button) {
                override fun onInputChanged(input: EditText, button: Button) {
                    TagLogger.error(LOG_TAG, "validate# ".plus(input.text
                            .toString()))
                    // Example: with a minimum of 3, "ab" disables the button and shows the
                    // formatted length error, while "abc" enables it and clears the error.
                    if (input.text.toString().length < NetstreamApplication.dependencyFactory.getFavoriteNameMinLength()) {
                        button.isEnabled = false
                        input.error = String.format(
                                getString(R.string.FAVORITE_DIALOG_LENGTH_NEGATIVE),
                                NetstreamApplication.dependencyFactory.getFavoriteNameMinLength())
                    } else {
                        button.isEnabled = true
                        input.error = null
                    }
                }
            })

            //Default state
            val f = arguments?.getBundle("dialog_data_bundle")?.getParcelable<Favorite>("favorite")
            f?.let {
                input.setText(it.name)
                input.setSelection(it.name.length)
            }
            // Overrides whatever the watcher set during setText: enabled only when a favorite was
            // passed in.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = f != null
        }
        return dialog
    }

    class Builder : AlertDialogFragment.AlertDialogBuilder() {
        override fun build(): AlertDialogFragment {
            val dialog = FavoritesInputDialogFragment()
            populateArguments(dialog)
            return dialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val LOG_TAG = TagLogger.makeTag(FavoritesInputDialogFragment::class.java)
    }
}
