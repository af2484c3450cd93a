package unnamed;
import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SwappingHolder;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView;

import java.util.List;

@Metadata(
        k = 1,
        mv = {1, 1, 6},
        bv = {1, 0, 1},
        d1 = {"\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \"2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002\"#B[\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00126\u0010\n\u001a2\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0013\u0012\u00110\u000f\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u0010\u0012\u0004\u0012\u00020\u00110\u000b\u00a2\u0006\u0002\u0010\u0012J\u0014\u0010\u0018\u001a\u00020\u00112\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006J\b\u0010\u001a\u001a\u00020\u000fH\u0016J\u0018\u0010\u001b\u001a\u00020\u00112\u0006\u0010\u001c\u001a\u00020\u00022\u0006\u0010\u0010\u001a\u00020\u000fH\u0016J\u001a\u0010\u001d\u001a\u0004\u0018\u00010\u00022\u0006\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u000fH\u0016J\u0016\u0010!\u001a\u00020\u00112\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H\u0002R>\u0010\n\u001a2\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0013\u0012\u00110\u000f\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u0010\u0012\u0004\u0012\u00020\u00110\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006$"},
        d2 = {"Lcom/alrimex/ch/tv/android/feature/replayactivation/ui/adapter/ReplayActivationPhoneAdapter;", "Landroid/support/v7/widget/RecyclerView$Adapter;", "Lcom/alrimex/ch/tv/android/feature/replayactivation/ui/adapter/ReplayActivationPhoneAdapter$ReplayActivationViewHolder;", "context", "Landroid/content/Context;", "mChannels", "", "Lcom/alrimex/ch/tv/android/ui/fragments/ChannelWrapper;", "multiSelector", "Landroid/support/v7/widget/MultiSelector;", "itemClick", "Lkotlin/Function2;", "Lkotlin/ParameterName;", "name", "ChannelWrapper", "", "position", "", "(Landroid/content/Context;Ljava/util/List;Landroid/support/v7/widget/MultiSelector;Lkotlin/jvm/functions/Function2;)V", "mLogoHeight", "mLogoPlaceholder", "Landroid/graphics/drawable/Drawable;", "resourcesProvider", "Lcom/alrimex/ch/tv/android/core/provider/platform/impl/PlatformResourcesProviderImpl;", "changeData", "newChannels", "getItemCount", "onBindViewHolder", "holder", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "setChannels", "Companion", "ReplayActivationViewHolder", "app_tbwRelease"})
public final class ReplayActivationPhoneAdapter extends RecyclerView.Adapter<ReplayActivationPhoneAdapter.ReplayActivationViewHolder> {
    private static final ImageKeyFactory baseImageUrlGenerator = new ImageKeyFactory();
    public static final ReplayActivationPhoneAdapter.Companion Companion = new ReplayActivationPhoneAdapter.Companion((DefaultConstructorMarker)null);
    private List<? extends ChannelWrapper> mChannels;
    private final int mLogoHeight;
    private final Drawable mLogoPlaceholder;
    private final MultiSelector multiSelector;
    private final Function2<ChannelWrapper, Integer, Unit> itemClick;
    private final BcdRepositoryImpl resourcesProvider;

    @NotNull
    public static final ImageKeyFactory getBaseImageUrlGenerator() {
        return baseImageUrlGenerator;
    }

    public final void changeData(@NotNull List<? extends ChannelWrapper> newChannels) {
        Intrinsics.checkParameterIsNotNull(newChannels, "newChannels");
        List<? extends ChannelWrapper> oldChannels = this.mChannels;
        Object payload = AppConstants.ADAPTER_DATA_CHANGED;
        Intrinsics.checkExpressionValueIsNotNull(payload, "ADAPTER_DATA_CHANGED");
        int newSize = newChannels.size();
        int oldSize = oldChannels.size();
        this.setChannels(newChannels);
        if(newSize == oldSize) {
            this.notifyItemRangeChanged(0, newSize, payload);
        } else {
            if(newSize < oldSize) {
                this.notifyItemRangeRemoved(newSize, oldSize - newSize);
            } else {
                this.notifyItemRangeInserted(oldSize, newSize - oldSize);
            }

            this.notifyItemRangeChanged(0, newSize, payload);
        }

    }

    private final void setChannels(List<? extends ChannelWrapper> channels) {
        this.mChannels = channels;
    }

    @Override
    public void onBindViewHolder(@NotNull ReplayActivationPhoneAdapter.ReplayActivationViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ChannelWrapper channelWrapper = (ChannelWrapper)this.mChannels.get(position);
        holder.bindData(channelWrapper, this.mLogoHeight, this.mLogoPlaceholder);
    }

    @Override
    @Nullable
    public ReplayActivationPhoneAdapter.ReplayActivationViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View inflatedView = LayoutInflater.from(ContextHelper.getContext((View)parent)).inflate(R.layout.item_replay_activation, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflatedView, "LayoutInflater.from(pare\u2026ctivation, parent, false)");
        View itemView = inflatedView;
        return new ReplayActivationPhoneAdapter.ReplayActivationViewHolder(itemView, this.multiSelector, Companion.accessMBaseImageUrlGenerator(Companion), this.itemClick);
    }

    @Override
    public int getItemCount() {
        return this.mChannels.size();
    }

    public ReplayActivationPhoneAdapter(@NotNull Context context, @NotNull List<? extends ChannelWrapper> mChannels, @NotNull MultiSelector multiSelector, @NotNull Function2<? super ChannelWrapper, ? super Integer, Unit> itemClick) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(mChannels, "mChannels");
        Intrinsics.checkParameterIsNotNull(multiSelector, "multiSelector");
        Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
        this.mChannels = mChannels;
        this.multiSelector = multiSelector;
        this.itemClick = (Function2<ChannelWrapper, Integer, Unit>) itemClick;
        this.resourcesProvider = new BcdRepositoryImpl(context);
        this.mLogoPlaceholder = this.resourcesProvider.getDrawable(R.drawable.placeholder_logo);
        this.mLogoHeight = this.resourcesProvider.getDimensionPixelSize(R.dimen.replay_activation_logo_height);
    }

    @Metadata(
            k = 1,
            mv = {1, 1, 6},
            bv = {1, 0, 1},
            d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001BU\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00126\u0010\b\u001a2\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\r\u0012\u0013\u0012\u00110\u000e\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\u000f\u0012\u0004\u0012\u00020\u00100\t\u00a2\u0006\u0002\u0010\u0011J\u001e\u0010\u0012\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\n2\u0006\u0010\u0014\u001a\u00020\u000e2\u0006\u0010\u0015\u001a\u00020\u0016J\u0010\u0010\u0017\u001a\u00020\u00102\u0006\u0010\u0018\u001a\u00020\nH\u0002J \u0010\u0019\u001a\u00020\u00102\u0006\u0010\u0018\u001a\u00020\u001a2\u0006\u0010\u0014\u001a\u00020\u000e2\u0006\u0010\u0015\u001a\u00020\u0016H\u0002R>\u0010\b\u001a2\u0012\u0013\u0012\u00110\n\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\r\u0012\u0013\u0012\u00110\u000e\u00a2\u0006\f\b\u000b\u0012\b\b\f\u0012\u0004\b\b(\u000f\u0012\u0004\u0012\u00020\u00100\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b"},
            d2 = {"Lcom/alrimex/ch/tv/android/feature/replayactivation/ui/adapter/ReplayActivationPhoneAdapter$ReplayActivationViewHolder;", "Landroid/support/v7/widget/MultiSelectorBindingHolder;", "view", "Landroid/view/View;", "multiSelector", "Landroid/support/v7/widget/MultiSelector;", "mBaseImageUrlGenerator", "Lcom/alrimex/ch/tv/android/network/filebroker/FileBrokerBaseRequestGenerator;", "itemClick", "Lkotlin/Function2;", "Lcom/alrimex/ch/tv/android/ui/fragments/ChannelWrapper;", "Lkotlin/ParameterName;", "name", "ChannelWrapper", "", "position", "", "(Landroid/view/View;Landroid/support/v7/widget/MultiSelector;Lcom/alrimex/ch/tv/android/network/filebroker/FileBrokerBaseRequestGenerator;Lkotlin/jvm/functions/Function2;)V", "bindData", "channelWrapper", "logoHeight", "logoPlaceholder", "Landroid/graphics/drawable/Drawable;", "setCheckedState", "channel", "setLogo", "Lcom/alrimex/ch/tv/android/model/Channel;", "app_tbwRelease"})
    public static final class ReplayActivationViewHolder extends SwappingHolder {
        private final ImageKeyFactory baseImageUrlGenerator;
        private final Function2<ChannelWrapper, Integer, Unit> itemClick;

        public final void bindData(@NotNull final ChannelWrapper channelWrapper, int logoHeight, @NotNull Drawable logoPlaceholder) {
            Intrinsics.checkParameterIsNotNull(channelWrapper, "channelWrapper");
            Intrinsics.checkParameterIsNotNull(logoPlaceholder, "logoPlaceholder");
            Channel channel = channelWrapper.getChannel();
            ((ForeignTypefaceTextView)this.itemView.findViewById(R.id.channelDescription)).setText((CharSequence)channel.getName());
            Intrinsics.checkExpressionValueIsNotNull(channel, "channel");
            this.setLogo(channel, logoHeight, logoPlaceholder);
            this.setCheckedState(channelWrapper);
            this.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ReplayActivationPhoneAdapter.ReplayActivationViewHolder.this.itemClick.invoke(channelWrapper, Integer.valueOf(ReplayActivationPhoneAdapter.ReplayActivationViewHolder.this.getAdapterPosition()));
                }
            }));
        }

        private final void setLogo(Channel channel, int logoHeight, Drawable logoPlaceholder) {
            ((ForeignTypefaceTextView)this.itemView.findViewById(R.id.channelDescription)).setCompoundDrawablesRelativeWithIntrinsicBounds(logoPlaceholder, (Drawable)null, (Drawable)null, (Drawable)null);
            ImageKeyFactory generator = this.baseImageUrlGenerator;
            String externalId = channel.getExternalId();
            Intrinsics.checkExpressionValueIsNotNull(externalId, "channel.externalId");
            String urlName = generator.createKey(externalId);
            ChannelLogoRequest imageKey = new ChannelLogoRequest(urlName, logoHeight, 0);
            ImageLoader.load((ForeignTypefaceTextView)this.itemView.findViewById(R.id.channelDescription), imageKey);
        }

        private final void setCheckedState(ChannelWrapper channelWrapper) {
            ((AppCompatCheckBox)this.itemView.findViewById(R.id.checked)).setChecked(channelWrapper.isChecked());
        }

        public ReplayActivationViewHolder(@NotNull View view, @NotNull MultiSelector multiSelector, @NotNull ImageKeyFactory mBaseImageUrlGenerator, @NotNull Function2<? super ChannelWrapper, ? super Integer, Unit> itemClick) {
            super(view, multiSelector);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(multiSelector, "multiSelector");
            Intrinsics.checkParameterIsNotNull(mBaseImageUrlGenerator, "mBaseImageUrlGenerator");
            Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
            this.baseImageUrlGenerator = mBaseImageUrlGenerator;
            this.itemClick = (Function2<ChannelWrapper, Integer, Unit>) itemClick;
        }
    }

    @Metadata(
            k = 1,
            mv = {1, 1, 6},
            bv = {1, 0, 1},
            d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"},
            d2 = {"Lcom/alrimex/ch/tv/android/feature/replayactivation/ui/adapter/ReplayActivationPhoneAdapter$Companion;", "", "()V", "mBaseImageUrlGenerator", "Lcom/alrimex/ch/tv/android/network/filebroker/FileBrokerBaseRequestGenerator;", "getMBaseImageUrlGenerator", "()Lcom/alrimex/ch/tv/android/network/filebroker/FileBrokerBaseRequestGenerator;", "app_tbwRelease"})
    public static final class Companion {
        @NotNull
        public static final ImageKeyFactory accessMBaseImageUrlGenerator(ReplayActivationPhoneAdapter.Companion companion) {
            return companion.getMBaseImageUrlGenerator();
        }

        private final ImageKeyFactory getMBaseImageUrlGenerator() {
            return ReplayActivationPhoneAdapter.getBaseImageUrlGenerator();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
