package com.alrimex.ch.tv.android.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(a = 2, b = {1, 1, 6}, c = {1, 0, 1}, d = "\0\u0010\n\0\n\u0002\u0010\u000e\n\u0002\u0010\u001c\n\u0002\u0018\u0002\n\0\u001a\u0010\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002\u00a8\u0006\u0004", e = {"joinToString", "", "", "Lcom/alrimex/ch/tv/android/model/VoVodGenre;", "app_tbwRelease"})
public final class DomainClassesKt {
    @NotNull
    public static final String joinToString(@NotNull Iterable<VoVodGenre> iterable) {
        Intrinsics.f(iterable, "$receiver");
        return CollectionsKt.a(iterable, (CharSequence) " & ", (CharSequence) null, (CharSequence) null, 0, (CharSequence) null, DomainClassesKt$joinToString$1.INSTANCE, 30, (Object) null);
    }
}
