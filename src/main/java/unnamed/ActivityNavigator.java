/*
 * Turns the presenter calls of MainPresenter into activity launches from the single Activity given
 * to the constructor. Each public method packs its arguments into a Bundle of extras under fixed
 * string keys. Where an animation is wanted, it also builds an ActivityOptions bundle. Both go to
 * one of two private helpers that build an explicit Intent for the target class. launchWithExtras
 * starts the activity directly, while launchForResultWithExtras starts it for a result, so the
 * hosting activity gets request code 12 or 20 back in its result callback.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alrimex.ch.tv.android.feature.singlechannel.ui.activity.SingleChannelGuideSelectChannelActivity;
import com.alrimex.ch.tv.android.feature.streaming.ui.activity.StreamingActivity;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;
import com.alrimex.ch.tv.android.ui.activity.BroadcastDetailsActivity;
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditPhoneActivity;
import com.alrimex.ch.tv.android.ui.activity.FavoritesEditTabletActivity;
import com.alrimex.ch.tv.android.ui.activity.ForgotPasswordActivity;
import com.alrimex.ch.tv.android.ui.activity.RemoteActivity;
import com.alrimex.ch.tv.android.ui.activity.StartupActivity;

public class ActivityNavigator implements MainPresenter {
    /**
     * Source context for every Intent and the object every start call goes through; it must still
     * be alive when a method runs.
     */
    private Activity activity;

    public ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Starting an Intent that no installed component resolves would fail, so this check gates
        // the start; when it returns false the call does nothing.
        if (DeviceUtils.canHandleIntent(intent)) {
            ActivityOptions options = ActivityOptions
                    .makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out);
            launchIntentWithBundle(intent, options.toBundle());
        }
    }

    @Override
    public void refresh() {
        launch(StartupActivity.class);
    }

    @Override
    public void openBroadcast(Broadcast broadcast) {
        // Delegates with 0 as the value stored under the source key.
        openBroadcastAt(broadcast, 0);
    }

    @Override
    public void openBroadcastAt(Broadcast broadcast, int streamingCurrentPosition) {
        if (broadcast != null) {
            // Capacity 2 matches the two keys put below; a Bundle still grows if more are added.
            final Bundle bundle = new Bundle(2);
            // The Broadcast is not passed as is; BroadcastActionFactory converts it into the
            // Parcelable that is stored under the broadcast key.
            bundle.putParcelable("broadcast", new BroadcastActionFactory().create(broadcast));
            bundle.putInt("source", streamingCurrentPosition);
            launchWithBundle(BroadcastDetailsActivity.class, bundle);
        } else {
            // A null broadcast starts nothing and only shows a short toast.
            Toast.makeText(activity, activity.getString(R.string.toast_show_unavailable), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewClicked(View v) {
        ActivityOptions options = ActivityOptions
                .makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
        // The animation goes in the options slot and no extras are passed.
        launchWithExtras(ForgotPasswordActivity.class, options.toBundle(), null);
    }

    @Override
    public void stop() {
        // Uses the app's own pop animations rather than the platform fades that handleIntent uses.
        final ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.pop_in, R.anim.pop_out);
        launchWithExtras(MainActivity.class, options.toBundle(), null);
    }

    @Override
    public void addFavorite(Favorite favorite, Channel channel) {
        startFavoriteEditPhone(favorite, channel);

    }

    /**
     * Passes a null channel, so the tablet favorites editor receives only the favorite.
     */
    public void openFavorite(Favorite favorite) {
        removeFavorite(favorite, null);
    }

    @Override
    public void removeFavorite(Favorite favorite, Channel channel) {
        final Bundle bundle = new Bundle(2);
        bundle.putParcelable("favorite", favorite);
        bundle.putParcelable("channel", channel);
        launchWithBundle(FavoritesEditTabletActivity.class, bundle);
    }

    @Override
    public void showBroadcastDetail(Broadcast broadcast, int startStreamFromEpoch) {
        // broadcast must not be null here, because its channel is read for the second extra.
        final Bundle bundle = new Bundle(3);
        bundle.putParcelable("broadcast", broadcast);
        bundle.putParcelable("channel", broadcast.getChannel());
        bundle.putInt("start_from_second", startStreamFromEpoch);
        launchWithBundle(RemoteActivity.class, bundle);
    }

    @Override
    public void loadBroadcast(long favoriteInternalId) {
        Bundle bundle = new Bundle(1);
        bundle.putLong("favorite_list_id", favoriteInternalId);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.pop_in, R.anim.pop_out);
        // Started for a result with request code 20, which the hosting activity sees in its result
        // callback; the animation goes in the options slot and the list id in the extras.
        launchForResultWithExtras(SingleChannelGuideSelectChannelActivity.class, options.toBundle(), bundle, 20);
    }

    @Override
    public void recordProgress(Broadcast broadcast, int streamingCurrentPosition, long startStreamFromEpoch) {
        // Delegates with 0 as startStreamFromSecond, so the streaming_current_position extra is 0
        // and the position goes under the source key.
        recordWatch(broadcast, 0, streamingCurrentPosition, startStreamFromEpoch);

    }

    @Override
    public void recordWatch(Broadcast broadcast, int startStreamFromSecond, int streamingCurrentPosition, long startStreamFromEpoch) {
        Bundle bundle = new Bundle(5);
        bundle.putParcelable("broadcast", broadcast);
        bundle.putInt("streaming_current_position", startStreamFromSecond);
        bundle.putInt("source", streamingCurrentPosition);
        bundle.putLong("start_stream_from_epoch", startStreamFromEpoch);
        // Stores the wall-clock launch time in milliseconds next to the other extras.
        bundle.putLong("time_Passed_to_play_video", System.currentTimeMillis());
        launchWithBundle(StreamingActivity.class, bundle);
    }


    private void startFavoriteEditPhone(Favorite favorite, Channel channel) {
        final Bundle bundle = new Bundle(2);
        bundle.putParcelable("favorite", favorite);
        bundle.putParcelable("channel", channel);
        // Request code 12 identifies this editor's result to the hosting activity.
        launchForResultWithBundle(FavoritesEditPhoneActivity.class, bundle, 12);
    }

    private void launchIntentPlain(Intent intent) {
        launchIntentWithBundle(intent, null);
    }

    private void launchIntentWithBundle(Intent intent, Bundle bundle) {
        activity.startActivity(intent, bundle);
    }

    private void launch(Class<?> activityClass) {
        launchWithExtras(activityClass, null, null);
    }

    private void launchWithBundle(Class<?> activityClass, Bundle bundle) {
        launchWithExtras(activityClass, null, bundle);
    }

    /**
     * bundle carries the ActivityOptions for the transition and extras carries the data; either
     * may be null, and a null extras leaves the Intent without extras.
     */
    private void launchWithExtras(Class<?> activityClass, Bundle bundle, Bundle extras) {
        Intent intent = new Intent(activity, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The extras class loader is set to the activity's loader so that Parcelable model objects
        // in the extras can be unmarshalled with the app's classes.
        intent.setExtrasClassLoader(activity.getClassLoader());
        activity.startActivity(intent, bundle);
    }

    private void launchForResult(Class<?> activityClass, int requestCode) {
        launchForResultWithBundle(activityClass, null, requestCode);
    }

    private void launchForResultWithBundle(Class<?> activityClass, Bundle bundle, int requestCode) {
        launchForResultWithExtras(activityClass, null, bundle, requestCode);
    }

    /**
     * Built the same way as in launchWithExtras, but ends in startActivityForResult, so the result
     * comes back to the wrapped activity under requestCode.
     */
    private void launchForResultWithExtras(Class<?> activityClass, Bundle bundle, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setExtrasClassLoader(activity.getClassLoader());
        activity.startActivityForResult(intent, requestCode, bundle);
    }
}
