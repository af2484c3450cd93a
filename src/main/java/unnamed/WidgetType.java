/*
 * Lists the home widget kinds, each tied to a type string, and resolves such strings back to
 * constants. A static block indexes every constant by its string in a LinkedHashMap when the class
 * loads. Companion.from is a plain lookup that returns null for unknown strings. UNKNOWN holds the
 * empty string, so an empty type resolves to UNKNOWN, not null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum WidgetType {
    HIGHLIGHTS("TC_TV_HIGHLIGHTS"),
    TV_HIGHLIGHTS_TODAY("TV_HIGHLIGHTS_TODAY"),
    TV_HIGHLIGHTS_YESTERDAY("TV_HIGHLIGHTS_YESTERDAY"),
    NOW("TC_NOW"),
    VOD("VOD_FIRST_SELECTION"),
    SPORT_CENTER("TC_SPORTCENTER"),
    NEW_RECORDINGS("NEW_RECORDINGS"),
    UNKNOWN("");
    
    public static final WidgetType.Companion Companion = new WidgetType.Companion(null);
    private static final Map<String, WidgetType> map;
    /**
     * This string is the lookup key, so two constants sharing one string would leave only the
     * later one reachable through from.
     */
    private final @NotNull String type;
    
    private WidgetType(@NotNull String type) {
        this.type = type;
    }// WidgetType(String)
    
    public static final Map getMap() {
        return WidgetType.map;
    }// getMap()
    
    public final @NotNull String getType() {
        return this.type;
    }// getType()
    
    static {
        // lookup table from the server's type string to the constant
        WidgetType[] values = WidgetType.values();
        // mapCapacity sizes the map for the constant count without rehashing, and the result is
        // raised to at least 16; eight constants give 10, which becomes 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        Map<String, WidgetType> typeMap = new LinkedHashMap<>(capacity);
        for(int i = 0; i < values.length; ++i) {
            WidgetType value = values[i];
            // Entries go in declaration order, and lookups are exact, case-sensitive string
            // matches.
            typeMap.put(value.type, value);
        }
        map = typeMap;
    }

    public static final class Companion {
        private Companion() {
            super();
        }// WidgetType$Companion()
        
        private final Map<String, WidgetType> getMap() {
            return WidgetType.getMap();
        }// getMap()
        
        public final @Nullable WidgetType from(@NotNull String type) {
            // Returns null for any string that is not one of the constants' types.
            return this.getMap().get(type);
        }// from(String)
        
        /**
         * Public entry to the private constructor, used to create the Companion field above; the
         * marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }// WidgetType$Companion(kotlin.jvm.internal.DefaultConstructorMarker)
        
    }
}
