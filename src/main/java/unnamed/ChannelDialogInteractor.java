package unnamed;

import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Channel;

/**
 Channel dialog interactor.
 */
public interface ChannelDialogInteractor extends Interactor<TvGuideTabletOperationListener> {

    /**
     Shows options dialog for the channel.
     @param channel Channel to show.
     @throws IllegalArgumentException Parameter is not provided.
     */
    void showChannelDialog(@NotNull Channel channel);

}
