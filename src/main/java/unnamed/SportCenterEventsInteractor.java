package unnamed;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncTasksKt;
import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\b\u0002\u0018\0 \u00112\u00020\u0001:\u0001\u0011B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J>\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0018\u0010\u000b\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\r\u0012\u0004\u0012\u00020\b0\f2\u0012\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\u0010\u0012\u0004\u0012\u00020\b0\fH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/interactor/HomeSportCenterEventsInteractor;", "Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/HomeSportCenterContract$Interactor;", "serviceProvider", "Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;", "(Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;)V", "mapper", "Lcom/alrimex/ch/tv/android/feature/sportcenter/data/network/mapper/SportCenterEventNetworkMapper;", "requestEvents", "", "end", "", "f", "Lkotlin/Function1;", "", "Lcom/alrimex/ch/tv/android/model/VoSportCenterEvent;", "e", "", "Companion", "app_tbwRelease"})
public final class SportCenterEventsInteractor implements HomeSportCenterContract.Interactor {
    @NonNull
    private final SportCenterNetworkServiceProvider serviceProvider;
    @NonNull
    private final SportCenterEventNetworkMapper mapper;
    private static final String LOG_TAG = TagLogger.makeTag(SportCenterEventsInteractor.class);
    public static final SportCenterEventsInteractor.Companion Companion = new SportCenterEventsInteractor.Companion((DefaultConstructorMarker)null);

    @Override
    public void requestEvents(long end, @NonNull final Function1<? super List<VoSportCenterEvent>, Unit> f, @NonNull final Function1<? super Throwable, Unit> e) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Loads and maps the events in the background, results are delivered on the UI thread
        Function1 task = (Function1)(new Function1() {
            public Object invoke(Object arg) {
                this.invoke((AnkoAsyncContext<SportCenterEventsInteractor>)arg);
                return Unit.INSTANCE;
            }

            public final void invoke(@NonNull AnkoAsyncContext<SportCenterEventsInteractor> $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

                try {
                    final List<VoSportCenterEvent> result = (List)(new ArrayList());
                    long startTime = System.currentTimeMillis();
                    List<EventDto> eventDtos = SportCenterEventsInteractor.this.serviceProvider.getEvents(end);
                    long endTime = System.currentTimeMillis();

                    String logTag = Companion.getLogTag();
                    String message = "requestEvents# (endTime - startTime) in millis = " + (endTime - startTime) + " for events";
                    TagLogger.error(logTag, message);

                    Iterator iterator = eventDtos.iterator();

                    while(iterator.hasNext()) {
                        Object item = iterator.next();
                        Collection collection = (Collection)result;
                        EventDto it = (EventDto)item;
                        collection.add(SportCenterEventsInteractor.this.mapper.map(it));
                    }


                    logTag = SportCenterEventsInteractor.Companion.getLogTag();
                    message = "requestEvents# events = " + result;
                    TagLogger.error(logTag, message);

                    Function1 uiTask = (Function1)(new Function1() {
                        public Object invoke(Object arg) {
                            this.invoke((SportCenterEventsInteractor)arg);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(@NonNull SportCenterEventsInteractor it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            f.invoke(result);
                        }
                    });
                    AsyncTasksKt.uiThread($receiver, uiTask);
                } catch (final Exception exception) {
                    String logTag = Companion.getLogTag();
                    String message = "Exception while building the data! " + exception;
                    TagLogger.error(logTag, message);

                    Function1 errorTask = (Function1)(new Function1() {
                        public Object invoke(Object arg) {
                            this.invoke((SportCenterEventsInteractor)arg);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(@NonNull SportCenterEventsInteractor it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            e.invoke(exception);
                        }
                    });
                    AsyncTasksKt.uiThread($receiver, errorTask);
                }

            }
        });
        AsyncTasksKt.doAsync$default(this, null, task, 1, null);
    }

    public SportCenterEventsInteractor(@NonNull SportCenterNetworkServiceProvider serviceProvider) {
        super();
        this.serviceProvider = serviceProvider;
        this.mapper = new SportCenterEventNetworkMapper();
    }

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"Lcom/alrimex/ch/tv/android/feature/homescreen/widgets/sportcenter/interactor/HomeSportCenterEventsInteractor$Companion;", "", "()V", "LOG_TAG", "", "kotlin.jvm.PlatformType", "getLOG_TAG", "()Ljava/lang/String;", "app_tbwRelease"})
    public static final class Companion {
        private final String getLogTag() {
            return SportCenterEventsInteractor.LOG_TAG;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
