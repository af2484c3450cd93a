package unnamed;

import com.alrimex.ch.tv.android.model.ContentType;

import org.jetbrains.annotations.NotNull;

/**
 * A movie or series card of a VOD list: the content's id, its parent's id, its type, title, cover
 * image and genres as one line.
 */
public final class VodMovieDisplayObject {

    private final String id;
    private final String parentId;
    @NotNull
    private final ContentType contentType;
    private final String title;
    private final String imageId;
    private final String genre;

    public VodMovieDisplayObject(String id, String parentId, @NotNull ContentType contentType, String title, String imageId, String genre) {
        this.id = id;
        this.parentId = parentId;
        this.contentType = contentType;
        this.title = title;
        this.imageId = imageId;
        this.genre = genre;
    }

    public final String getId() {
        return id;
    }

    public final String getParentId() {
        return parentId;
    }

    @NotNull
    public final ContentType getContentType() {
        return contentType;
    }

    public final String getTitle() {
        return title;
    }

    public final String getImageId() {
        return imageId;
    }

    public final String getGenre() {
        return genre;
    }
}
