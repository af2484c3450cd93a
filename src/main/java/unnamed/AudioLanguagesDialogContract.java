package unnamed;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The audio-language dialog of the player: the dialog and its presenter, the helper that shows and
 * hides it, and the player side that knows the audio tracks.
 */
public interface AudioLanguagesDialogContract {

    /**
     * The dialog: one row per audio language.
     */
    interface DialogView extends MvpView {
        void setData(@NotNull List<AudioLanguageVisitor> data);
    }

    interface DialogPresenter extends MediatorPresenterBridge<DialogView, MvpBaseState>, MvpLegacyPresenter<DialogView> {
        void loadAudioLanguages();

        @NotNull
        DisplayDataAdapter obtainAdapter(@NotNull List<AudioLanguageVisitor> data);
    }

    /**
     * Shows and hides the dialog fragment.
     */
    interface DialogViewHelper {
        void openAudioLanguagesDialog();

        void closeAudioLanguagesDialog();
    }

    /**
     * The player's audio tracks: their descriptions, the selected one, and the switch to another.
     */
    interface OperationsPresenter {
        @NotNull
        List<String> getAudioDescriptions();

        int getSelectedAudioDescriptionIndex();

        void changeAudioLanguage(int newValue);
    }

    /**
     * The hub the dialog presenter is attached to, asking the player for its tracks.
     */
    interface HostMediator extends Mediator, OperationsPresenter {
    }
}
