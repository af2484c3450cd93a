/*
 * Schedules one-day mini EPG sync work for lists of channel ids on a fixed pool of eight threads
 * and passes load results on to registered listeners. An async request either uses the ids it is
 * given or first reads every external channel id from the channel repository in an Anko background
 * block, then calls executeTask on the UI thread. Each SyncTask gets the SyncStateHandler, which
 * is bound to the main looper and was created with this manager as its listener. The synchronous
 * variant runs the sync on the caller's thread instead. shutDownGuideNodePoll stops the pool and
 * builds a fresh one on the same queue, so later requests are accepted again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alrimex.ch.tv.android.model.Channel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import lombok.SneakyThrows;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GuideNodesSyncManager implements SyncStateHandler.SyncStateListener {
   /**
    * Unbounded, so execute never rejects a task for lack of space; tasks beyond the eight running
    * threads wait here. Every pool this manager builds shares this one queue.
    */
   private final BlockingQueue<Runnable> queue;
   /**
    * Not synchronized. The callbacks walk it with an Iterator, so a listener that adds or removes
    * listeners from inside its callback can cause a ConcurrentModificationException.
    */
   private final List<GuideNodesSyncListener> listeners;
   /**
    * Bound to the main looper with this manager as its listener, so status messages posted to it
    * are handled on the main thread.
    */
   private final SyncStateHandler handler;
   /**
    * A plain Handler on the main looper, used only by the synchronous request path.
    */
   private final Handler fakeHandler;
   /**
    * Not final because shutDownGuideNodePoll replaces the pool after shutting it down.
    */
   private ThreadPoolExecutor threadPool;
   public static final GuideNodesSyncManager.Companion Companion = new GuideNodesSyncManager.Companion((DefaultConstructorMarker)null);
   private static final String logTag;
   /**
    * Status codes 0, 1 and 2 for in progress, succeeded and failed, exposed through the static and
    * Companion getters.
    */
   private static final int dataLoadingInProgress = 0;
   private static int dataLoadingSucceeded = 1;
   private static int dataLoadingFailed = 2;
   /**
    * Sizing for every pool this manager builds: eight core and eight maximum threads, with a
    * keep-alive of one unit (seconds, set in the static block).
    */
   private static int corePoolSize = 8;
   private static int maximumPoolSize = 8;
   private static long keepAliveTime = 1L;
   @NotNull
   private static final TimeUnit keepAliveTimeUnit;
   @NotNull
   private static final Lazy instanceLazy$delegate;

   /**
    * Private, so the only instance comes from Holder. Looper.getMainLooper gives the main looper
    * whichever thread triggers the first getInstance.
    */
   private GuideNodesSyncManager() {
      this.queue = (BlockingQueue)(new LinkedBlockingQueue());
      this.listeners = (List)(new ArrayList());
      Looper mainLooper = Looper.getMainLooper();
      Intrinsics.checkExpressionValueIsNotNull(mainLooper, "Looper.getMainLooper()");
      this.handler = new SyncStateHandler(mainLooper, (SyncStateHandler.SyncStateListener)this);
      Looper fakeLooper = Looper.getMainLooper();
      this.fakeHandler = new Handler(fakeLooper);
      this.threadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, keepAliveTimeUnit, this.queue);
   }

   public GuideNodesSyncManager(DefaultConstructorMarker constructorMarker) {
      this();
   }

   public static final SyncStateHandler access$getHandler$p(GuideNodesSyncManager manager) {
      return manager.handler;
   }

   /**
    * Bridge that lets the UI-thread callback in the async request reach the private executeTask.
    */
   public static final void access$executeTaskFor(GuideNodesSyncManager manager, List channelsId, long start, Handler handler) {
      manager.executeTask(channelsId, start, handler);
   }

   public static final String getLogTag() {
      return logTag;
   }

   public static final int getDataLoadingInProgress() {
      return dataLoadingInProgress;
   }

   public static final int getDataLoadingSucceeded() {
      return dataLoadingSucceeded;
   }

   public static final int getDataLoadingFailed() {
      return dataLoadingFailed;
   }

   public static final int getCorePoolSize() {
      return corePoolSize;
   }

   public static final int getMaximumPoolSize() {
      return maximumPoolSize;
   }

   public static final long getKeepAliveTime() {
      return keepAliveTime;
   }

   @NotNull
   public static final TimeUnit getKeepAliveTimeUnit() {
      return keepAliveTimeUnit;
   }

   @NotNull
   public static final Lazy getInstanceLazy$delegate() {
      return instanceLazy$delegate;
   }

   /**
    * Bit 2 of the mask marks the ids argument as omitted. For example, the overload at the end
    * passes mask 2, so channelsId becomes null and every channel id is loaded.
    */
   public static void requestMiniEpgDataForOneDayFromStartAsync$default(GuideNodesSyncManager manager, long start, List channelsId, int mask, Object marker) {
      if ((mask & 2) != 0) {
         channelsId = (List)null;
      }

      manager.requestMiniEpgDataForOneDayFromStartAsync(start, channelsId);
   }

   public final void requestMiniEpgDataForOneDayFromStartAsync(final long start, @Nullable final List<String> channelsId) {
      TagLogger.debug(logTag, "requestMiniEpgDataForOneDayFromStartAsync# start = " + new Date(start));
      // A null or empty list both go to the load-all branch, so an empty list never reaches the
      // pool as an empty task.
      if (channelsId != null && !channelsId.isEmpty()) {
         this.executeTask(channelsId, start, (Handler)this.handler);
      } else {
         // no ids given: read all channel ids in the background, then start the task on the UI thread
         AsyncKt.doAsync(this, (Function1)(new Function1() {
            @Override
            public Object invoke(Object error) {
               TagLogger.debug(logTag, "requestMiniEpgDataForOneDayFromStartAsync# channel id lookup failed: " + error);
               // report the failed lookup to the listeners on the main thread
               GuideNodesSyncManager.this.handler.post(new Runnable() {
                  @Override
                  public void run() {
                     GuideNodesSyncManager.this.onLoadingFailed();
                  }
               });
               return Unit.INSTANCE;
            }
         }), (Function1)(new Function1() {
            @Override
            public Object invoke(Object receiver) {
               this.invoke((AnkoAsyncContext)receiver);
               return Unit.INSTANCE;
            }

            @SneakyThrows
            public final void invoke(@NotNull AnkoAsyncContext receiver) {
               Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
               final List ids = ((ChannelRepository)DaoManager.getDao(Channel.class)).getExternalIds();
               // Switches to the UI thread before scheduling, so executeTask and its pool checks
               // run on the main thread with the loaded ids.
               AsyncKt.uiThread(receiver, (Function1)(new Function1() {
                  @Override
                  public Object invoke(Object manager) {
                     this.invoke((GuideNodesSyncManager)manager);
                     return Unit.INSTANCE;
                  }

                  public final void invoke(@NotNull GuideNodesSyncManager it) {
                     Intrinsics.checkParameterIsNotNull(it, "it");
                     Intrinsics.checkExpressionValueIsNotNull(ids, "ids");
                     GuideNodesSyncManager.access$executeTaskFor(GuideNodesSyncManager.this, ids, start, (Handler)GuideNodesSyncManager.access$getHandler$p(GuideNodesSyncManager.this));
                  }
               }));
            }
         }));
      }

   }

   /**
    * The id lookup and the sync both run on the calling thread, so the day is stored when this
    * returns and a failure is thrown to the caller.
    */
   public final void requestMiniEpgDataForOneDayFromStartSynchronously(long start) throws SQLException, ApiException {
      List<String> ids = ((ChannelRepository)DaoManager.getDao(Channel.class)).getExternalIds();
      Intrinsics.checkExpressionValueIsNotNull(ids, "ids");
      // Gets the plain main-looper handler rather than the SyncStateHandler this manager listens
      // to, and calls sync directly instead of submitting to the pool.
      new SyncTask(start, ids, this.fakeHandler).sync();
   }

   public final boolean addListener(@NotNull GuideNodesSyncListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      TagLogger.debug(logTag, "addListener# listener = " + listener);
      // Equality-based check: a listener already present is not added again, and false is
      // returned.
      return this.listeners.contains(listener) ? false : this.listeners.add(listener);
   }

   public final boolean removeListener(@NotNull GuideNodesSyncListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      TagLogger.debug(logTag, "removeListener# listener = " + listener);
      // Returns false when the listener was not registered.
      return this.listeners.remove(listener);
   }

   /**
    * shutdownNow interrupts the running tasks and removes queued ones. The loop then spins on the
    * calling thread until every worker has exited, so this call blocks for as long as any task
    * ignores interruption.
    */
   public final void shutDownGuideNodePoll() {
      this.threadPool.shutdownNow();

      // wait until all running tasks have stopped
      while(!this.threadPool.isTerminated()) {
      }

      // Empties the shared queue so that the new pool starts with no old tasks.
      this.queue.clear();
      // Reuses the same queue instance, so the final queue field still refers to the queue the
      // live pool reads from.
      this.threadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, keepAliveTimeUnit, this.queue);
      TagLogger.debug(logTag, "Finished all threads");
   }

   @Override
   public void onLoadingPending() {
      TagLogger.debug(logTag, "dataLoadingInProgress#");
   }

   @Override
   public void onLoadingSucceeded() {
      TagLogger.debug(logTag, "handleMessage# DATA_LOADING_SUCCEEDED");
      Iterator<GuideNodesSyncListener> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         GuideNodesSyncListener listener = iterator.next();
         listener.onLoadingSucceeded();
      }

   }

   @Override
   public void onLoadingFailed() {
      TagLogger.debug(logTag, "handleMessage# DATA_LOADING_FAILED");
      Iterator<GuideNodesSyncListener> iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         GuideNodesSyncListener listener = iterator.next();
         listener.onLoadingFailed();
      }

   }

   /**
    * A request that arrives while the pool is shutting down or shut down is silently dropped. For
    * example, a call from another thread during shutDownGuideNodePoll, before the new pool is
    * assigned, schedules nothing.
    */
   private final void executeTask(List<String> channelsId, long start, Handler handler) {
      TagLogger.debug(logTag, "isTerminating " + this.threadPool.isTerminating() + " isTerminated: " + this.threadPool.isTerminated() + " isShutDown " + this.threadPool.isShutdown());
      if (!this.threadPool.isTerminating() && !this.threadPool.isTerminated() && !this.threadPool.isShutdown()) {
         // One SyncTask covers the whole id list for the given start time.
         Runnable task = (Runnable)(new SyncTask(start, channelsId, handler));
         this.threadPool.execute(task);
      }

   }

   @NotNull
   public static final GuideNodesSyncManager getInstance() {
      return Companion.getInstance();
   }

   public final void requestMiniEpgDataForOneDayFromStartAsync(long start) {
      requestMiniEpgDataForOneDayFromStartAsync$default(this, start, (List)null, 2, (Object)null);
   }

   static {
      // Creation goes through a Kotlin lazy, which by default is synchronized, and through Holder,
      // so concurrent first calls to getInstance still yield one instance.
      logTag = TagLogger.makeTag(GuideNodesSyncManager.class);
      keepAliveTimeUnit = TimeUnit.SECONDS;
      instanceLazy$delegate = LazyKt.lazy((Function0)(new Function0() {
         @Override
         public Object invoke() {
            return Holder.holderInstance.getInstance();
         }
      }));
   }

   // holds the single manager instance
   static final class Holder {
      @NotNull
      private static GuideNodesSyncManager instance;
      @NotNull
      public static final Holder holderInstance;

      private Holder() {
      }

      @NotNull
      public final GuideNodesSyncManager getInstance() {
         return instance;
      }

      static {
         Holder holder = new Holder();
         holderInstance = holder;
         // Runs when Holder is first initialized, which first happens through the lazy's
         // initializer.
         instance = new GuideNodesSyncManager((DefaultConstructorMarker)null);
      }
   }

   /**
    * Gives static-style access to the shared constants and the singleton.
    */
   public static final class Companion {
      static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuideNodesSyncManager.Companion.class), "instance", "getInstance()Lcom/alrimex/ch/tv/android/main/core/GuideNodesSyncManager;"))};

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      private final String getLogTag() {
         return GuideNodesSyncManager.logTag;
      }

      public final int getDataLoadingInProgress() {
         return GuideNodesSyncManager.dataLoadingInProgress;
      }

      public final int getDataLoadingSucceeded() {
         return GuideNodesSyncManager.dataLoadingSucceeded;
      }

      public final int getDataLoadingFailed() {
         return GuideNodesSyncManager.dataLoadingFailed;
      }

      private final int getCorePoolSize() {
         return GuideNodesSyncManager.corePoolSize;
      }

      private final int getMaximumPoolSize() {
         return GuideNodesSyncManager.maximumPoolSize;
      }

      private final long getKeepAliveTime() {
         return GuideNodesSyncManager.keepAliveTime;
      }

      private final TimeUnit getKeepAliveTimeUnit() {
         return GuideNodesSyncManager.keepAliveTimeUnit;
      }

      @NotNull
      public final GuideNodesSyncManager getInstance() {
         // The first call runs the lazy initializer, which loads Holder and builds the manager.
         // Later calls return the same cached object.
         Lazy instanceLazy = GuideNodesSyncManager.instanceLazy$delegate;
         KProperty property = $$delegatedProperties[0];
         return (GuideNodesSyncManager)instanceLazy.getValue();
      }
   }
}
