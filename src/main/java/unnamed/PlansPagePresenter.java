package unnamed;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.Plan;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003J\b\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH&J\u0010\u0010\n\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\fH&\u00a8\u0006\r", d2 = {"Lcom/alrimex/ch/tv/android/feature/recordings/presenter/PlansPagePresenter;", "Lcom/alrimex/ch/tv/android/feature/recordings/presenter/BaseRecordingPresenter;", "Lcom/alrimex/ch/tv/android/feature/recordings/view/PlansPageView;", "Lcom/alrimex/ch/tv/android/feature/filterdrawer/view/FilterDrawerInjectable;", "getFilterBundle", "Landroid/os/Bundle;", "onFragmentVisibilityChanged", "", "hidden", "", "startPlanEpisodesActivity", "plan", "Lcom/alrimex/ch/tv/android/model/Plan;", "app_tbwRelease"})
public interface PlansPagePresenter
extends FilterDrawerInjectable,
BaseRecordingPresenter<PlansPageView> {
    @NotNull
    public Bundle getFilterBundle();

    public void startPlanEpisodesActivity(@NotNull Plan plan);

    public void onFragmentVisibilityChanged(boolean hidden);
}
