package com.alrimex.ch.tv.android.network.jobs;

import java.sql.SQLException;

import unnamed.ApiException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmField;
import unnamed.TagLogger;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import unnamed.SessionManager;
import com.google.android.gms.gcm.TaskParams;
import kotlin.jvm.internal.Intrinsics;
import unnamed.XmppInfoPresenter;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/alrimex/ch/tv/android/network/jobs/XmppInfoFetcherJob;",
        "Lcom/alrimex/ch/tv/android/network/jobs/BaseFetcherJob;", "()V", "fetcher",
        "Lcom/alrimex/ch/tv/android/ui/mvp/interactor/impl/XmppInfoInteractorImpl;", "onInitializeTasks", "", "onRun",
        "", "taskParams", "Lcom/google/android/gms/gcm/TaskParams;", "Companion", "app_tbwRelease"})
public final class XmppInfoFetcherJob extends BaseFetcherJob {
   public static final XmppInfoFetcherJob.Companion Companion = new XmppInfoFetcherJob.Companion((DefaultConstructorMarker)null);
   @JvmField
   @NotNull
   public static final String LOG_TAG = TagLogger.makeTag(XmppInfoFetcherJob.class);
   public static final String TAG = TagLogger.makeTag(XmppInfoFetcherJob.class);
   private final XmppInfoPresenter fetcher = new XmppInfoPresenter();

   @NotNull
   public static final String getTag() {
      return TAG;
   }

   @Override
   public void onInitializeTasks() {
      super.onInitializeTasks();
      TagLogger.debug(XmppInfoFetcherJob.Companion.access$getTag$p(Companion), "XmppInfoFetcherJob onInitializeTasks#");
      if(SessionManager.getInstance().hasCredentials()) {
         restartPeriodicService$default(this, XmppInfoFetcherJob.class, LOG_TAG, 0L, 4, (Object)null);
      }

   }

   @Override
   public int onRun(@NotNull TaskParams taskParams) throws SQLException, ApiException {
      Intrinsics.checkParameterIsNotNull(taskParams, "taskParams");
      this.fetcher.syncXmppInfo();
      restartPeriodicService$default(this, XmppInfoFetcherJob.class, LOG_TAG, 0L, 4, (Object)null);
      return 0;
   }

   @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0010\u0010\u0007\u001a\u00020\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/network/jobs/XmppInfoFetcherJob$Companion;",
           "", "()V", "LOG_TAG", "", "getLOG_TAG", "()Ljava/lang/String;", "TAG", "app_tbwRelease"})
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NotNull
      public static final String access$getTag$p(Companion companion) {
         return companion.getTag();
      }

      private final String getTag() {
         return XmppInfoFetcherJob.getTag();
      }
   }
}
