/*
 * Contract for the host of a detail screen that shows, reloads, updates, hides and clears a detail
 * and its fields.
 */
package unnamed;

import android.view.View;

public interface DetailView extends ScreenRouter {
	void showDetail(String url);
	void setHeaderView(View headerView);
	void showPrimaryField(String key, String value);
	void showSecondaryField(String key, String value);
	void reloadDetail();
	void updateDetail();
	void hideDetail();
	void clearDetail();
}
