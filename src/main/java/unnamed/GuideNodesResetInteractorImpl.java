package unnamed;

import android.database.SQLException;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   k = 1,
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   d1 = {"\u0000\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\u0000 \t2\u00020\u0001:\u0002\t\nB\u0005¢\u0006\u0002\u0010\u0002J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\u0004H\u0016J\b\u0010\b\u001a\u00020\u0006H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e¢\u0006\u0002\n\u0000¨\u0006\u000b"},
   d2 = {"Lcom/alrimex/ch/tv/android/startup/interactor/GuideNodesResetInteractorImpl;", "Lcom/alrimex/ch/tv/android/startup/contract/StartupContract$GuideNodesResetInteractor;", "()V", "mListener", "Lcom/alrimex/ch/tv/android/startup/contract/StartupContract$GuideNodesResetCommunicator;", "registerPresenter", "", "l", "resetGuideNodesState", "Companion", "GuideNodesResetTask", "app_tbwRelease"}
)
public final class GuideNodesResetInteractorImpl implements StartupContract.GuideNodesResetInteractor {
   @NotNull
   public static final String interactorClassName;
   private StartupContract.GuideNodesResetCommunicator mListener;
   public static final GuideNodesResetInteractorImpl.Companion Companion = new GuideNodesResetInteractorImpl.Companion((DefaultConstructorMarker)null);

   @Override
   public void registerPresenter(@Nullable StartupContract.GuideNodesResetCommunicator l) {
      this.mListener = l;
   }

   @Override
   public void resetGuideNodesState() {
      AsyncTaskManager cache = NetstreamApplication.getInstance().getCache();
      GuideNodesResetInteractorImpl.GuideNodesResetTask.Companion taskFactory = GuideNodesResetInteractorImpl.GuideNodesResetTask.Companion;
      StartupContract.GuideNodesResetCommunicator listener = this.mListener;
      BaseActivityTask task = taskFactory.newInstance(listener);
      cache.enqueue(task);
   }

   static {
      String name = StartupContract.GuideNodesResetInteractor.class.getName();
      Intrinsics.checkExpressionValueIsNotNull(name, "GuideNodesResetInteractor::class.java.name");
      interactorClassName = name;
   }

   @Metadata(
      k = 1,
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\b\u0002\u0018\u0000 \u000b2\u0016\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0002\u0012\u0006\u0012\u0004\u0018\u00010\u00020\u0001:\u0001\u000bB\u0017\b\u0002\u0012\u000e\u0010\u0003\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0004¢\u0006\u0002\u0010\u0006J\n\u0010\u0007\u001a\u0004\u0018\u00010\u0002H\u0014J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u0002H\u0014R\u0016\u0010\u0003\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0004X\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\f"},
      d2 = {"Lcom/alrimex/ch/tv/android/startup/interactor/GuideNodesResetInteractorImpl$GuideNodesResetTask;", "Lcom/alrimex/ch/tv/android/task/Task;", "Ljava/lang/Void;", "mPresenter", "Ljava/lang/ref/WeakReference;", "Lcom/alrimex/ch/tv/android/startup/contract/StartupContract$GuideNodesResetCommunicator;", "(Ljava/lang/ref/WeakReference;)V", "doInBackground", "onPostExecute", "", "result", "Companion", "app_tbwRelease"}
   )
   static final class GuideNodesResetTask extends BaseActivityTask {
      private final WeakReference<StartupContract.GuideNodesResetCommunicator> mPresenter;
      public static final GuideNodesResetInteractorImpl.GuideNodesResetTask.Companion Companion = new GuideNodesResetInteractorImpl.GuideNodesResetTask.Companion((DefaultConstructorMarker)null);

      @Override
      public Object runTask() {
         return doInBackground();
      }

      @Override
      public void onPostExecute(Object result) {
         onPostExecute((Void) result);
      }

      @Nullable
      protected Void doInBackground() {
         try {
            try {
               GuideViewNodeDao guideNodeDao = (GuideViewNodeDao) DaoManager.getDao(GuideNode.class);
               guideNodeDao.finishPendingNodes();
            } catch (SQLException e) {
               TagLogger.error("GuideNodesReset", "Exception: " + e.getMessage());
               this.exception = e;
            }
            return null;
         } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
         }
      }

      protected void onPostExecute(@Nullable Void result) {
         super.onPostExecute(result);
         StartupContract.GuideNodesResetCommunicator presenter = this.mPresenter.get();
         if(presenter != null) {
            presenter.onGuideNodesReset();
         }

      }

      // passes checked exceptions through without wrapping them
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
         throw (T) thrown;
      }

      private GuideNodesResetTask(WeakReference<StartupContract.GuideNodesResetCommunicator> mPresenter) {
         super(GuideNodesResetInteractorImpl.interactorClassName, GuideNodesResetInteractorImpl.interactorClassName, null, new Void[0]);
         this.mPresenter = mPresenter;
      }

      public GuideNodesResetTask(@NotNull WeakReference reference, DefaultConstructorMarker constructorMarker) {
         this(reference);
      }

      @Metadata(
         k = 1,
         mv = {1, 1, 6},
         bv = {1, 0, 1},
         d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006¨\u0006\u0007"},
         d2 = {"Lcom/alrimex/ch/tv/android/startup/interactor/GuideNodesResetInteractorImpl$GuideNodesResetTask$Companion;", "", "()V", "newInstance", "Lcom/alrimex/ch/tv/android/startup/interactor/GuideNodesResetInteractorImpl$GuideNodesResetTask;", "presenter", "Lcom/alrimex/ch/tv/android/startup/contract/StartupContract$GuideNodesResetCommunicator;", "app_tbwRelease"}
      )
      public static final class Companion {
         @NotNull
         public final GuideNodesResetInteractorImpl.GuideNodesResetTask newInstance(@Nullable StartupContract.GuideNodesResetCommunicator presenter) {
            WeakReference mPresenter = new WeakReference(presenter);
            return new GuideNodesResetInteractorImpl.GuideNodesResetTask(mPresenter, (DefaultConstructorMarker)null);
         }

         private Companion() {
         }

         public Companion(DefaultConstructorMarker constructorMarker) {
            this();
         }
      }
   }

   @Metadata(
      k = 1,
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u0010\u0010\u0003\u001a\u00020\u00048\u0006X\u0087\u0004¢\u0006\u0002\n\u0000¨\u0006\u0005"},
      d2 = {"Lcom/alrimex/ch/tv/android/startup/interactor/GuideNodesResetInteractorImpl$Companion;", "", "()V", "TASK_ID", "", "app_tbwRelease"}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
