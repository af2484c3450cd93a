package unnamed;

/**
 * Stands in for the audio-language dialog presenter while none is registered with the hub.
 */
public class NoOpAudioLanguagesDialogPresenter extends MvpLegacyBasePresenter<AudioLanguagesDialogContract.DialogView>
        implements AudioLanguagesDialogContract.DialogPresenter {

    @Override
    public void setMediator(Mediator mediator) {
    }

    @Override
    public void loadAudioLanguages() {
    }
}
