package unnamed;

import android.support.annotation.NonNull;

/**
 * An audio-language row for the dialog's list: its model and the commands its tap runs.
 */
public final class AudioLanguageVisitor implements ViewVisitor {
    private final AudioLanguageModel model;
    private final AudioLanguagesDialogCommands commands;

    public AudioLanguageVisitor(AudioLanguageModel model, AudioLanguagesDialogCommands commands) {
        this.model = model;
        this.commands = commands;
    }

    public AudioLanguageModel getModel() {
        return model;
    }

    public AudioLanguagesDialogCommands getCommands() {
        return commands;
    }

    @Override
    public int type(@NonNull TypeFactory typeFactory) {
        return ((AudioLanguagesDialogTypeFactoryImpl) typeFactory).type(this);
    }

    @Override
    public String toString() {
        return String.valueOf(model);
    }
}
