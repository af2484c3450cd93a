/*
 * Shows and hides one progress dialog kept in the fragment manager under a fixed tag, so later
 * calls look the dialog up by that tag. showProgress reuses the found dialog or creates and shows
 * a new one. It then attaches a cancel listener that tells the delegate no dialog action was
 * applied, and registers this object for the content-inflated callback. onInflate2 fills the
 * subtitle text once the body view exists. hideProgress dismisses the dialog held under the tag
 * unless it is already being removed.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public final class ProgressDialogInteractor implements StreamingContract.ProgressDialogInteractor, AlertDialogFragment2.OnContentInflatedListener {

    public static final Companion Companion;

    private final FragmentManager fragmentManager;
    private final PlatformResourcesProvider resourcesProvider;
    private final DialogDelegate delegate;

    /**
     * Fixed lookup key for the dialog fragment, set in the static block; show and hide must use
     * the same value.
     */
    @NonNull
    private static String PROGRESS_DIALOG_FRAGMENT_TAG;

    public ProgressDialogInteractor(@NonNull FragmentManager fragmentManager,
                                    @NonNull PlatformResourcesProvider resourcesProvider,
                                    @NonNull DialogDelegate delegate) {

        this.fragmentManager = fragmentManager;
        this.resourcesProvider = resourcesProvider;
        this.delegate = delegate;
    }

    private final DialogDelegate getDelegate() {
        return this.delegate;
    }

    @NonNull
    private final String getProgressDialogTag(){
        return PROGRESS_DIALOG_FRAGMENT_TAG;
    }

    @Override
    public void showProgress(){

        // A fragment of any other type under this tag is treated as absent, and a new dialog is
        // added.
        Fragment fragment = this.fragmentManager.findFragmentByTag(this.getProgressDialogTag());

        AlertDialogFragment2 progressAlertDialog = fragment instanceof AlertDialogFragment2 ?(AlertDialogFragment2)fragment : null;
        if (progressAlertDialog == null) {
            // A new dialog gets only the title and the progress body layout; the subtitle text
            // comes later from onInflate2.
            progressAlertDialog = (AlertDialogFragment2)(new AlertDialogFragment.AlertDialogBuilder())
                    .setTitle((CharSequence)resourcesProvider.getString( R.string.progress_dialog_title))
                    .setViewStubLayoutId( R.layout.complex_progress_dialog_layout)
                    .createDialog();
            progressAlertDialog.show(this.fragmentManager, this.getProgressDialogTag());
        }

        // Listeners are set on every call, on a found dialog as well as a new one, so they point
        // at this interactor.
        if(progressAlertDialog!=null) progressAlertDialog.setCancelListener((DialogInterface.OnCancelListener) (new DialogInterface.OnCancelListener(){
            @Override
            public final void onCancel(DialogInterface it) {

                // A cancel, such as a back press, is reported to the delegate as no action taken.
                getDelegate().noDialogActionsApplied();
            }
        }));

        if(progressAlertDialog!=null) progressAlertDialog.setInflateListener((AlertDialogFragment2.OnContentInflatedListener)this);
    }

    @Override
    public void hideProgress(){

        Fragment fragment = this.fragmentManager.findFragmentByTag(this.getProgressDialogTag());
        AlertDialogFragment2 progressAlertDialog = fragment instanceof AlertDialogFragment2 ? (AlertDialogFragment2)fragment : null;
        // A dialog that is already being removed is left alone. Any other dialog is dismissed,
        // allowing state loss, so a hide that comes while the screen is paused or stopped still
        // takes effect.
        if (progressAlertDialog != null && !progressAlertDialog.isRemoving()) {
            progressAlertDialog.dismissAllowingStateLoss();
        }

    }

    @Override
    public void onInflate2(@NonNull String fragmentTag, @NonNull View bodyView, @Nullable Bundle additionalData) {
        // Expects the progress layout to contain progressAlertDialogSubTitle; the fragment tag and
        // extra data are not used.
        TextView progressAlertDialogSubTitle = (TextView)bodyView.findViewById(R.id.progressAlertDialogSubTitle);
        progressAlertDialogSubTitle.setText((CharSequence)resourcesProvider.getString(R.string.progress_dialog_content_text) );
    }


    static {
        Companion = new ProgressDialogInteractor.Companion((DefaultConstructorMarker)null);
        PROGRESS_DIALOG_FRAGMENT_TAG = "progress_dialog_tag";
    }

    /**
     * Static holder that exposes the dialog tag through getProgressDialogTag.
     */
    public static final class Companion {


        @NonNull
        private final String getPROGRESS_DIALOG_FRAGMENT_TAG() {
            return PROGRESS_DIALOG_FRAGMENT_TAG;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        public static final  String getProgressDialogTag(Companion $this) {
            return $this.getPROGRESS_DIALOG_FRAGMENT_TAG();
        }

    }
}
