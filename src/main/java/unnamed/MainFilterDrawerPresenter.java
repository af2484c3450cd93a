/*
 * Presenter contract for the main filter drawer. It forwards a drawer offset, saves and restores
 * drawer state per fragment tag or from copied component states, applies filtering by state, and
 * reports whether the view is attached to the window. The integer state codes and the reload
 * argument key are declared both on the interface and on the nested Companion with identical
 * values, so callers can use either.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.alrimex.ch.tv.android.feature.filterdrawer.ui.view.MainFilterDrawerView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface MainFilterDrawerPresenter extends
                                        AbstractFilterDrawerPresenter<MainFilterDrawerMvpView>
{
    /**
     * As a Java int, 0xFFFFFFFF is -1, which keeps the default apart from the state codes 1 to 5.
     */
    int DEFAULT_STATE = 0xFFFFFFFF;
    int GUIDE_STATE = 1;
    int RECORDINGS_SERIES_STATE = 2;
    int RECORDINGS_SINGLE_STATE = 3;
    int REMOTE_STATE = 4;
    int REPLAY_ACTIVATION_STATE = 5;

    @NonNull
    String ARG_RELOAD_DATA_NEEDED = "reload_data_needed";
    /**
     * Single shared instance built through the public constructor, which takes an unused marker,
     * here null.
     */
    Companion Companion = new Companion(null);

    void setFilterDrawerOffset(int offset);
    void onRestoreInstanceStateFromCopyAfterAttachedToWindow(@NonNull SparseArray<Bundle> componentStates);

    void onSaveInstanceState(@NonNull MainFilterDrawerView.MainState state);

    void restoreFilterDrawerState(@NonNull String fragmentTag);
    void saveFilterDrawerState(@NonNull String fragmentTag);

    void applyFilteringByState();

    void setFiltersVisibilityInFragment();

    void restoreFilterDrawerState();

    boolean isFilterDrawerViewAttachedToWindow();

    final class Companion
    {
      public static final int DEFAULT_STATE = 0xFFFFFFFF;
      public static final int GUIDE_STATE = 1;
      public static final int RECORDINGS_SERIES_STATE = 2;
      public static final int RECORDINGS_SINGLE_STATE = 3;
      public static final int REMOTE_STATE = 4;
      public static final int REPLAY_ACTIVATION_STATE = 5;
      @NonNull public static final String ARG_RELOAD_DATA_NEEDED = "reload_data_needed";

      private Companion()
      {
      }

      /**
       * The marker argument is ignored, and the call just delegates to the private constructor.
       */
      public Companion(DefaultConstructorMarker $constructor_marker)
      {
        this();
      }
   }

}
