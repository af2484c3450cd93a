package unnamed;

import com.alrimex.ch.tv.android.model.VoVodSelection;

/**
 * Mapper class maps VO to Entity and other way.
 */
public interface VodSelectionDbMapper extends DbMapper<SelectionRecord, VoVodSelection> {
}
