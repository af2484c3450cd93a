package unnamed;

import kotlin.Metadata;

/**
 * Callback for when no dialog actions were applied.
 */
@Metadata(
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        k = 1,
        d1 = {"\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J"
                + "\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"},
        d2 = {"Lcom/alrimex/ch/tv/android/core/ui/dialog/delegate/DialogDelegate;",
                "", "noDialogActionsApplied", "", "app_tbwRelease"}
)
public interface DialogDelegate {
    void noDialogActionsApplied();
}
