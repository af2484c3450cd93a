package unnamed;

import com.alrimex.ch.tv.android.model.VoVodSelection;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/** DAO of the vod_selection table. */
public interface VodSelectionDao extends Dao<SelectionRecord, VoVodSelection, Long> {

    /**
     * Stores the selections of a store in place of the ones stored for it before.
     *
     * @return the row ids of the stored selections
     */
    @NotNull
    Long[] insert(@NotNull Collection<VoVodSelection> selections);
}
