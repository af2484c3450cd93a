package unnamed;

import android.support.v4.content.ContextCompat;
import kotlin.Metadata;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.ui.widget.text.ForeignTypefaceTextView;
import com.alrimex.core.widget.image.PopupAnchorImageView;

import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u000f\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\f\u0012\b\u0012\u00060\u0002R\u00020\u00000\u0001:\u0001#BO\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u0012\u0012\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\n0\t\u0012\u001e\u0010\u000b\u001a\u001a\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u000e\u0012\u0004\u0012\u00020\n0\f\u00a2\u0006\u0002\u0010\u000fJ\b\u0010\u0019\u001a\u00020\u000eH\u0016J\u001c\u0010\u001a\u001a\u00020\n2\n\u0010\u001b\u001a\u00060\u0002R\u00020\u00002\u0006\u0010\u001c\u001a\u00020\u000eH\u0016J,\u0010\u001a\u001a\u00020\n2\n\u0010\u001b\u001a\u00060\u0002R\u00020\u00002\u0006\u0010\u001c\u001a\u00020\u000e2\u000e\u0010\u001d\u001a\n\u0012\u0004\u0012\u00020\u001e\u0018\u00010\u0006H\u0016J\u001c\u0010\u001f\u001a\u00060\u0002R\u00020\u00002\u0006\u0010 \u001a\u00020!2\u0006\u0010\"\u001a\u00020\u000eH\u0016R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\n0\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R&\u0010\u000b\u001a\u001a\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\u000e\u0012\u0004\u0012\u00020\n0\fX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006$", d2 = {"Lcom/alrimex/ch/tv/android/feature/singlechannel/ui/adapter/SingleChannelGuidePageAdapter;", "Landroid/support/v7/widget/RecyclerView$Adapter;", "Lcom/alrimex/ch/tv/android/feature/singlechannel/ui/adapter/SingleChannelGuidePageAdapter$SingleChannelGuidePageViewHolder;", "context", "Landroid/content/Context;", "broadcasts", "", "Lcom/alrimex/ch/tv/android/model/Broadcast;", "itemClick", "Lkotlin/Function1;", "", "moreClick", "Lkotlin/Function3;", "Landroid/view/View;", "", "(Landroid/content/Context;Ljava/util/List;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function3;)V", "mColorMore", "mColorMoreDisabled", "mColorTitleReplay", "mColorTitleReplayActive", "mColorTypeGeneral", "mColorTypeLive", "mColorTypeOverQuota", "mColorTypeRecordingRecorded", "mColorTypeRecordingScheduled", "getItemCount", "onBindViewHolder", "holder", "position", "payloads", "", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "SingleChannelGuidePageViewHolder", "app_tbwRelease"})
public final class GuidePageAdapter extends RecyclerView.Adapter<GuidePageAdapter.GuidePageViewHolder> {
   private final List<Broadcast> broadcasts;
   private final Function1<Broadcast, Unit> itemClick;
   private final Function3<View, Broadcast, Integer, Unit> moreClick;
   private final int colorTypeGeneral;
   private final int colorTypeLive;
   private final int colorTypeRecordingRecorded;
   private final int colorTypeRecordingScheduled;
   private final int colorTypeOverQuota;
   private final int colorTitleReplayDisabled;
   private final int colorTitle;
   private final int colorMore;
   private final int colorMoreDisabled;

   @Override
   public int getItemCount() {
      return this.broadcasts.size();
   }

   @Override
   public void onBindViewHolder(@NotNull GuidePageAdapter.GuidePageViewHolder holder, int position) {
      Intrinsics
         .checkParameterIsNotNull(
            holder, "holder"
         );
      holder.bindData(this.broadcasts.get(position));
   }

   @Override
   public void onBindViewHolder(@NotNull GuidePageAdapter.GuidePageViewHolder holder, int position, @Nullable List<Object> payloads) {
      Intrinsics
         .checkParameterIsNotNull(
            holder, "holder"
         );
      if (payloads != null && !payloads.isEmpty()) {
         // Partial rebind: only the type indicator is refreshed
         if (payloads.contains(AppConstants.ADAPTER_DATA_CHANGED)) {
            holder.setType(this.broadcasts.get(position));
         }
      } else {
         super.onBindViewHolder(holder, position, payloads);
      }
   }

   @NotNull
   @Override
   public GuidePageAdapter.GuidePageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics
         .checkParameterIsNotNull(
            parent, "parent"
         );
      View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_page_broadcast, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(root, "root");
      return new GuidePageAdapter.GuidePageViewHolder(root, this.itemClick, this.moreClick);
   }

   public GuidePageAdapter(@NotNull Context context, @NotNull List<Broadcast> broadcasts, @NotNull Function1<? super Broadcast, Unit> itemClick, @NotNull Function3<? super View, ? super Broadcast, ? super Integer, Unit> moreClick) {
      super();
      Intrinsics
         .checkParameterIsNotNull(
            context, "context"
         );
      Intrinsics
         .checkParameterIsNotNull(
            broadcasts, "broadcasts"
         );
      Intrinsics
         .checkParameterIsNotNull(
            itemClick, "itemClick"
         );
      Intrinsics
         .checkParameterIsNotNull(
            moreClick, "moreClick"
         );
      this.broadcasts = broadcasts;
      this.itemClick = (Function1<Broadcast, Unit>)itemClick;
      this.moreClick = (Function3<View, Broadcast, Integer, Unit>)moreClick;
      this.colorTypeGeneral = ContextCompat.getColor(context, 17170445);
      this.colorTypeLive = ContextCompat.getColor(context, R.color.guide_type_live);
      this.colorTypeRecordingRecorded = ContextCompat.getColor(context, R.color.guide_type_recording_recorded);
      this.colorTypeRecordingScheduled = ContextCompat.getColor(context, R.color.guide_type_recording_scheduled);
      this.colorTypeOverQuota = ContextCompat.getColor(context, R.color.guide_type_over_quota);
      this.colorTitleReplayDisabled = ContextCompat.getColor(context, R.color.guide_title_disabled);
      this.colorTitle = ContextCompat.getColor(context, R.color.guide_title_text);
      this.colorMore = ContextCompat.getColor(context, R.color.guide_title_text);
      this.colorMoreDisabled = ContextCompat.getColor(context, R.color.guide_title_disabled);
   }

   @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u000b\b\u0086\u0004\u0018\u00002\u00020\u0001BA\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0012\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005\u0012\u001e\u0010\b\u001a\u001a\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u00070\t\u00a2\u0006\u0002\u0010\u000bJ\u000e\u0010\u0010\u001a\u00020\u00072\u0006\u0010\u0011\u001a\u00020\u0006J\u0010\u0010\u0012\u001a\u00020\u00072\u0006\u0010\u0011\u001a\u00020\u0006H\u0002J\u0010\u0010\u0013\u001a\u00020\u00072\u0006\u0010\u0011\u001a\u00020\u0006H\u0002J\u000e\u0010\u0014\u001a\u00020\u00072\u0006\u0010\u0011\u001a\u00020\u0006R\u001d\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR)\u0010\b\u001a\u001a\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u00070\t\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006\u0015", d2 = {"Lcom/alrimex/ch/tv/android/feature/singlechannel/ui/adapter/SingleChannelGuidePageAdapter$SingleChannelGuidePageViewHolder;", "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "view", "Landroid/view/View;", "itemClick", "Lkotlin/Function1;", "Lcom/alrimex/ch/tv/android/model/Broadcast;", "", "moreClick", "Lkotlin/Function3;", "", "(Lcom/alrimex/ch/tv/android/feature/singlechannel/ui/adapter/SingleChannelGuidePageAdapter;Landroid/view/View;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function3;)V", "getItemClick", "()Lkotlin/jvm/functions/Function1;", "getMoreClick", "()Lkotlin/jvm/functions/Function3;", "bindData", "broadcast", "setMore", "setTitle", "setType", "app_tbwRelease"})
   public final class GuidePageViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
      @NotNull
      private final Function1<Broadcast, Unit> itemClick;
      @NotNull
      private final Function3<View, Broadcast, Integer, Unit> moreClick;

      public GuidePageViewHolder(@NotNull View view, @NotNull Function1<? super Broadcast, Unit> itemClick, @NotNull Function3<? super View, ? super Broadcast, ? super Integer, Unit> moreClick) {
         super(view);
         Intrinsics
            .checkParameterIsNotNull(
               view, "view"
            );
         Intrinsics
            .checkParameterIsNotNull(
               itemClick, "itemClick"
            );
         Intrinsics
            .checkParameterIsNotNull(
               moreClick, "moreClick"
            );
         this.itemClick = (Function1<Broadcast, Unit>)itemClick;
         this.moreClick = (Function3<View, Broadcast, Integer, Unit>)moreClick;
      }

      @NotNull
      public final Function1<Broadcast, Unit> getItemClick() {
         return this.itemClick;
      }

      @NotNull
      public final Function3<View, Broadcast, Integer, Unit> getMoreClick() {
         return this.moreClick;
      }

      public final void bindData(@NotNull final Broadcast broadcast) {
         Intrinsics
            .checkParameterIsNotNull(
               broadcast, "broadcast"
            );
         this.setTitle(broadcast);
         this.setType(broadcast);
         ((ForeignTypefaceTextView)this.itemView.findViewById(R.id.time)).setText(TimeUtils.formatTimeDefault(broadcast.getStart()));
         this.setMore(broadcast);
         this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               GuidePageAdapter.GuidePageViewHolder.this.getItemClick().invoke(broadcast);
            }
         });
      }

      public final void setType(@NotNull Broadcast broadcast) {
         Intrinsics
            .checkParameterIsNotNull(
               broadcast, "broadcast"
            );
         Recording recording = broadcast.getRecording();
         int color = recording != null && recording.isRecordingAvailable()
            ? (
               Intrinsics.areEqual(recording.getState(), Recording.RecordingState.OVER_QUOTA)
                  ? GuidePageAdapter.this.colorTypeOverQuota
                  : (
                     Intrinsics.areEqual(Recording.getCalculatedState(broadcast.getStart(), broadcast.getStop()), Recording.RecordingState.RECORDED)
                        ? GuidePageAdapter.this.colorTypeRecordingRecorded
                        : GuidePageAdapter.this.colorTypeRecordingScheduled
                  )
            )
            : (
               TimeUtils.isOnAir(broadcast.getStart(), broadcast.getStop())
                  ? GuidePageAdapter.this.colorTypeLive
                  : GuidePageAdapter.this.colorTypeGeneral
            );
         this.itemView.findViewById(R.id.type).setBackgroundColor(color);
      }

      private final void setTitle(Broadcast broadcast) {
         Channel channel = broadcast.getChannel();
         int color;
         if (TimeUtils.hasEnded(broadcast) && (!channel.isReplayAvailable() || !channel.isReplayActive())) {
            color = GuidePageAdapter.this.colorTitleReplayDisabled;
         } else {
            color = GuidePageAdapter.this.colorTitle;
         }

         ((ForeignTypefaceTextView)this.itemView.findViewById(R.id.title)).setTextColor(color);
         ((ForeignTypefaceTextView)this.itemView.findViewById(R.id.title)).setText(broadcast.getTitle());
      }

      private final void setMore(final Broadcast broadcast) {
         Channel channel = broadcast.getChannel();
         if (TimeUtils.hasEnded(broadcast) && (!channel.isReplayAvailable() || !channel.isReplayActive())) {
            ((PopupAnchorImageView)this.itemView.findViewById(R.id.more)).setColorFilter(GuidePageAdapter.this.colorMoreDisabled);
         } else {
            ((PopupAnchorImageView)this.itemView.findViewById(R.id.more)).setColorFilter(GuidePageAdapter.this.colorMore);
         }

         ((FrameLayout)this.itemView.findViewById(R.id.moreTouchContainer)).setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               Function3 moreClick = GuidePageAdapter.GuidePageViewHolder.this.getMoreClick();
               PopupAnchorImageView moreView = (PopupAnchorImageView)GuidePageAdapter.GuidePageViewHolder.this.itemView.findViewById(R.id.more);
               Intrinsics.checkExpressionValueIsNotNull(moreView, "itemView.more");
               moreClick.invoke(moreView, broadcast, GuidePageAdapter.GuidePageViewHolder.this.getAdapterPosition());
            }
         }));
      }
   }
}
