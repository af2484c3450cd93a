/*
 * Shows the favorites dialog and reconnects to one the fragment manager already holds. The
 * constructor reads the dialog width from a dimension resource and hands it, with the fragment
 * manager, to the superclass. It then attaches this instance as the show and button listener of
 * any dialog stored under the favorites tag. showFavorites later builds a new dialog around the
 * stored layout and shows it under that same tag.
 */
package unnamed;

import android.support.annotation.LayoutRes;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import android.app.FragmentManager;
import android.content.Context;

public final class AllFavoritesDialogInteractorImpl extends FavoriteDialogInteractorImpl implements AllFavoritesDialogInteractor {
    private final int mLayoutId;

    @Override
    public void showFavorites() {
        AlertDialogFragment.AlertDialogBuilder builder = new AlertDialogFragment.AlertDialogBuilder();
        // The layout id given to the constructor fills the dialog's view stub slot.
        builder.setMessageRes(R.string.FILTER_BAR_FAVORITE_DESCRIPTION).setViewStubLayoutId(this.mLayoutId);
        builder.setPositiveTextRes(R.string.dialog_done);
        AlertDialogFragment dialog = builder.createDialog();
        dialog.setShowListener((AlertDialogFragment.OnShowDialogListener)this);
        dialog.show(this.getMFragmentManger(), this.getFAVORITES_DIALOG_FRAGMENT_TAG());
    }

    public final int getMLayoutId() {
        return this.mLayoutId;
    }

    public AllFavoritesDialogInteractorImpl(@NotNull Context context, @NotNull FragmentManager fm, @LayoutRes int layoutId) {
        // The context is read for the dimension before Intrinsics.f checks it, so a null context fails on
        // this line first.
        super(fm, context.getResources().getDimensionPixelSize(R.dimen.favorites_dialog_width));
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        this.mLayoutId = layoutId;
        // Only a dialog already stored under the tag is rewired here. When none exists, both null
        // checks skip, and showFavorites attaches the show listener when it creates the dialog.
        AlertDialogFragment alertDialogFragment = (AlertDialogFragment)fm.findFragmentByTag(this.getFAVORITES_DIALOG_FRAGMENT_TAG());
        if (alertDialogFragment != null) {
            alertDialogFragment.setShowListener((AlertDialogFragment.OnShowDialogListener)this);
        }

        if (alertDialogFragment != null) {
            alertDialogFragment.setButtonListener((AlertDialogFragment.DialogButtonListener)this);
        }

    }
}
