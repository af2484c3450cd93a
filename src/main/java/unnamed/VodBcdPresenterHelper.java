package unnamed;

import androidx.annotation.NonNull;
import java.util.List;

/**
 * Bcd General Ui builder
 *
 * @param <D> type of bcd data
 */
public interface VodBcdPresenterHelper<D> {

    @NonNull
    List<ViewVisitor> buildUi(@NonNull VodBcdUiHeaderCreator headerCreator
            , @NonNull VodBcdUiDividerCreator dividerCreator
            , D bcdData);

}
