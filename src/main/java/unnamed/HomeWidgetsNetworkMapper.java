/*
 * Builds a VoHomeWidget from two widget records: userDto supplies the custom title and visibility,
 * dto supplies everything else. The type string is resolved through WidgetType.Companion.from.
 * getTitle then picks the display title, and getFilter turns the filter's hour fields into
 * absolute millisecond times anchored at the start of the current day as computed by TimeUtils.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoFilter;
import com.alrimex.ch.tv.android.model.VoHomeWidget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeWidgetsNetworkMapper {
    private final PlatformResourcesProvider resourcesProvider;

    public HomeWidgetsNetworkMapper(@NotNull PlatformResourcesProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }// HomeWidgetsNetworkMapper(PlatformResourcesProvider)
    
    @Nullable
    public final VoHomeWidget convertToDomain(@NotNull HomeWidgetDto userDto, @NotNull HomeWidgetDto dto) {
        WidgetType type;
        WidgetType.Companion companion = WidgetType.Companion;
        WidgetType computedType = companion.from(dto.getType());
        type = computedType;
        // A type string no constant carries yields null instead of a widget, so callers must skip
        // such records; an empty string resolves to UNKNOWN, not null.
        return type == null ? null : new VoHomeWidget(type, this.getTitle(userDto, dto), dto.getId(), dto.getPosition(), dto.getMaxItems(), this.getFilter(type, dto), dto.getEditable(), dto.getRemovable(), userDto.getVisible(), dto.getStoreId());
    }// convertToDomain(HomeWidgetDto, HomeWidgetDto)
    
    private final VoFilter getFilter(WidgetType type, HomeWidgetDto dto) {
        HomeWidgetFilterDto filterDto = dto.getFilter();
        // Without a filter record the widget gets VoFilter's null filter rather than a computed
        // time range.
        if(filterDto == null) {
            VoFilter.Companion companion = VoFilter.Companion;
            return companion.createNullFilter();
        }

        // Example for the default branch: startHour 18, endHour 22, minutes 30 give start = day
        // start + 18 h and end = day start + 22 h 30 min. The hours are widened to long before
        // multiplying, so the products use long arithmetic.
        long startOfDayMillis = TimeUtils.startOfDayMillis(System.currentTimeMillis());
        switch(type) {
            case TV_HIGHLIGHTS_YESTERDAY: {
                // the filter's hours refer to the day before today
                long start = startOfDayMillis - 86400000 + ((long)filterDto.getStartHour()) * 3600000;
                // Subtracting 86400000 ms moves both ends back one day; the minutes extend only
                // the end, so endHour 23 with minutes 59 ends at 23:59 yesterday.
                return new VoFilter(start, startOfDayMillis - 86400000 + ((long)filterDto.getEndHour()) * 3600000 + ((long)filterDto.getMinutes()) * 60000, filterDto.getLimit(), filterDto.getMinutes());
            }
            default: {
                long start = startOfDayMillis + ((long)filterDto.getStartHour()) * 3600000;
                return new VoFilter(start, startOfDayMillis + ((long)filterDto.getEndHour()) * 3600000 + ((long)filterDto.getMinutes()) * 60000, filterDto.getLimit(), filterDto.getMinutes());
            }
        }
    }// getFilter(WidgetType, HomeWidgetDto)
    
    private final String getTitle(HomeWidgetDto userDto, HomeWidgetDto dto) {
        String title;
        // a title set by the user takes precedence over the widget's string resource
        if(userDto.getTitle().length() > 0) {
            return userDto.getTitle();
        }
        // Reached only when the custom title is empty. The title key is looked up as the name of a
        // "string" resource, and an id of 0 means no such resource exists, which gives an empty
        // title.
        int id = this.resourcesProvider.getIdentifier(dto.getTitleKey(), "string");
        if(id != 0) {
            return this.resourcesProvider.getString(id);
        }
        else {
            title = "";
        }
        return title;
    }// getTitle(HomeWidgetDto, HomeWidgetDto)
    
}
