package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoHomeWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the home screen's widgets on the network scheduler: the user's layout (ids, positions,
 * visibility, own titles) joined with the tenant's available widgets (types, sizes, filters).
 * Hidden widgets, widgets the tenant does not offer and unknown types are left out.
 */
public final class HomeWidgetsInteractor {
    private final HomeScreenNetworkServiceProvider serviceProvider;
    private final HomeWidgetsNetworkMapper mapper;

    public HomeWidgetsInteractor(@NonNull PlatformResourcesProvider resourcesProvider,
                                 @NonNull HomeScreenNetworkServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
        this.mapper = new HomeWidgetsNetworkMapper(resourcesProvider);
    }

    @NonNull
    public Observable<List<VoHomeWidget>> getWidgets() {
        return Observable.fromCallable(() -> {
            int tenantId = Integer.parseInt(Preferences.getString(AppConstants.TENANT_ID_KEY));
            List<HomeWidgetDto> available = serviceProvider.getWidgetsAvailable(tenantId).getWidgets();
            List<HomeWidgetDto> layout = new ArrayList<>(serviceProvider.getWidgetsUser().getWidgets());
            Collections.sort(layout, new Comparator<HomeWidgetDto>() {
                @Override
                public int compare(HomeWidgetDto a, HomeWidgetDto b) {
                    return a.getPosition() < b.getPosition() ? -1 : (a.getPosition() == b.getPosition() ? 0 : 1);
                }
            });
            List<VoHomeWidget> widgets = new ArrayList<>();
            for (HomeWidgetDto userDto : layout) {
                if (!userDto.getVisible()) {
                    continue;
                }
                for (HomeWidgetDto dto : available) {
                    if (dto.getId() != null && dto.getId().equals(userDto.getId())) {
                        VoHomeWidget widget = mapper.convertToDomain(userDto, dto);
                        if (widget != null) {
                            widgets.add(widget);
                        }
                        break;
                    }
                }
            }
            return widgets;
        }).subscribeOn(Schedulers.io());
    }
}
