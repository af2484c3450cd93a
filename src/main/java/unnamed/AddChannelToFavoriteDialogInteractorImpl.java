package unnamed;

import android.support.annotation.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;
import android.support.annotation.NonNull;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.model.Channel;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00162\u00020\u00012\u00020\u00022\u00020\u0003:\u0001\u0016B\u0015\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\n\u0010\u000b\u001a\u0004\u0018\u00010\nH\u0016J\"\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0016J\u0010\u0010\u0014\u001a\u00020\r2\u0006\u0010\u0015\u001a\u00020\nH\u0016R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/interactor/impl/AddChannelToFavoriteDialogInteractorImpl;", "Lcom/alrimex/ch/tv/android/core/ui/dialog/favorites/interactor/impl/FavoriteDialogInteractorImpl;", "Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/interactor/AddChannelToFavoriteDialogInteractor;", "Lcom/alrimex/ch/tv/android/ui/dialog/BaseDialogFragment$OnBodyInflatedListener;", "fragmentManager", "Landroid/app/FragmentManager;", "resourcesProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformResourcesProvider;", "(Landroid/app/FragmentManager;Lcom/alrimex/ch/tv/android/core/provider/platform/PlatformResourcesProvider;)V", "mChannel", "Lcom/alrimex/ch/tv/android/model/Channel;", "getChannel", "onBodyInflated", "", "fragmentTag", "", "bodyView", "Landroid/view/View;", "additionalData", "Landroid/os/Bundle;", "showDialogAddToFavorite", "channel", "Companion", "app_tbwRelease"})
public final class AddChannelToFavoriteDialogInteractorImpl extends FavoriteDialogInteractorImpl implements AddChannelToFavoriteDialogInteractor, AlertDialogFragment2.OnContentInflatedListener {
    private Channel mChannel;
    private final PlatformResourcesProvider resourcesProvider;
    public static final Companion Companion = new Companion(null);
    private static final ImageKeyFactory mBaseImageUrlGenerator = new ImageKeyFactory();

    @Override
    @Nullable
    public Channel getChannel() {
        return this.mChannel;
    }

    public AddChannelToFavoriteDialogInteractorImpl(@NonNull FragmentManager fragmentManager, @NonNull PlatformResourcesProvider resourcesProvider) {
        super(fragmentManager, resourcesProvider.getDimensionPixelSize(R.dimen.add_to_favorite_dialog_width));
        this.resourcesProvider = resourcesProvider;
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(getFAVORITES_DIALOG_FRAGMENT_TAG());
        if (!(findFragmentByTag instanceof AlertDialogFragment)) {
            findFragmentByTag = null;
        }
        AlertDialogFragment alertDialogFragment = (AlertDialogFragment) findFragmentByTag;
        if (alertDialogFragment != null) {
            alertDialogFragment.setInflateListener((AlertDialogFragment2.OnContentInflatedListener) this);
        }
    }

    @Override
    public void onInflate2(@NonNull String fragmentTag, @NonNull View bodyView, @Nullable Bundle additionalData) {
        if (additionalData != null && additionalData.containsKey("channel")) {
            this.mChannel = (Channel) additionalData.getParcelable("channel");
            Channel channel = this.mChannel;
            if (channel != null) {
                ((TextView) ButterKnife.findById(bodyView, R.id.add_to_favorite_channel_name)).setText((CharSequence) channel.getName());
                ImageKeyFactory imageUrlGenerator = Companion.getMBaseImageUrlGenerator();
                String externalId = channel.getExternalId();
                String imageUrl = imageUrlGenerator.createKey(externalId);
                ImageRequest imageRequest = new ImageRequest(imageUrl);
                ImageLoader.load((ImageView) ButterKnife.findById(bodyView, R.id.add_to_favorite_channel_logo), imageRequest, R.drawable.placeholder_channel_logo, R.drawable.placeholder_channel_logo);
            }
        }
    }

    @Override
    public void showDialogAddToFavorite(@NonNull Channel channel) {
        Bundle additionalData = new Bundle(1);
        additionalData.putParcelable("channel", (Parcelable) channel);
        AlertDialogFragment.AlertDialogBuilder dialogBuilder = new AlertDialogFragment.AlertDialogBuilder();
        dialogBuilder.setDialogData(additionalData).setTitleRes(R.string.FILTER_BAR_FAVORITE_DESCRIPTION).setViewStubLayoutId(R.layout.dialog_add_channel_to_favorite);
        dialogBuilder.setNegativeText((CharSequence) this.resourcesProvider.getString(R.string.add_to_favorite_cancel));
        AlertDialogFragment dialogFragment = dialogBuilder.createDialog();
        dialogFragment.setInflateListener((AlertDialogFragment2.OnContentInflatedListener) this);
        dialogFragment.setShowListener((AlertDialogFragment.OnShowDialogListener) this);
        dialogFragment.show(getMFragmentManger(), getFAVORITES_DIALOG_FRAGMENT_TAG());
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/feature/tvguide/phone/ui/dialog/interactor/impl/AddChannelToFavoriteDialogInteractorImpl$Companion;", "", "()V", "mBaseImageUrlGenerator", "Lcom/alrimex/ch/tv/android/network/filebroker/FileBrokerBaseRequestGenerator;", "getMBaseImageUrlGenerator", "()Lcom/alrimex/ch/tv/android/network/filebroker/FileBrokerBaseRequestGenerator;", "app_tbwRelease"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final ImageKeyFactory getMBaseImageUrlGenerator() {
            return AddChannelToFavoriteDialogInteractorImpl.mBaseImageUrlGenerator;
        }
    }
}
