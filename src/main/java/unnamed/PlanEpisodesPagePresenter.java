/*
 * Declares the episodes page presenter, adding opening a Bcd for a given broadcast and closing it
 * to the base recording presenter.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.Broadcast;
import org.jetbrains.annotations.NotNull;

public interface PlanEpisodesPagePresenter extends BaseRecordingPresenter<PlanEpisodesPageView> {
  void closeBcd();

  void openBcd(@NotNull Broadcast broadcast);
}
