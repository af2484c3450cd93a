package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Hands a row's tap to the presenter's handler, which switches the player to that track.
 */
public final class AudioLanguagesDialogCommandsImpl implements AudioLanguagesDialogCommands {
    private final Function1<Integer, ?> onSelected;

    public AudioLanguagesDialogCommandsImpl(Function1<Integer, ?> onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public void selectAudioLanguage(int index) {
        onSelected.invoke(index);
    }
}
