package com.alrimex.ch.tv.android.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(a = 3, b = {1, 1, 6}, c = {1, 0, 1}, d = "\0\u000e\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", e = {"<anonymous>", "", "it", "Lcom/alrimex/ch/tv/android/model/VoVodGenre;", "invoke"})
final class DomainClassesKt$joinToString$1 extends Lambda implements Function1<VoVodGenre, String> {
    public static final DomainClassesKt$joinToString$1 INSTANCE;

    @Override
    @NotNull
    public final String invoke(@NotNull VoVodGenre voVodGenre) {
        Intrinsics.f(voVodGenre, "it");
        return voVodGenre.getValue();
    }

    DomainClassesKt$joinToString$1() {
        super(1);
    }

    static {
        DomainClassesKt$joinToString$1 domainClassesKt$joinToString$1 = new DomainClassesKt$joinToString$1();
        INSTANCE = domainClassesKt$joinToString$1;
    }
}
