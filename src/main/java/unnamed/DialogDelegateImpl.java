package unnamed;

/**
 * The tablet guide's delegate for the add-to-favourite dialog. The guide shows no progress or
 * other state while that dialog is open, so a dialog closed without a choice leaves nothing to
 * undo.
 */
public final class DialogDelegateImpl implements DialogDelegate {

    @Override
    public void noDialogActionsApplied() {
    }
}
