package unnamed;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncTasksKt;
import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J@\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0012\u0010\r\u001a\u000e\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\b0\u000e2\u0012\u0010\u0010\u001a\u000e\u0012\u0004\u0012\u00020\u0011\u0012\u0004\u0012\u00020\b0\u000eH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013"},
   d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/interactor/SportCenterEventInteractor;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$EventInteractor;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;", "(Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;)V", "mapper", "Lcom/alrimex/ch/tv/android/feature/sportcenter/data/network/mapper/SportCenterEventNetworkMapper;", "loadDetails", "", "id", "", "end", "", "f", "Lkotlin/Function1;", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "e", "", "Companion", "app_tbwRelease"}
)
public final class SportCenterEventInteractor implements SportCenterContract.EventInteractor {
   private final SportCenterNetworkServiceProvider serviceProvider;
   private final SportCenterEventNetworkMapper mapper;
   public static final SportCenterEventInteractor.Companion Companion = new SportCenterEventInteractor.Companion((DefaultConstructorMarker)null);
   private static final String LOG_TAG = TagLogger.makeTag(SportCenterEventInteractor.class);

   @Override
   public void loadDetails(@NotNull final String id, final long end, @NotNull final Function1<? super VoSportCenterEvent, Unit> f, @NotNull final Function1<? super Throwable, Unit> e) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(f, "f");
      Intrinsics.checkParameterIsNotNull(e, "e");
      AsyncTasksKt.doAsync$default((Object)this, (Function1)null, (Function1)(new Function1() {
         @Override
         public Object invoke(Object argument) {
            this.execute((AnkoAsyncContext)argument);
            return Unit.INSTANCE;
         }

         public final void execute(@NotNull final AnkoAsyncContext<SportCenterEventInteractor> $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

            try {
               List<EventDto> eventsList = SportCenterEventInteractor.this.serviceProvider.getEvents(end);
               SportCenterEventNetworkMapper eventMapper = SportCenterEventInteractor.this.mapper;
               Iterator iterator = ((Iterable)eventsList).iterator();

               Object match;
               while(true) {
                  if(iterator.hasNext()) {
                     Object element = iterator.next();
                     EventDto it = (EventDto)element;
                     if(!Intrinsics.areEqual(it.getId(), id)) {
                        continue;
                     }

                     match = element;
                     break;
                  }

                  match = null;
                  break;
               }

               if(match == null) {
                  throw (new NoSuchElementException("Collection contains no element matching the predicate."));
               }

               final VoSportCenterEvent event = eventMapper.map((EventDto)match);
               AsyncTasksKt.uiThread($receiver, (Function1)(new Function1() {
                  @Override
                  public Object invoke(Object argument) {
                     this.execute((SportCenterEventInteractor)argument);
                     return Unit.INSTANCE;
                  }

                  public final void execute(@NotNull SportCenterEventInteractor it) {
                     Intrinsics.checkParameterIsNotNull(it, "it");
                     f.invoke(event);
                  }
               }));
            } catch (final Exception exception) {
               TagLogger.error(SportCenterEventInteractor.LOG_TAG, "Exception while building the data! " + exception);
               AsyncTasksKt.uiThread($receiver, (Function1)(new Function1() {
                  @Override
                  public Object invoke(Object argument) {
                     this.execute((SportCenterEventInteractor)argument);
                     return Unit.INSTANCE;
                  }

                  public final void execute(@NotNull SportCenterEventInteractor it) {
                     Intrinsics.checkParameterIsNotNull(it, "it");
                     e.invoke(exception);
                  }
               }));
            }

         }
      }), 1, (Object)null);
   }

   public SportCenterEventInteractor(@NotNull SportCenterNetworkServiceProvider serviceProvider) {
      Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
      this.serviceProvider = serviceProvider;
      this.mapper = new SportCenterEventNetworkMapper();
   }

   public static final String access$getLOG_TAG$cp() {
      return LOG_TAG;
   }

   @Metadata(
      mv = {1, 1, 6},
      bv = {1, 0, 1},
      k = 1,
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"},
      d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/interactor/SportCenterEventInteractor$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"}
   )
   public static final class Companion {
      public static final String getLOG_TAG(SportCenterEventInteractor.Companion companion) {
         return companion.getLOG_TAG();
      }

      private final String getLOG_TAG() {
         return SportCenterEventInteractor.access$getLOG_TAG$cp();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
