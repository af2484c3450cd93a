/*
 * Shows the company name, street, zip and city, contact email and phone, and a build version, and
 * turns taps on the email or phone row into an intent handed to the presenter. The host activity
 * is captured in onAttach as a PresenterRouter and, in onActivityCreated, routes the presenter,
 * which then gets the toolbar and is told to show the mini player before the views are filled. The
 * email and phone views forward their clicks to onClick, which builds the intent by view id.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.alrimex.ch.tv.android.feature.about.view.ContactInformationView
import kotlinx.android.synthetic.main.nstream_fragment_contact_info.*

/**
 * - для отображения контактных данных и версии приложения
 * @see ContactInformationView
 */
 class ContactInformationFragment : MvpFragment<ContactInformationView, MvpBaseState,
        ContactInformationPresenter>(),
        View.OnClickListener {
    // Stays null when the host activity is not a PresenterRouter, in which case routing is skipped
    // in onActivityCreated.
    private var attachCallback: PresenterRouter? = null

    companion object {
        private val LOG_TAG = TagLogger.makeTag(ContactInformationFragment::class.java)
        val FRAGMENT_TAG = ContactInformationFragment::class.java.name
    }

    protected override fun getLayoutRes(): Int {
        return R.layout.nstream_fragment_contact_info
    }

    override fun createPresenter(): ContactInformationPresenter {
        return ContactInformationPresenterImpl()
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            // A failed cast is caught and logged rather than rethrown, leaving attachCallback
            // null.
            attachCallback = activity as PresenterRouter
        } catch (e: Exception) {
            TagLogger.error(ContactInformationFragment.Companion.LOG_TAG, "onAttach#" + e.message, e)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (attachCallback != null) {
            attachCallback!!.route(presenter, ContactInformationPresenter::class.java!!)
        }
        (presenter as ContactInformationPresenter).injectToolbar(toolbarActionbar)
        (presenter as ContactInformationPresenter).setMiniPlayerVisibility(View.VISIBLE)
        // The synthetic view fields resolve against the inflated layout, so filling them has to
        // wait until the view exists.
        setupUiBlocks()
        ViewUtils.setShadowTopOffset(contactShadow, ViewUtils.getActionBarHeight(activity))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // Taps on any view other than email or phone leave this null, so nothing reaches the
        // presenter.
        var outerIntent: Intent? = null
        when (v.id) {
            R.id.impressum_email -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(NetstreamApplication.dependencyFactory.contactEmail))
                intent.setType("plain/text")
                outerIntent = intent
            }
            R.id.impressum_phone -> {
                outerIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + NetstreamApplication.dependencyFactory.contactPhone))
            }
        }
        if (outerIntent != null)
            (presenter as ContactInformationPresenter).handleIntent(outerIntent)
    }

    private fun setupUiBlocks() {
        impressum_company.setText(StringUtils.stripHtml(
                   NetstreamApplication.dependencyFactory.companyName))
        impressum_street.setText(StringUtils.stripHtml(
                   NetstreamApplication.dependencyFactory.streetAddress))
        // Zip and city are stripped separately and joined with a dash, so zip 1234 and city Alpha
        // read "1234 - Alpha".
        impressum_zip_city.setText(StringUtils.stripHtml(
                   NetstreamApplication.dependencyFactory.zipCode)
                           + " - "
                           + StringUtils.stripHtml(
                          NetstreamApplication.dependencyFactory.city))
        impressum_email.setText(StringUtils.stripHtml(
                   NetstreamApplication.dependencyFactory.contactEmail))
        impressum_email.setOnClickListener(this)
        impressum_phone.setText(StringUtils.stripHtml(
                   NetstreamApplication.dependencyFactory.contactPhone))
        impressum_phone.setOnClickListener(this)
        // The version text comes from a fixed literal with a V prefix, not from package info.
        impressum_version.setText(buildVersion)
    }

    private val buildVersion: String
        get() =  String.format("V%s", "3.3.0")
}
