package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.Nullable;

import android.util.SparseBooleanArray;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\b\u0010\u0006\u001a\u00020\u0003H&J\b\u0010\u0007\u001a\u00020\bH&J\u0010\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\bH&J\n\u0010\u000b\u001a\u0004\u0018\u00010\fH&J\u0018\u0010\r\u001a\u00020\u00032\u0006\u0010\n\u001a\u00020\b2\u0006\u0010\u000e\u001a\u00020\u0005H&\u00a8\u0006\u000f"},
        d2 = {"Lcom/alrimex/ch/tv/android/feature/replayactivation/view/ReplayActivationTabletView;", "Lcom/alrimex/ch/tv/android/feature/replayactivation/view/ReplayActivationView;", "abcOrderEnabling", "", "enable", "", "clearSelectedState", "getCheckedItemCount", "", "getItemSelectedPosInSortedMode", "position", "getSelectedPositions", "Landroid/util/SparseBooleanArray;", "setItemChecked", "checked", "app_tbwRelease"})
public interface ReplayActivationTabletView extends ReplayActivationView {
    void abcOrderEnabling(boolean enable);

    void setItemChecked(int position, boolean checked);

    int getItemSelectedPosInSortedMode(int position);

    @Nullable
    SparseBooleanArray getSelectedPositions();

    int getCheckedItemCount();

    void clearSelectedState();
}
