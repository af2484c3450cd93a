package unnamed;

/**
 * Told when the add-channel-to-favourite dialog of the phone guide is closed without a choice:
 * nothing was changed, so nothing is sent.
 */
public class AddChannelToFavoriteDialogCallback implements DialogDelegate {

    private static final String TAG = TagLogger.makeTag(AddChannelToFavoriteDialogCallback.class);

    @Override
    public void noDialogActionsApplied() {
        TagLogger.debug(TAG, "noDialogActionsApplied# the channel stays in its favourite lists");
    }
}
