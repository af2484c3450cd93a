/*
 * Screen actions delegated by a view: showing and loading broadcasts, recording watch progress,
 * managing favorites, handling intents and clicks. ActivityHelper supplies an ActivityNavigator as
 * the implementation through getPresenter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

public interface MainPresenter {

    void showBroadcastDetail(Broadcast broadcast, int watchDuration);

    void stop();

    void openBroadcast(Broadcast broadcast);

    void loadBroadcast(long broadcastId);

    void openBroadcastAt(Broadcast broadcast, int pos);

    void recordProgress(Broadcast broadcast, int watchDuration, long savedTimeSlot);

    void refresh();

    void recordWatch(Broadcast broadcast, int watchDuration, int watchGroupHint, long savedTimeSlot);

    void addFavorite(Favorite fav, Channel channel);

    void handleIntent(Intent intent);

    void onViewClicked(View view);

    void removeFavorite(Favorite fav, Channel channel);
}
