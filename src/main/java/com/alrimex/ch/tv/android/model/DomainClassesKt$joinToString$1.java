package com.alrimex.ch.tv.android.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u000e\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "Lcom/alrimex/ch/tv/android/model/VoVodGenre;", "invoke"})
final class DomainClassesKt$joinToString$1 extends Lambda<String> implements Function1<VoVodGenre, String> {
    public static final DomainClassesKt$joinToString$1 INSTANCE;

    @Override
    @NotNull
    public final String invoke(@NotNull VoVodGenre voVodGenre) {
        Intrinsics.checkParameterIsNotNull(voVodGenre, "it");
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
