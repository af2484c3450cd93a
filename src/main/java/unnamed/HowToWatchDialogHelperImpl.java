/*
 * Builds and shows an alert dialog whose title, message and positive label come from a style
 * config resolved through a resources provider, with a close button as the negative button. The
 * URL rides in the dialog's data bundle; a positive click reads it back, opens it through the
 * context provider and notifies observers of the how-to-watch URI. The constructor reattaches the
 * click listener to a dialog already held by the fragment manager under the same tag, so such a
 * dialog still routes its clicks to this helper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

public final class HowToWatchDialogHelperImpl implements HowToWatchDialogHelper {

    /**
     * Fragment tag used both when showing the dialog and when the constructor looks up an existing
     * one, so both lookups must agree on it.
     */
    private static String HOW_TO_WATCH_ASSET_DIALOG_FRAGMENT = "how_to_watch_dialog_fragment";

    private final FragmentManager fragmentManager;

    private final PlatformContextOperationsProvider contextProvider;

    private final PlatformResourcesProvider resourcesProvider;

    private final DialogStyleConfig dialogStyleConfig;
    /**
     * Holder whose accessor returns the fragment tag; it is created in the static initializer.
     */
    public static final Companion companion;

    @Override
    public void showDialog(@NotNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The URL travels in the dialog data bundle under the key "url". handleBtnClick reads it
        // from the bundle passed to the listener, which lets the listener reattached in the
        // constructor work without holding the URL itself.
        Bundle bundle = new Bundle(1);
        bundle.putString("url", url);
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.AlertDialogBuilder()
                .setPositiveText(
                        (CharSequence) this.resourcesProvider.getString(
                                this.dialogStyleConfig.definePositiveBtnText()
                        )
                )
                .setTitle(
                        (CharSequence) this.resourcesProvider.getString(
                                this.dialogStyleConfig.defineTitleText()
                        )
                )
                .setMessage(
                        (CharSequence) this.resourcesProvider.getString(
                                this.dialogStyleConfig.defineMessageText()
                        )
                )
                .setNegativeTextRes(
                        R.string.dialog_close
                )
                .setDialogData(
                        bundle
                )
                .createDialog();
        // Clicks are forwarded with only the button code and the bundle; the dialog and tag
        // arguments are ignored.
        alertDialogFragment.setButtonListener(
                (AlertDialogFragment.DialogButtonListener)(new AlertDialogFragment.DialogButtonListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which,
                            Bundle bundle, String tag) {
                        HowToWatchDialogHelperImpl.this.handleBtnClick(which, bundle);
                    }
                })
        );
        alertDialogFragment.setCancelable(true);
        // Shown under the shared tag so a later constructor call can find it with
        // findFragmentByTag.
        alertDialogFragment.show(this.fragmentManager, companion.getHOW_TO_WATCH_ASSET_DIALOG_FRAGMENT());
    }

    private final void openBcdUrl(String url) {
        this.contextProvider.openChromeTabsFromUrl(url);
    }

    /**
     * Only the positive button acts; the close button and any other code fall to default and do
     * nothing.
     */
    private final void handleBtnClick(int which, Bundle bundle) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                String url = bundle.getString("url");
                // Throws if the bundle has no "url" entry, before any URL is opened or observers
                // are notified.
                Intrinsics.checkExpressionValueIsNotNull(url, "bundle.getString(EXTRA_URL)");
                this.openBcdUrl(url);
                PlatformContextOperationsProvider contextProvider = this.contextProvider;
                Uri uri = AppConstants.HOW_TO_WATCH_URI;
                Intrinsics.checkExpressionValueIsNotNull(uri, "HOW_TO_WATCH_URI");
                // Observers of the how-to-watch URI are notified only after the URL has been
                // handed to the context provider.
                contextProvider.notifyObserversByUri(uri);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rejects null collaborators, stores them, then looks for a dialog left in the fragment
     * manager under the tag.
     */
    public HowToWatchDialogHelperImpl(@NotNull FragmentManager fragmentManager, @NotNull PlatformContextOperationsProvider contextProvider, @NotNull PlatformResourcesProvider resourcesProvider, @NotNull DialogStyleConfig dialogStyleConfig) {
        super();
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(dialogStyleConfig, "dialogStyleConfig");
        this.fragmentManager = fragmentManager;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.dialogStyleConfig = dialogStyleConfig;
        Fragment fragment = this.fragmentManager.findFragmentByTag(companion.getHOW_TO_WATCH_ASSET_DIALOG_FRAGMENT());
        // Anything under the tag that is not an AlertDialogFragment is treated as absent; a
        // matching dialog gets a new listener so its clicks reach this helper's handleBtnClick.
        AlertDialogFragment dialogFragment = (AlertDialogFragment)(fragment instanceof AlertDialogFragment ? fragment : null);
        if (dialogFragment != null) {
            dialogFragment.setButtonListener((AlertDialogFragment.DialogButtonListener) (new AlertDialogFragment.DialogButtonListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which, Bundle bundle, String tag) {
                    HowToWatchDialogHelperImpl.this.handleBtnClick(which, bundle);
                }

            }));
        }

    }

    static {
        companion = new Companion();
    }

    public static final class Companion {
        /**
         * Private, yet the outer class can call it because private members of a nested class are
         * accessible within the enclosing top-level class.
         */
        private final String getHOW_TO_WATCH_ASSET_DIALOG_FRAGMENT() {
            return HowToWatchDialogHelperImpl.HOW_TO_WATCH_ASSET_DIALOG_FRAGMENT;
        }

        private Companion() {
        }
    }

}
