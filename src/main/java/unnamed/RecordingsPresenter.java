package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.Nullable;

import android.graphics.drawable.Drawable;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00040\u00032\u00020\u00052\u00020\u00062\u00020\u0007J\n\u0010\b\u001a\u0004\u0018\u00010\tH&J\u0012\u0010\n\u001a\u00020\u000b2\b\u0010\f\u001a\u0004\u0018\u00010\rH&\u00a8\u0006\u000e", d2 = {"Lcom/alrimex/ch/tv/android/feature/recordings/presenter/RecordingsPresenter;", "Lcom/alrimex/mvp/MvpLegacyPresenter;", "Lcom/alrimex/ch/tv/android/feature/recordings/view/RecordingsView;", "Lcom/alrimex/ch/tv/android/ui/mvp/mediator/MediatorPresenterBridge;", "Lcom/alrimex/mvp/MvpBaseState;", "Lcom/alrimex/ch/tv/android/core/ui/toolbar/ToolbarInjectable;", "Lcom/alrimex/ch/tv/android/feature/recordings/presenter/RecordingUiStateControl;", "Lcom/alrimex/ch/tv/android/core/ui/miniplayer/MiniPlayerInjectable;", "getRecordingsPageTag", "", "setWindowBackground", "", "drawable", "Landroid/graphics/drawable/Drawable;", "app_tbwRelease"})
public interface RecordingsPresenter
extends MiniPlayerInjectable,
ToolbarInjectable,
RecordingUiStateControl,
MediatorPresenterBridge<RecordingsView, MvpBaseState>,
MvpLegacyPresenter<RecordingsView> {
    @Nullable
    public String getRecordingsPageTag();

    public void setWindowBackground(@Nullable Drawable drawable);
    /**
     * The pager shows the first page (user recordings) or the second (plans).
     */
    void setFirstPageSelected(boolean firstPage);
}
