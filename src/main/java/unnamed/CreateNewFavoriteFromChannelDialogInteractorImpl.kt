/*
 * Shows a dialog that asks for a name for a new favorite made from a channel, checks the typed
 * name, and passes the result to the registered presenter. showDialogNewFavoriteCreation builds an
 * AlertDialogFragment that carries the channel in its bundle and registers this object for its
 * inflate and show callbacks. onInflate2 then sets up the input field and stores the channel, and
 * onShowDialog routes the positive button to onValidate. onValidate goes on only when the name is
 * long enough and both the tagged fragment and the stored channel exist. It then dismisses the
 * dialog and hands a new Favorite to the presenter.
 */
package unnamed

import android.app.Dialog
import android.app.FragmentManager
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.support.v7.app.AlertDialog
import android.view.View
import butterknife.ButterKnife
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.model.Channel
import com.alrimex.ch.tv.android.model.Favorite
import com.alrimex.ch.tv.android.ui.widget.text.ValidationTextInputLayout

class CreateNewFavoriteFromChannelDialogInteractorImpl(
        private val resourcesProvider: PlatformResourcesProvider,
        private val mFragmentManager: FragmentManager
) : CreateNewFavoriteFromChannelDialogInteractor,
        AlertDialogFragment2.OnContentInflatedListener,
        AlertDialogFragment.OnShowDialogListener,
        FieldValidationCommunicator {

    /**
     * Assigned in onInflate2; while it is null, validateInput returns false and onValidate does
     * nothing.
     */
    private var mWrapper: ValidationTextInputLayout? = null
    /**
     * Read back from the dialog's bundle in onInflate2, not kept from
     * showDialogNewFavoriteCreation.
     */
    private var mChannel: Channel? = null
    private val mMediator: PlayerPresenter = RouterPresenter()
    /**
     * May be null, in which case createNewFavorite is skipped without notice.
     */
    private var mListener: CreateNewFavoriteFromChannelPresenter? = null

    init {
        mMediator.setValidationCommunicator(this)

        // Re-attach listeners to a dialog that survived a configuration change
        (mFragmentManager.findFragmentByTag(CREATE_NEW_FAVORITE_LIST_FROM_CHANNEL_DIALOG_FRAGMENT_TAG) as? AlertDialogFragment)?.apply {
            setInflateListener(this@CreateNewFavoriteFromChannelDialogInteractorImpl)
            setShowListener(this@CreateNewFavoriteFromChannelDialogInteractorImpl)
        }
    }

    override fun registerPresenter(l: CreateNewFavoriteFromChannelPresenter?) {
        this.mListener = l
    }

    override fun showDialogNewFavoriteCreation(channel: Channel) {
        val alertDialogFragmentBuilder = AlertDialogFragment.AlertDialogBuilder().apply {
            // The channel travels under the key "channel", the same key onInflate2 checks before
            // it touches the body view.
            setDialogData(Bundle(1).apply { putParcelable("channel", channel) })
            setMessageRes(R.string.tv_enter_new_favorite_name).setViewStubLayoutId(R.layout.alert_dialog_input_view)
            setTitleRes(R.string.tv_create_new_favorite)
            setPositiveTextRes(R.string.button_create)
            setNegativeTextRes(R.string.button_cancel)
        }

        val dialog = alertDialogFragmentBuilder.createDialog().apply {
            setInflateListener(this@CreateNewFavoriteFromChannelDialogInteractorImpl)
            setShowListener(this@CreateNewFavoriteFromChannelDialogInteractorImpl)
        }

        // This tag must match the lookups in init and onValidate, or they will not find this
        // dialog.
        dialog.show(mFragmentManager, CREATE_NEW_FAVORITE_LIST_FROM_CHANNEL_DIALOG_FRAGMENT_TAG)
    }

    override fun onValidate() {
        if (validateInput()) {
            val fragment = mFragmentManager.findFragmentByTag(CREATE_NEW_FAVORITE_LIST_FROM_CHANNEL_DIALOG_FRAGMENT_TAG) as? AlertDialogFragment
            val channel = this.mChannel
            if (fragment != null && channel != null) {
                // The dialog is dismissed here, before the presenter is called, because the
                // positive button no longer closes it by itself.
                fragment.dismiss()

                val result = Favorite().apply {
                    // Surrounding whitespace is removed from the stored name.
                    name = mWrapper?.editText?.text.toString().trim()
                    id = -1L
                }

                mListener?.createNewFavorite(result, channel)
            }
        }
    }

    /**
     * Bodies whose bundle has no "channel" entry are ignored, so only this dialog's input view is
     * set up here.
     */
    override fun onInflate2(fragmentTag: String?, bodyView: View, additionalData: Bundle?) {
        if (additionalData != null && additionalData.containsKey("channel")) {
            mWrapper = ButterKnife.findById<ValidationTextInputLayout>(bodyView, R.id.input_layout_favorite_name)
            mWrapper?.let { inputLayout ->
                val filters = inputLayout.editText?.filters
                // Appends a LengthFilter to the existing filters instead of replacing them; with a
                // maximum of 30, a 31st typed character is rejected.
                inputLayout.editText?.filters = filters?.plus(InputFilter.LengthFilter(NetstreamApplication.dependencyFactory.favoriteNameMaxLength))

                // The error message is formatted with the minimum length, matching the rule used
                // in validateInput.
                inputLayout.setErrorText(resourcesProvider.getString(R.string.tv_error_new_favorite_name, NetstreamApplication.dependencyFactory.favoriteNameMinLength))

                mMediator.navigateScreen(inputLayout.presenter, DetailListener::class.java)

                // The channel is stored only when the input layout was found.
                this.mChannel = additionalData.getParcelable("channel")
            }
        }
    }

    /**
     * Replacing the positive button's click listener after show stops the dialog from closing on
     * its own, so an invalid name leaves it open.
     */
    override fun onShowDialog(dialog: Dialog, fragmentTag: String?) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { onValidate() }
    }

    /**
     * Passes when the length is at least the minimum; with a minimum of 3, "ab" fails and "abc"
     * passes. It is false when mWrapper is null.
     */
    private fun validateInput() = mWrapper?.validate(object : ValidationTextInputLayout.Validator {
        override fun isValid(value: String): Boolean = value.length >= NetstreamApplication.dependencyFactory.favoriteNameMinLength
    }) ?: false

    companion object {
        private const val CREATE_NEW_FAVORITE_LIST_FROM_CHANNEL_DIALOG_FRAGMENT_TAG = "create_new_fav_list_from_channel"
    }
}
