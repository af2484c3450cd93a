package unnamed;

/**
 * What a row of the audio-language dialog asks for when tapped: the track at its position.
 */
public interface AudioLanguagesDialogCommands {
    void selectAudioLanguage(int index);
}
