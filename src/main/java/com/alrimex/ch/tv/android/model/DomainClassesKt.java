package com.alrimex.ch.tv.android.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0010\n\0\n\u0002\u0010\u000e\n\u0002\u0010\u001c\n\u0002\u0018\u0002\n\0\u001a\u0010\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002\u00a8\u0006\u0004", d2 = {"joinToString", "", "", "Lcom/alrimex/ch/tv/android/model/VoVodGenre;", "app_tbwRelease"})
public final class DomainClassesKt {
    @NotNull
    public static final String joinToString(@NotNull Iterable<VoVodGenre> iterable) {
        Intrinsics.checkParameterIsNotNull(iterable, "$receiver");
        return CollectionsKt.joinToString(iterable, (CharSequence) " & ", (CharSequence) "", (CharSequence) "", -1, (CharSequence) "...", DomainClassesKt$joinToString$1.INSTANCE);
    }
}
