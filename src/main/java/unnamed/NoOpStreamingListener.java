package unnamed;

import com.alrimex.ch.tv.android.feature.streaming.model.StreamBroadcastWrapper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the player hub while a top bar or details presenter has none.
 */
public class NoOpStreamingListener implements StreamingContract.Mediator {

    @Override
    public void registerPresenter(MvpStatefulPresenter presenter, Class presenterClass) {
    }

    @Override
    public void onDetailsVisibilityChanged() {
    }

    @Override
    public void close() {
    }

    @NotNull
    @Override
    public List<String> getAudioDescriptions() {
        return new ArrayList<>();
    }

    @Override
    public void restartStream() {
    }

    @Override
    public void togglePlayback() {
    }

    @Override
    public void minimize() {
    }

    @Override
    public void openFullscreen() {
    }

    @Override
    public void showIndicator(int iconRes, boolean visible) {
    }

    @Override
    public void updateWrapper(@NotNull StreamBroadcastWrapper wrapper) {
    }
}
