package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** A selection's row on the Discover tab: the selection (local id, server id, name) and the contents loaded so far. */
public final class VodSelectionMoviesDisplayObject {

    private final long id;
    @NotNull
    private final String externalId;
    @NotNull
    private final String name;
    @NotNull
    private final List<VoVodMiniContent> content;

    public VodSelectionMoviesDisplayObject(long id, @NotNull String externalId, @NotNull String name, @NotNull List<VoVodMiniContent> content) {
        this.id = id;
        this.externalId = externalId;
        this.name = name;
        this.content = content;
    }

    public final long getId() {
        return id;
    }

    @NotNull
    public final String getExternalId() {
        return externalId;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final List<VoVodMiniContent> getContent() {
        return content;
    }
}
