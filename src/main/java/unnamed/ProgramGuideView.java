/*
 * MVP view contract for a tabbed guide screen, covering progress, header views, tab items, errors,
 * dialogs, info messages and refresh.
 */
package unnamed;

import android.view.View;

public interface ProgramGuideView extends MvpView {

    void refresh();

    void showProgress();

    void addHeaderView(View headerView);

    void hideProgress();

    void showError(Exception exception, boolean isUsageError);

    void showDialog(String title, String message);

    void setItems(TabInfo[] items);

    void showInfo(String title, String message);
}
