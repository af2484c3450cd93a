package unnamed;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Model for nodes of the guide view.
 * These contain the time period information but also the channels to be initialized and requested.
 * These are the channel external ids.
 */
@ClassReference(
   type = GuideViewNodeStore.class
)
@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\t\n\u0002\b\n\n\u0002\u0010!\n\u0002\u0010\u000e\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u001e\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0010 \n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0006\b\u0087\b\u0018\0 22\u00020\u0001:\u000223B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005J\u0016\u0010\u001f\u001a\u00020 2\u000e\u0010!\u001a\n\u0012\u0004\u0012\u00020\u000f\u0018\u00010\"J\u0016\u0010#\u001a\u00020 2\u000e\u0010!\u001a\n\u0012\u0004\u0012\u00020\u000f\u0018\u00010\"J\t\u0010$\u001a\u00020\u0003H\u00c6\u0003J\t\u0010%\u001a\u00020\u0003H\u00c6\u0003J\"\u0010&\u001a\u00020'2\f\u0010(\u001a\b\u0012\u0004\u0012\u00020\u000f0)2\f\u0010!\u001a\b\u0012\u0004\u0012\u00020\u000f0\"J\u001d\u0010*\u001a\u00020\u00002\b\b\u0002\u0010\u0002\u001a\u00020\u00032\b\b\u0002\u0010\u0004\u001a\u00020\u0003H\u00c6\u0001J\u0013\u0010+\u001a\u00020'2\b\u0010,\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\t\u0010-\u001a\u00020.H\u00d6\u0001J\u0016\u0010/\u001a\u00020 2\u000e\u0010!\u001a\n\u0012\u0004\u0012\u00020\u000f\u0018\u00010\"J\u0016\u00100\u001a\u00020 2\u000e\u0010!\u001a\n\u0012\u0004\u0012\u00020\u000f\u0018\u00010\"J\b\u00101\u001a\u00020\u000fH\u0016R\u001a\u0010\u0004\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001a\u0010\n\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\u0007\"\u0004\b\f\u0010\tR \u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R \u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0011\"\u0004\b\u0016\u0010\u0013R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0007\"\u0004\b\u0018\u0010\tR\u001a\u0010\u0019\u001a\u00020\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\u001c\"\u0004\b\u001d\u0010\u001e\u00a8\u00064", d2 = {"Lcom/alrimex/ch/tv/android/db/model/GuideNode;",
        "", "startTime", "", "endTime", "(JJ)V", "getEndTime", "()J", "setEndTime", "(J)V", "id", "getId", "setId",
        "initChannelExtIds", "", "", "getInitChannelExtIds", "()Ljava/util/List;", "setInitChannelExtIds",
        "(Ljava/util/List;)V", "pendingChannelExtIds", "getPendingChannelExtIds", "setPendingChannelExtIds",
        "getStartTime", "setStartTime", "state", "Lcom/alrimex/ch/tv/android/db/model/GuideNode$SyncedState;",
        "getState", "()Lcom/alrimex/ch/tv/android/db/model/GuideNode$SyncedState;", "setState",
        "(Lcom/alrimex/ch/tv/android/db/model/GuideNode$SyncedState;)V", "addInitChannelExtIds", "", "ids", "",
        "addPendingChannelExtIds", "component1", "component2", "containsNone", "", "source", "", "copy", "equals",
        "other", "hashCode", "", "removeInitChannelExtIds", "removePendingChannelExtIds", "toString", "Companion",
        "SyncedState", "app_tbwRelease"})
public final class GuideNode {
   private long id;
   private long startTime;
   private long endTime;
   @NotNull
   private GuideNode.SyncedState state;
   @NotNull
   private List<String> initChannelExtIds;
   @NotNull
   private List<String> pendingChannelExtIds;
   public static final GuideNode.Companion Companion = new GuideNode.Companion((DefaultConstructorMarker) null);

   public final void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public final void setEndTime(long endTime) {
      this.endTime = endTime;
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final long getEndTime() {
      return this.endTime;
   }

   public final long getId() {
      return this.id;
   }

   public final void setId(long id) {
      this.id = id;
   }

   public final void setState(@NotNull GuideNode.SyncedState state) {
      this.state = state;
   }

   @NotNull
   public final GuideNode.SyncedState getState() {
      return this.state;
   }

   public final void setInitChannelExtIds(@NotNull List<String> initChannelExtIds) {
      this.initChannelExtIds = initChannelExtIds;
   }

   @NotNull
   public final List<String> getInitChannelExtIds() {
      return this.initChannelExtIds;
   }

   public final void setPendingChannelExtIds(@NotNull List<String> pendingChannelExtIds) {
      this.pendingChannelExtIds = pendingChannelExtIds;
   }

   @NotNull
   public final List<String> getPendingChannelExtIds() {
      return this.pendingChannelExtIds;
   }

   public final void addInitChannelExtIds(@Nullable Collection<String> ids) {
      if (ids != null && !ids.isEmpty()) {
         this.initChannelExtIds.addAll(ids);
      }

   }

   public final void removeInitChannelExtIds(@Nullable Collection<String> ids) {
      if (ids != null && !ids.isEmpty()) {
         this.initChannelExtIds.removeAll(ids);
      }

   }

   public final void addPendingChannelExtIds(@Nullable Collection<String> ids) {
      if (ids != null && !ids.isEmpty()) {
         this.pendingChannelExtIds.addAll(ids);
      }

   }

   public final void removePendingChannelExtIds(@Nullable Collection<String> ids) {
      if (ids != null && !ids.isEmpty()) {
         this.pendingChannelExtIds.removeAll(ids);
      }

   }

   public final boolean containsNone(@NotNull List<String> source, @NotNull Collection<String> ids) {
      Iterator<String> iterator = ids.iterator();

      boolean result;
      do {
         if (!iterator.hasNext()) {
            result = true;
            break;
         }

         Object element = iterator.next();
         String id = (String)element;
         if (source.contains(id)) {
            result = false;
            break;
         }
      } while(true);

      return result;
   }

   @Override
   @NotNull
   public String toString() {
      return "GuideNode{id=" + this.id + ", startTime=" + this.startTime + ", stopTime=" + this.endTime + ", state=" + this.state + ", initChannelExtIds=" + this.initChannelExtIds + ", " + "pendingChannelExtIds=" + this.pendingChannelExtIds;
   }

   @JvmStatic
   @NotNull
   public static final GuideNode.SyncedState getCalculatedState(@NotNull GuideNode node) {
      return Companion.getCalculatedState(node);
   }

   public GuideNode(long startTime, long endTime) {
      this.startTime = startTime;
      this.endTime = endTime;
      this.state = GuideNode.SyncedState.INIT;
      this.initChannelExtIds = new ArrayList<>();
      this.pendingChannelExtIds = new ArrayList<>();
   }

   // Default-argument bridge for copy: each set bit in mask keeps the current value
   @NotNull
   public static GuideNode copy$default(GuideNode node, long startTime, long endTime, int mask, Object marker) {
      if ((mask & 1) != 0) {
         startTime = node.startTime;
      }

      if ((mask & 2) != 0) {
         endTime = node.endTime;
      }

      return node.copy(startTime, endTime);
   }

   @NotNull
   public final GuideNode copy(long startTime, long endTime) {
      return new GuideNode(startTime, endTime);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GuideNode) {
            GuideNode node = (GuideNode)other;
            if (this.startTime == node.startTime && this.endTime == node.endTime) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   public final long component1() {
      return this.startTime;
   }

   public final long component2() {
      return this.endTime;
   }

   @Override
   public int hashCode() {
      long value = this.startTime;
      int result = (int)(value ^ value >>> 32);
      value = this.endTime;
      return result * 31 + (int)(value ^ value >>> 32);
   }

   @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0006\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005j\u0002\b\u0006\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/db/model/GuideNode$SyncedState;",
           "", "(Ljava/lang/String;I)V", "INIT", "PENDING", "FINISHED", "COMPLETED", "app_tbwRelease"})
   public static enum SyncedState {
      INIT,
      PENDING,
      FINISHED,
      COMPLETED;
   }

   @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007\u00a8\u0006\u0007", d2 = {"Lcom/alrimex/ch/tv/android/db/model/GuideNode$Companion;",
           "", "()V", "getCalculatedState", "Lcom/alrimex/ch/tv/android/db/model/GuideNode$SyncedState;", "node",
           "Lcom/alrimex/ch/tv/android/db/model/GuideNode;", "app_tbwRelease"})
   public static final class Companion {
      private Companion() {
      }

      @NotNull
      @JvmStatic
      public final GuideNode.SyncedState getCalculatedState(@NotNull GuideNode node) {
         GuideNode.SyncedState state;
         if (node.getInitChannelExtIds().isEmpty() && node.getPendingChannelExtIds().isEmpty()) {
            state = GuideNode.SyncedState.COMPLETED;
         } else if (!node.getInitChannelExtIds().isEmpty() && node.getPendingChannelExtIds().isEmpty()) {
            state = GuideNode.SyncedState.FINISHED;
         } else if (!node.getPendingChannelExtIds().isEmpty()) {
            state = GuideNode.SyncedState.PENDING;
         } else {
            state = GuideNode.SyncedState.INIT;
         }

         return state;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
