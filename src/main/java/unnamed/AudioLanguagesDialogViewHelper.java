/*
 * Opens and closes the audio languages dialog through a fragment manager and sizes it when it
 * appears. The dialog is always looked up under one fixed tag held in a static field, whether it
 * is being shown, found for closing or checked in the show callback. This instance registers
 * itself as the show listener both on dialogs it creates and on one already present at
 * construction. onShowDialog then fixes the width of that tagged dialog from a dimension resource.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.app.Dialog;
import android.app.FragmentManager;
import android.view.WindowManager;

public final class AudioLanguagesDialogViewHelper implements AudioLanguagesDialogContract.DialogViewHelper, AlertDialogFragment.OnShowDialogListener {
    public static final Companion companion;
    /**
     * Assigned in the static block and read only through Companion.getTag, so showing, closing and
     * the width check all use the same tag.
     */
    private static String AUDIO_LANGUAGE_DIALOG_FRAGMENT_TAG;
    private final FragmentManager fragmentManager;
    private final PlatformResourcesProvider operationsProvider;

    @Override
    public void openAudioLanguagesDialog() {
        AlertDialogFragment.AlertDialogBuilder builder = new AlertDialogFragment.AlertDialogBuilder();
        builder.setMessageRes(R.string.audio_languages_dialog_title).setViewStubLayoutId(R.layout.dialog_audio_languages);
        builder.setPositiveTextRes(R.string.dialog_done);
        AlertDialogFragment dialog = builder.createDialog();
        dialog.setShowListener((AlertDialogFragment.OnShowDialogListener)this);
        dialog.show(this.fragmentManager, AudioLanguagesDialogViewHelper.Companion.getTag(AudioLanguagesDialogViewHelper.companion));
    }

    @Override
    public void closeAudioLanguagesDialog() {
        // Calling this while no dialog is shown does nothing, because findFragmentByTag finds no
        // fragment.
        AlertDialogFragment dialog = (AlertDialogFragment)this.fragmentManager.findFragmentByTag(AudioLanguagesDialogViewHelper.Companion.getTag(AudioLanguagesDialogViewHelper.companion));
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    // Gives the audio languages dialog a fixed width once it is shown
    @Override
    public void onShowDialog(@Nullable Dialog dialog, @NotNull String fragmentTag) {
        Intrinsics.checkParameterIsNotNull(fragmentTag, "fragmentTag");
        // Dialogs with another tag that report to this listener keep their own size. A null dialog
        // is ignored as well.
        if (dialog != null && Intrinsics.areEqual((Object)fragmentTag, (Object) AudioLanguagesDialogViewHelper.Companion.getTag(AudioLanguagesDialogViewHelper.companion))) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = this.operationsProvider.getDimensionPixelSize(R.dimen.audio_languages_dialog_width);
            // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the height follows the content
            // while only the width is fixed.
            lp.height = -2;
            dialog.getWindow().setAttributes(lp);
        }

    }

    public static final String getDialogTag() {
        return AUDIO_LANGUAGE_DIALOG_FRAGMENT_TAG;
    }

    public AudioLanguagesDialogViewHelper(@NotNull FragmentManager fragmentManager, @NotNull PlatformResourcesProvider operationsProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(operationsProvider, "operationsProvider");
        this.fragmentManager = fragmentManager;
        this.operationsProvider = operationsProvider;
        // A dialog already stored under the tag gets this instance as its show listener, so the
        // width rule also covers a dialog that existed before this helper.
        AlertDialogFragment alertDialog = (AlertDialogFragment)this.fragmentManager.findFragmentByTag(AudioLanguagesDialogViewHelper.Companion.getTag(AudioLanguagesDialogViewHelper.companion));
        if (alertDialog != null) {
            alertDialog.setShowListener((AlertDialogFragment.OnShowDialogListener)this);
        }

    }

    static {
        // The companion is created before the tag is assigned. This causes no problem, because the
        // tag is only read through method calls made after class initialization finishes.
        companion = new Companion((DefaultConstructorMarker)null);
        AUDIO_LANGUAGE_DIALOG_FRAGMENT_TAG = "audio_language_dialog_tag";
    }

    public static final class Companion {
        @NotNull
        public static final String getTag(Companion companion) {
            return companion.getAUDIO_LANGUAGE_DIALOG_FRAGMENT_TAG();
        }

        private final String getAUDIO_LANGUAGE_DIALOG_FRAGMENT_TAG() {
            return AudioLanguagesDialogViewHelper.getDialogTag();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
