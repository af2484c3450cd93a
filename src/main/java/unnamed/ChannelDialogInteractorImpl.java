/*
 * Shows an options dialog for one channel and routes taps on its entries to a registered listener.
 * showChannelDialog stores the channel and shows a dialog fragment under a fixed tag. Once the
 * dialog body is inflated, onInflate2 fills in the logo and title, makes this object each option's
 * click listener, and sets the option texts from the two formatters, hiding empty ones. onClick
 * forwards the tapped option to the listener, if one is registered, then dismisses the dialog
 * found by the same tag. Both callbacks act on the channel most recently passed to
 * showChannelDialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.StringCompanionObject;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Recording;

/**
 Channel dialog interactor.
 */
public final class ChannelDialogInteractorImpl implements View.OnClickListener, ChannelDialogInteractor, AlertDialogFragment2.OnContentInflatedListener {

    /**
     * The same tag is used to show the dialog and to find it again for dismissal in onClick, so
     * both uses must agree.
     */
    private static final String CHANNEL_DIALOG_FRAGMENT_TAG = "channel_dialog_tag";
    /**
     * Shared by all instances and used only to build the logo image key from the channel's
     * external id.
     */
    private static final ImageKeyFactory mBaseImageUrlGenerator = new ImageKeyFactory();

    @NotNull
    private final FragmentManager mFragmentManager;
    /**
     * Set by showChannelDialog and read by onInflate2 and onClick; it is null until the first
     * showChannelDialog call, so those callbacks rely on that call having run first.
     */
    private Channel mChannel;
    /**
     * May stay null; every onClick branch checks it before calling, so a tap with no listener only
     * dismisses the dialog.
     */
    private TvGuideTabletOperationListener mListenerTablet;
    private final BroadcastOperationTextFormatterInteractorImpl mBroadcastOperationTextFormatterInteractor;
    private final ChannelOperationTextFormatterInteractorImpl mChannelOperationTextFormatterInteractor;

    /**
     Creates new instance of the {@link ChannelDialogInteractorImpl} class.

     @param mFragmentManager Fragment manager.
     @param provider Platform resources provider.
     @throws IllegalArgumentException Parameter is not provided.
     */
    public ChannelDialogInteractorImpl(@NotNull FragmentManager mFragmentManager, @NotNull PlatformResourcesProvider provider) {
        Intrinsics.checkParameterIsNotNull(mFragmentManager, "mFragmentManager");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.mFragmentManager = mFragmentManager;
        // Both formatters are built from the same provider once and kept for the instance's
        // lifetime.
        mBroadcastOperationTextFormatterInteractor = new BroadcastOperationTextFormatterInteractorImpl(provider);
        mChannelOperationTextFormatterInteractor = new ChannelOperationTextFormatterInteractorImpl(provider);
    }

    /**
     Gets the object for image url generation.

     @return {@link FileBrokerBaseRequestGenerator} object.
     */
    @NotNull
    private static ImageKeyFactory getMBaseImageUrlGenerator() {
        return mBaseImageUrlGenerator;
    }

    @NotNull
    public FragmentManager getMFragmentManager() {
        return mFragmentManager;
    }

    @Override
    public void showChannelDialog(@NotNull Channel channel) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        // Stored before the dialog is shown because its content is filled in later, in onInflate2,
        // from this field.
        mChannel = channel;
        AlertDialogFragment.AlertDialogBuilder dialogBuilder = new AlertDialogFragment.AlertDialogBuilder();
        dialogBuilder.setViewStubLayoutId(R.layout.dialog_channel_options);
        dialogBuilder.setPositiveTextRes(R.string.alert_cancel);
        AlertDialogFragment dialog = dialogBuilder.createDialog();
        // Registers this object so that onInflate2 runs when the dialog's layout stub is inflated;
        // without it the options would stay empty and unbound.
        dialog.setInflateListener(this);
        dialog.show(mFragmentManager, CHANNEL_DIALOG_FRAGMENT_TAG);
    }

    @Override
    public void registerPresenter(@Nullable TvGuideTabletOperationListener listener) {
        // Passing null unregisters the listener; taps then only close the dialog.
        mListenerTablet = listener;
    }

    @Override
    public void onInflate2(@Nullable String fragmentTag, @NotNull View bodyView, @Nullable Bundle additionalData) {
        Intrinsics.checkParameterIsNotNull(bodyView, "bodyView");

        ImageView logo = ButterKnife.findById(bodyView, R.id.logo);
        // Loads the logo under a key built from the channel's external id in the light theme, with
        // the same placeholder drawable passed for both fallback arguments.
        ImageLoader.load(logo, new ImageRequest2(getMBaseImageUrlGenerator().createKey(mChannel.getExternalId()), ThemeOption.light), R.drawable.ic_no_channel_logo, R.drawable.ic_no_channel_logo);

        TextView title = (TextView) ButterKnife.findById(bodyView, R.id.title);
        title.setText(mChannel.getName());

        TextView playMenu = ButterKnife.findById(bodyView, R.id.play_menu);
        TextView playMenuStb = ButterKnife.findById(bodyView, R.id.play_menu_stb);

        TextView channelToFav = ButterKnife.findById(bodyView, R.id.channel_to_fav);
        TextView changeNameLogo = ButterKnife.findById(bodyView, R.id.change_name_logo);
        TextView changeActivation = ButterKnife.findById(bodyView, R.id.activation_menu);
        TextView howToWatch = ButterKnife.findById(bodyView, R.id.how_to_watch);

        playMenu.setOnClickListener(this);
        howToWatch.setOnClickListener(this);
        playMenuStb.setOnClickListener(this);
        channelToFav.setOnClickListener(this);
        changeNameLogo.setOnClickListener(this);
        changeActivation.setOnClickListener(this);

        // Wraps the channel in a broadcast so the broadcast formatter can produce the play texts;
        // both play formatters get UNKNOWN recording state, the value 1 and a replay flag computed
        // with that same value.
        Broadcast broadcast = Broadcast.createBroadcastFromChannelToPlayIt(mChannel);
        Recording.RecordingState recordingState = Recording.RecordingState.UNKNOWN;
        boolean replayAvailable = broadcast.isReplayAvailable(1);

        // play
        updateOperationVisibility(playMenu, mBroadcastOperationTextFormatterInteractor.formatPlayOperation(broadcast, 1, recordingState, replayAvailable));
        // play stb
        updateOperationVisibility(playMenuStb, mBroadcastOperationTextFormatterInteractor.formatPlayOnStbOperation(broadcast, 1, recordingState, replayAvailable));

        // favorite text
        updateOperationVisibility(channelToFav, mChannelOperationTextFormatterInteractor.favoriteText());

        // change name logo
        updateOperationVisibility(changeNameLogo, mChannelOperationTextFormatterInteractor.changeNameLogoText());

        // how to watch text
        updateOperationVisibility(howToWatch, mChannelOperationTextFormatterInteractor.formatHowToWatchOperation(mChannel.isSubscribed()));

        // activation menu
        String activationText = mChannelOperationTextFormatterInteractor.createActivationText(mChannel);
        // When replay is already active on the channel, an empty text is passed, which hides the
        // activation option; otherwise the formatter's text is shown.
        updateOperationVisibility(changeActivation, mChannel.isReplayActive() ? StringResolver.getEMPTY(StringCompanionObject.INSTANCE) : activationText);
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");

        // Only the six ids wired in onInflate2 are handled; any other id skips straight to
        // dismissal.
        switch (v.getId()) {

            case R.id.play_menu:
                if (null != mListenerTablet)
                    mListenerTablet.playBroadcast(Broadcast.createBroadcastFromChannelToPlayIt(mChannel));
                break;

            case R.id.play_menu_stb:
                if (null != mListenerTablet)
                    mListenerTablet.playBroadcastOnStb(Broadcast.createBroadcastFromChannelToPlayIt(mChannel));
                break;

            case R.id.channel_to_fav:
                if (null != mListenerTablet)
                    mListenerTablet.onFavoriteClicked(mChannel);
                break;

            case R.id.change_name_logo:
                // Flips the stored preference: if titles currently show instead of icons (true),
                // isTitle becomes false, is written back under that key, and the listener is told
                // false.
                boolean isTitle = !Preferences.isChannelTitleInsteadOfIcon();
                // The preference is written even when no listener is registered.
                Preferences.setBoolean("guide.channel.title.instead.of.icon", isTitle);
                if (null != mListenerTablet)
                    mListenerTablet.onTitleStyleChanged(isTitle);
                break;

            case R.id.activation_menu:
                if (null != mListenerTablet)
                    mListenerTablet.onChannelActivationClicked(mChannel.getExternalId());
                break;

            case R.id.how_to_watch:
                if (null != mListenerTablet)
                    mListenerTablet.onCloseClicked();
                break;
        }

        // Dismisses only a fragment that is resumed and not already being removed, so a second tap
        // or a tap while the dialog is paused does not dismiss it again.
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(CHANNEL_DIALOG_FRAGMENT_TAG);
        if (fragment != null && !fragment.isRemoving() && fragment.isResumed())
            fragment.dismiss();
    }

    /**
     * The text is always set, even when empty; this method only ever hides a view and never makes
     * it visible again, and operation must be non-null.
     */
    private void updateOperationVisibility(TextView view, String operation) {
        view.setText(operation);
        // an operation without text is hidden
        if (operation.isEmpty())
            view.setVisibility(View.GONE);
    }

}
