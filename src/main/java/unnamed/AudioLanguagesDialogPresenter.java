/*
 * Builds the rows of the audio languages dialog off the main thread and pushes them to the view on
 * the UI thread. A mediator must be set first: loadAudioLanguages reads the audio descriptions and
 * the selected index from it inside a doAsync body. The body wraps each description in a visitor
 * that holds a localized label and a selected flag. Each visitor also gets a command that routes a
 * chosen index back to the mediator. The finished list is then posted through uiThread to whatever
 * view is attached at that moment.
 */
package unnamed;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AudioLanguagesDialogPresenter
        extends MvpLegacyBasePresenter<AudioLanguagesDialogContract.DialogView>
        implements AudioLanguagesDialogContract.DialogPresenter {
    public static final Companion companion = new Companion(null);
    private static final String LOG_TAG = TagLogger.makeTag(AudioLanguagesDialogPresenter.class);

    /**
     * Supplies the localized strings that formatAudioLanguageText returns.
     */
    private final PlatformResourcesProvider resourcesProvider;
    /**
     * Stays null until setMediator runs. getMediator passes a null value to Intrinsics.c, so loading
     * before a mediator is set is not an expected path.
     */
    private AudioLanguagesDialogContract.HostMediator mediator;

    public AudioLanguagesDialogPresenter(@NotNull PlatformResourcesProvider resourcesProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void setMediator(@NotNull Mediator mediator) {
        Intrinsics.checkParameterIsNotNull(mediator, "mediator");
        this.mediator = (AudioLanguagesDialogContract.HostMediator) mediator;
    }

    @Override
    @NotNull
    public DisplayDataAdapter obtainAdapter(@NotNull List<AudioLanguageVisitor> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return new DisplayDataAdapter((TypeFactory) (new AudioLanguagesDialogTypeFactoryImpl()), CollectionsKt.toMutableList((Collection) data));
    }

    @Override
    public void loadAudioLanguages() {
        // Runs as the doAsync body. invoke casts its argument to the Anko async context, runs load
        // and returns Unit, as Function1 requires.
        final class AudioLanguagesLoader extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                this.load((AnkoAsyncContext) o);
                return Unit.INSTANCE;
            }

            public final void load(@NotNull AnkoAsyncContext<AudioLanguagesDialogPresenter> receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                List visitors = (List)(new ArrayList());
                Ref.IntRef selectedIndex = new Ref.IntRef();
                // Both mediator reads happen on the background thread, before any visitor is
                // built.
                List audioDescriptions = AudioLanguagesDialogPresenter.getMediator(AudioLanguagesDialogPresenter.this).getAudioDescriptions();
                selectedIndex.element = AudioLanguagesDialogPresenter.getMediator(AudioLanguagesDialogPresenter.this).getSelectedAudioDescriptionIndex();
                TagLogger.debug(AudioLanguagesDialogPresenter.Companion.getLogTag(AudioLanguagesDialogPresenter.companion), "AUDIO LANGS -> " + audioDescriptions + ", " + selectedIndex.element);
                // -1 means nothing is selected; mark the first entry instead
                if (selectedIndex.element == -1) {
                    selectedIndex.element = 0;
                }

                for (Object language : (Iterable)audioDescriptions) {
                    Collection visitorCollection = (Collection)visitors;
                    // A new handler is made for each entry, but it does not remember its entry. It
                    // forwards whatever index it is invoked with to changeAudioLanguage.
                    final class AudioSelectionHandler extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object o) {
                            this.onAudioLanguageSelected(((Number)o).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void onAudioLanguageSelected(int index) {
                            AudioLanguagesDialogPresenter.getMediator(AudioLanguagesDialogPresenter.this).changeAudioLanguage(index);
                        }

                        AudioSelectionHandler() {
                            super(1);
                        }
                    }

                    // visitors.size() is read before add, so it equals the position of the entry
                    // being built. With a selected index of 2 and three descriptions, only the
                    // third entry is marked. An index at or past the number of descriptions marks
                    // no entry.
                    visitorCollection.add(new AudioLanguageVisitor(new AudioLanguageModel(formatAudioLanguageText(AudioLanguagesDialogPresenter.this, (String)language), selectedIndex.element == visitors.size()), (AudioLanguagesDialogCommands)(new AudioLanguagesDialogCommandsImpl((Function1)(new AudioSelectionHandler())))));
                }

                TagLogger.debug(AudioLanguagesDialogPresenter.Companion.getLogTag(AudioLanguagesDialogPresenter.companion), "AUDIO LANGS -> " + visitors);
                // Receives the presenter on the UI thread. If getView returns null by then, the
                // built list is simply not delivered.
                final class AudioResultHandler extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        this.updateView((AudioLanguagesDialogPresenter)o);
                        return Unit.INSTANCE;
                    }

                    public final void updateView(@NotNull AudioLanguagesDialogPresenter it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        AudioLanguagesDialogContract.DialogView view = AudioLanguagesDialogPresenter.this.getView();
                        if (view != null) {
                            view.setData(visitors);
                        }

                    }

                    AudioResultHandler() {
                        super(1);
                    }
                }

                // The view update goes through uiThread with the loader's receiver. The view is
                // looked up again at that point, not when loading starts.
                AsyncKt.uiThread(receiver, (Function1)(new AudioResultHandler()));
            }

            AudioLanguagesLoader() {
                super(1);
            }
        }

        Function1 body = (Function1) new AudioLanguagesLoader();
        // The list is built in the loader body passed to doAsync, not directly in this method.
        AsyncKt.doAsync$default(this, null, body, 1, null);

    }

    // Maps a language code to its localized display name, with a default label for anything else
    @NotNull
    private final String formatAudioLanguageText(@NotNull String text) {
        // The tests are ordered, case-sensitive substring checks: "de" or "ge" first, then "en",
        // "fr" and "it". A text containing both "en" and "de" gets the de label, and "EN" falls
        // through to the other label.
        return !StringsKt.contains((CharSequence) text, (CharSequence) "de", false) && !StringsKt.contains((CharSequence) text, (CharSequence) "ge", false) ? (StringsKt.contains((CharSequence) text, (CharSequence) "en", false) ? this.resourcesProvider.getString(R.string.audio_language_en) : (StringsKt.contains((CharSequence) text, (CharSequence) "fr", false) ? this.resourcesProvider.getString(R.string.audio_language_fr) : (StringsKt.contains((CharSequence) text, (CharSequence) "it", false) ? this.resourcesProvider.getString(R.string.audio_language_it) : this.resourcesProvider.getString(R.string.audio_language_other)))) : this.resourcesProvider.getString(R.string.audio_language_de);
    }

    @NotNull
    public static final AudioLanguagesDialogContract.HostMediator getMediator(AudioLanguagesDialogPresenter presenter) {
        AudioLanguagesDialogContract.HostMediator mediator = presenter.mediator;
        if (mediator == null) {
            Intrinsics.checkNotNull("mediator");
        }

        return mediator;
    }

    @NotNull
    public static final String formatAudioLanguageText(AudioLanguagesDialogPresenter presenter, @NotNull String text) {
        return presenter.formatAudioLanguageText(text);
    }

    public static final void setMediator(AudioLanguagesDialogPresenter presenter, @NotNull AudioLanguagesDialogContract.HostMediator mediator) {
        // Sets the field directly, skipping the cast and the Intrinsics.f check done by setMediator.
        presenter.mediator = mediator;
    }

    public static final AudioLanguagesDialogContract.DialogView getView(AudioLanguagesDialogPresenter presenter) {
        return presenter.getView();
    }

    /**
     * Returns the same value as Companion.getLogTag without going through the companion instance.
     */
    public static final String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Only exposes LOG_TAG. The DefaultConstructorMarker argument of the public constructor is ignored.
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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
