package com.alrimex.ch.tv.android.model;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.ranges.RangesKt;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u000b\b\u0086\u0001\u0018\0 \r2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\rB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\f\u00a8\u0006\u000e", d2 = {"Lcom/alrimex/ch/tv/android/model/ContentType;", "", "type", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getType", "()Ljava/lang/String;", "ASSET", "SPORT_EVENT", "SEASON", "EPISODE", "SERIE", "INVALID", "Companion", "app_tbwRelease"})
public enum ContentType {
    ASSET("ASSET"),
    SPORT_EVENT("SPORT_EVENT"),
    SEASON("SEASON"),
    EPISODE("EPISODE"),
    SERIE("SERIE"),
    INVALID("INVALID");
    public static final Companion Companion;
    private static final Map<String, ContentType> map;
    @NotNull
    private final String type;

    @Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u0005R \u0010\u0003\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004X\u0082\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000b", d2 = {"Lcom/alrimex/ch/tv/android/model/ContentType$Companion;", "", "()V", "map", "", "", "Lcom/alrimex/ch/tv/android/model/ContentType;", "getMap", "()Ljava/util/Map;", "from", "type", "app_tbwRelease"})
    public static final class Companion {
        private final Map<String, ContentType> getMap() {
            return ContentType.map;
        }

        @NotNull
        public final ContentType from(@NotNull String str) {
            Intrinsics.checkParameterIsNotNull(str, "type");
            Map<String, ContentType> map = getMap();
            ContentType contentType = map.get(str);
            return contentType != null ? contentType : ContentType.INVALID;
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
        // index all values by their type string
        Object[] toArray = values();
        int length = toArray.length;
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(length), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        int i = 0;
        while (i < length) {
            Object obj = toArray[i];
            int next = i + 1;
            linkedHashMap.put(((ContentType) obj).type, obj);
            i = next;
        }
        map = linkedHashMap;
    }

    ContentType(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "type");
        this.type = str;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }
}
