package unnamed;

/**
 * One row of the audio-language dialog: the language's display text and whether it is the track
 * playing.
 */
public final class AudioLanguageModel {
    private final String text;
    private final boolean checked;

    public AudioLanguageModel(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public String toString() {
        return text + (checked ? " (selected)" : "");
    }
}
