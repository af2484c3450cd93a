package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** A change payload for a selection's row: a new page of its contents. */
public final class SelectionContentModel {

    @NotNull
    private final List<VoVodMiniContent> content;

    public SelectionContentModel(@NotNull List<VoVodMiniContent> content) {
        this.content = content;
    }

    @NotNull
    public final List<VoVodMiniContent> getContent() {
        return content;
    }
}
