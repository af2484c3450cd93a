package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import org.jetbrains.annotations.NotNull;

import com.alrimex.ch.tv.android.model.Channel;

/**
 * The labels of the operations offered for a channel (to favourites, name or logo, how to watch,
 * replay activation, channel guide); an empty text means the operation is not offered.
 */
public final class ChannelOperationTextFormatterInteractorImpl {
    private final String favoriteText;
    private final String changeNameLogoText;
    private final String howToWatchText;
    private final String activationText;
    private final String showChannelText;

    public ChannelOperationTextFormatterInteractorImpl(@NotNull PlatformResourcesProvider resourcesProvider) {
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        this.favoriteText = resourcesProvider.getString(R.string.favorite);
        this.changeNameLogoText = resourcesProvider.getString(R.string.pref_title_instead_of_icon);
        this.howToWatchText = resourcesProvider.getString(R.string.bcd_how_to_watch);
        this.activationText = resourcesProvider.getString(R.string.drawer_item_replay_activation);
        this.showChannelText = resourcesProvider.getString(R.string.drawer_item_single_channel_guide);
    }

    @NotNull
    public String favoriteText() {
        return favoriteText;
    }

    @NotNull
    public String changeNameLogoText() {
        return changeNameLogoText;
    }

    @NotNull
    public String formatHowToWatchOperation(boolean isSubscribed) {
        // Subscribed users get no how-to-watch label.
        return isSubscribed ? StringResolver.getEMPTY(StringCompanionObject.INSTANCE) : howToWatchText;
    }

    /** Replay activation is offered only on a channel with replay available. */
    @NotNull
    public String createActivationText(@NotNull Channel channel) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        return channel.isReplayAvailable() ? activationText : StringResolver.getEMPTY(StringCompanionObject.INSTANCE);
    }

    /** Recording a channel is activating its replay. */
    @NotNull
    public String formatRecordOperation(@NotNull Channel channel) {
        return createActivationText(channel);
    }

    /** The more popup's channel-to-favourite-list item (the popup calls it remote). */
    @NotNull
    public String formatRemoteOperation() {
        return favoriteText;
    }

    @NotNull
    public String formatShowChannelOperation() {
        return showChannelText;
    }
}
