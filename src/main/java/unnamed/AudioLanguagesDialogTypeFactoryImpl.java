package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

/**
 * The audio-language dialog's one row type: a checkable line with the language, whose tap selects
 * the track at the row's position.
 */
public final class AudioLanguagesDialogTypeFactoryImpl implements TypeFactory {

    public int type(@NonNull AudioLanguageVisitor visitor) {
        return R.layout.item_audio_language;
    }

    @Override
    @NonNull
    public AdapterViewHolder<?> holder(int type, @NonNull View view, @NonNull ViewGroup parent) {
        if (type != R.layout.item_audio_language) {
            throw new RuntimeException("Illegal view type");
        }
        return new AudioLanguageHolder(view);
    }

    static final class AudioLanguageHolder extends AdapterViewHolder<AudioLanguageVisitor> {
        AudioLanguageHolder(@NonNull View view) {
            super(view);
        }

        @Override
        public void bind(@NonNull final AudioLanguageVisitor item, final int position) {
            CheckedTextView row = (CheckedTextView) itemView;
            row.setText(item.getModel().getText());
            row.setChecked(item.getModel().isChecked());
            row.setOnClickListener(v -> item.getCommands().selectAudioLanguage(position));
        }
    }
}
