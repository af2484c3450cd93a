package unnamed;

import com.alrimex.ch.tv.android.model.VoVodMiniContent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** DAO of the vod_content table: the contents of the selections. */
public interface VodSelectionContentDao {

    /**
     * Stores a page of a selection's contents in place of the same ones stored before.
     *
     * @return the row ids, in the order of contents
     */
    @NotNull
    long[] insert(@NotNull List<VoVodMiniContent> contents, long selectionId, long storeId);
}
