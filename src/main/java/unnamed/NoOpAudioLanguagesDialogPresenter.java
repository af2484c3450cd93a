package unnamed;

import java.util.List;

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

    @Override
    public DisplayDataAdapter obtainAdapter(List<AudioLanguageVisitor> data) {
        return new DisplayDataAdapter(new AudioLanguagesDialogTypeFactoryImpl(), data);
    }
}
