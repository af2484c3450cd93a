package unnamed;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;
import com.alrimex.ch.tv.android.model.VoSportCenterSport;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncTasksKt;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0003\n\u0002\b\u0002\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004JJ\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2$\u0010\u000b\u001a \u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\r\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000f0\r\u0012\u0004\u0012\u00020\b0\f2\u0012\u0010\u0010\u001a\u000e\u0012\u0004\u0012\u00020\u0012\u0012\u0004\u0012\u00020\b0\u0011H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"},
   d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/interactor/SportCenterAllEventsInteractor;", "Lcom/alrimex/ch/tv/android/feature/sportcenter/SportCenterContract$AllEventsInteractor;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;", "(Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;)V", "mapper", "Lcom/alrimex/ch/tv/android/feature/sportcenter/data/network/mapper/SportCenterEventNetworkMapper;", "requestEvents", "", "end", "", "f", "Lkotlin/Function2;", "", "Lcom/alrimex/ch/tv/android/model/VoSportCenterSport;", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "e", "Lkotlin/Function1;", "", "Companion", "app_tbwRelease"}
)
public final class SportCenterAllEventsInteractor implements SportCenterContract.AllEventsInteractor {
   private final SportCenterNetworkServiceProvider serviceProvider;
   private final SportCenterEventNetworkMapper mapper;
   public static final SportCenterAllEventsInteractor.Companion Companion = new SportCenterAllEventsInteractor.Companion((DefaultConstructorMarker)null);
   private static final String LOG_TAG = TagLogger.makeTag(SportCenterAllEventsInteractor.class);

   @Override
   public void requestEvents(final long end, @NotNull final Function2<? super List<VoSportCenterSport>, ? super List<VoSportCenterEvent>, Unit> f, @NotNull final Function1<? super Throwable, Unit> e) {
      Intrinsics.checkParameterIsNotNull(f, "f");
      Intrinsics.checkParameterIsNotNull(e, "e");
      AsyncTasksKt.doAsync$default((Object)this, (Function1)null, (Function1)(new Function1() {
         @Override
         public Object invoke(Object argument) {
            this.execute((AnkoAsyncContext)argument);
            return Unit.INSTANCE;
         }

         public final void execute(@NotNull final AnkoAsyncContext<SportCenterAllEventsInteractor> $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

            try {
               final List<VoSportCenterSport> sports = new ArrayList<>();
               final List<VoSportCenterEvent> events = new ArrayList<>();
               long startTime = System.currentTimeMillis();
               List<SportDto> sport = SportCenterAllEventsInteractor.this.serviceProvider.getSports(end);
               long endTime = System.currentTimeMillis();
               TagLogger.error(SportCenterAllEventsInteractor.LOG_TAG, "requestEvents# (endTime - startTime) in millis = " + (endTime - startTime) + " for sports");
               long id = 0L;

               for (Object item : sport) {
                  SportDto dto = (SportDto)item;
                  long nextId = id + 1L;
                  String sportId = dto.getId();
                  String name = dto.getName();
                  String posterUrl;
                  if (!dto.getImages().isEmpty()) {
                     // the first image of type POSTER; none of that type leaves the sport without a poster
                     Iterator iterator = ((Iterable)dto.getImages()).iterator();
                     SportImageDto image;
                     do {
                        if (!iterator.hasNext()) {
                           image = null;
                           break;
                        }
                        image = (SportImageDto)iterator.next();
                     } while (!Intrinsics.areEqual(image.getType(), "POSTER"));
                     posterUrl = image != null ? image.getUrl() : null;
                  } else {
                     posterUrl = null;
                  }
                  sports.add(new VoSportCenterSport(id, sportId, name, posterUrl));
                  id = nextId;
               }

               TagLogger.error(SportCenterAllEventsInteractor.LOG_TAG, "requestEvents# sports = " + sports);
               startTime = System.currentTimeMillis();
               List<EventDto> myEvents = SportCenterAllEventsInteractor.this.serviceProvider.getEvents(end);
               endTime = System.currentTimeMillis();
               TagLogger.error(SportCenterAllEventsInteractor.LOG_TAG, "requestEvents# (endTime - startTime) in millis = " + (endTime - startTime) + " for events");

               for (Object item : myEvents) {
                  EventDto eventDto = (EventDto)item;
                  events.add(SportCenterAllEventsInteractor.this.mapper.map(eventDto));
               }

               TagLogger.error(SportCenterAllEventsInteractor.LOG_TAG, "requestEvents# events = " + events);
               AsyncTasksKt.uiThread($receiver, (Function1)(new Function1() {
                  @Override
                  public Object invoke(Object argument) {
                     this.execute((SportCenterAllEventsInteractor)argument);
                     return Unit.INSTANCE;
                  }

                  public final void execute(@NotNull SportCenterAllEventsInteractor it) {
                     Intrinsics.checkParameterIsNotNull(it, "it");
                     f.invoke(sports, events);
                  }
               }));
            } catch (final Exception exception) {
               TagLogger.error(SportCenterAllEventsInteractor.LOG_TAG, "Exception while building the data! " + exception);
               AsyncTasksKt.uiThread($receiver, (Function1)(new Function1() {
                  @Override
                  public Object invoke(Object argument) {
                     this.execute((SportCenterAllEventsInteractor)argument);
                     return Unit.INSTANCE;
                  }

                  public final void execute(@NotNull SportCenterAllEventsInteractor it) {
                     Intrinsics.checkParameterIsNotNull(it, "it");
                     e.invoke(exception);
                  }
               }));
            }

         }
      }), 1, (Object)null);
   }

   public SportCenterAllEventsInteractor(@NotNull SportCenterNetworkServiceProvider serviceProvider) {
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
      d2 = {"Lcom/alrimex/ch/tv/android/feature/sportcenter/interactor/SportCenterAllEventsInteractor$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"}
   )
   public static final class Companion {
      public static final String getLOG_TAG(SportCenterAllEventsInteractor.Companion companion) {
         return companion.getLOG_TAG();
      }

      private final String getLOG_TAG() {
         return SportCenterAllEventsInteractor.access$getLOG_TAG$cp();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
