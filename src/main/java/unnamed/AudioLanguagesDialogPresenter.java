package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds one dialog row per audio description from the host mediator and hands the finished list
 * to the dialog view.
 */
public final class AudioLanguagesDialogPresenter
        extends MvpLegacyBasePresenter<AudioLanguagesDialogContract.DialogView>
        implements AudioLanguagesDialogContract.DialogPresenter {
    public static final Companion companion = new Companion(null);
    private static final String LOG_TAG = LogUtils.makeTag(AudioLanguagesDialogPresenter.class);

    private final PlatformResourcesProvider resourcesProvider;
    /**
     * Stays null until setMediator runs. getMediator passes a null value to fsk.c, so loading
     * before a mediator is set is not an expected path.
     */
    private AudioLanguagesDialogContract.HostMediator mediator;

    public AudioLanguagesDialogPresenter(@gdl PlatformResourcesProvider resourcesProvider) {
        super();
        fsk.f(resourcesProvider, "resourcesProvider");
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void setMediator(@gdl Mediator mediator) {
        fsk.f(mediator, "mediator");
        // The cast means any Mediator that is not a HostMediator fails here with a
        // ClassCastException.
        this.mediator = (AudioLanguagesDialogContract.HostMediator) mediator;
    }

    @Override
    @gdl
    public DisplayDataAdapter obtainAdapter(@gdl List<AudioLanguageVisitor> data) {
        fsk.f(data, "data");
        return new DisplayDataAdapter((TypeFactory) (new AudioLanguagesDialogTypeFactoryImpl()), fls.j((Collection) data));
    }

    @Override
    public void loadAudioLanguages() {
        final class AudioLanguagesLoader extends fsl implements fqh {
            @Override
            public Object invoke(Object o) {
                this.load((gau) o);
                return fkp.a;
            }

            public final void load(@gdl gau<AudioLanguagesDialogPresenter> receiver) {
                fsk.f(receiver, "$receiver");
                // The loader fills this list, and AudioResultHandler later hands this same
                // instance to the view.
                List visitors = (List)(new ArrayList());
                fth.f selectedIndex = new fth.f();
                List audioDescriptions = AudioLanguagesDialogPresenter.getMediator(AudioLanguagesDialogPresenter.this).getAudioDescriptions();
                selectedIndex.a = AudioLanguagesDialogPresenter.getMediator(AudioLanguagesDialogPresenter.this).getSelectedAudioDescriptionIndex();
                LogUtils.debug(AudioLanguagesDialogPresenter.Companion.getLogTag(AudioLanguagesDialogPresenter.companion), "AUDIO LANGS -> " + audioDescriptions + ", " + selectedIndex.a);
                // -1 means nothing is selected; mark the first entry instead
                if (selectedIndex.a == -1) {
                    selectedIndex.a = 0;
                }

                // An empty description list yields no rows, and an index past the end checks no
                // row.
                for (Object language : (Iterable)audioDescriptions) {
                    Collection visitorCollection = (Collection)visitors;
                    // Each row gets its own handler, but the handler ignores its row. It forwards
                    // whatever int it is invoked with to changeAudioLanguage.
                    final class AudioSelectionHandler extends fsl implements fqh {
                        @Override
                        public Object invoke(Object o) {
                            this.onAudioLanguageSelected(((Number)o).intValue());
                            return fkp.a;
                        }

                        public final void onAudioLanguageSelected(int index) {
                            AudioLanguagesDialogPresenter.getMediator(AudioLanguagesDialogPresenter.this).changeAudioLanguage(index);
                        }

                        AudioSelectionHandler() {
                            super(1);
                        }
                    }

                    // visitors.size() is the new row's position before the add, so a selected
                    // index of 2 checks the third row.
                    visitorCollection.add(new AudioLanguageVisitor(new AudioLanguageModel(formatAudioLanguageText(AudioLanguagesDialogPresenter.this, (String)language), selectedIndex.a == visitors.size()), (AudioLanguagesDialogCommands)(new AudioLanguagesDialogCommandsImpl((fqh)(new AudioSelectionHandler())))));
                }

                LogUtils.debug(AudioLanguagesDialogPresenter.Companion.getLogTag(AudioLanguagesDialogPresenter.companion), "AUDIO LANGS -> " + visitors);
                final class AudioResultHandler extends fsl implements fqh {
                    @Override
                    public Object invoke(Object o) {
                        this.updateView((AudioLanguagesDialogPresenter)o);
                        return fkp.a;
                    }

                    public final void updateView(@gdl AudioLanguagesDialogPresenter it) {
                        fsk.f(it, "it");
                        AudioLanguagesDialogContract.DialogView view = AudioLanguagesDialogPresenter.this.getView();
                        // If no view is attached when this runs, the built rows are dropped.
                        if (view != null) {
                            view.setData(visitors);
                        }

                    }

                    AudioResultHandler() {
                        super(1);
                    }
                }

                // The view update goes through gbb.b with the loader's receiver. The view is
                // looked up again at that point, not when loading starts.
                gbb.b(receiver, (fqh)(new AudioResultHandler()));
            }

            AudioLanguagesLoader() {
                super(1);
            }
        }

        fqh body = (fqh) new AudioLanguagesLoader();
        // The list is built in the loader body passed to gbb.a, not directly in this method.
        gbb.a(this, null, body, 1, null);

    }

    // Maps a language code to its localized display name, with a default label for anything else
    @gdl
    private final String formatAudioLanguageText(@gdl String text) {
        // The tests run in order. "de" and "ge" share the first label, then "en", "fr" and "it"
        // follow, and any other text gets the last string.
        return !fxd.e((CharSequence) text, (CharSequence) "de", false, 2, null) && !fxd.e((CharSequence) text, (CharSequence) "ge", false, 2, null) ? (fxd.e((CharSequence) text, (CharSequence) "en", false, 2, null) ? this.resourcesProvider.getString(2131231525) : (fxd.e((CharSequence) text, (CharSequence) "fr", false, 2, null) ? this.resourcesProvider.getString(2131231526) : (fxd.e((CharSequence) text, (CharSequence) "it", false, 2, null) ? this.resourcesProvider.getString(2131231595) : this.resourcesProvider.getString(2131231596)))) : this.resourcesProvider.getString(2131231524);
    }

    @gdl
    public static final AudioLanguagesDialogContract.HostMediator getMediator(AudioLanguagesDialogPresenter presenter) {
        AudioLanguagesDialogContract.HostMediator mediator = presenter.mediator;
        if (mediator == null) {
            fsk.c("mediator");
        }

        return mediator;
    }

    @gdl
    public static final String formatAudioLanguageText(AudioLanguagesDialogPresenter presenter, @gdl String text) {
        return presenter.formatAudioLanguageText(text);
    }

    public static final void setMediator(AudioLanguagesDialogPresenter presenter, @gdl AudioLanguagesDialogContract.HostMediator mediator) {
        // Sets the field directly, skipping the cast and the fsk.f check done by setMediator.
        presenter.mediator = mediator;
    }

    public static final AudioLanguagesDialogContract.DialogView getView(AudioLanguagesDialogPresenter presenter) {
        return (AudioLanguagesDialogContract.DialogView) presenter.getView();
    }

    public static final String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Only exposes LOG_TAG. The frx argument of the public constructor is ignored.
     */
    public static final class Companion {
        public static final String getLogTag(Companion companion) {
            return companion.getLOG_TAG();
        }

        private final String getLOG_TAG() {
            return LOG_TAG;
        }

        private Companion() {
        }

        public Companion(frx marker) {
            this();
        }
    }
}
