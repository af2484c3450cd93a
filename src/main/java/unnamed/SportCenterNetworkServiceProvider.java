package unnamed;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0016\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\u0005\u001a\u00020\u0006H'J\b\u0010\u0007\u001a\u00020\bH'J\u000e\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H'J\u0016\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u000b0\u00032\u0006\u0010\u0005\u001a\u00020\u0006H'\u00a8\u0006\f"}, d2 = {"Lcom/alrimex/ch/tv/android/network/service/provider/SportCenterNetworkServiceProvider;", "", "getEvents", "", "Lcom/alrimex/ch/tv/android/network/dto/sportcenter/EventDto;", "end", "", "getInfo", "Lcom/alrimex/ch/tv/android/network/dto/sportcenter/InfoDto;", "getMyEvents", "getSports", "Lcom/alrimex/ch/tv/android/network/dto/sportcenter/SportDto;", "app_tbwRelease"})
public interface SportCenterNetworkServiceProvider {
    @NotNull
    InfoDto getInfo() throws ApiException;

    @NotNull
    List<EventDto> getMyEvents() throws ApiException;

    @NotNull
    List<SportDto> getSports(long end) throws ApiException;

    @NotNull
    List<EventDto> getEvents(long end) throws ApiException;
}
