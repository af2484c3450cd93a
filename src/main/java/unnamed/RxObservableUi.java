package unnamed;

import io.reactivex.Observable;

import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J6\u0010\u0003\u001a\u00020\u0004\"\u0004\b\0\u0010\u00052\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u0002H\u00050\u00072\u0018\u0010\b\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00050\u0007\u0012\u0004\u0012\u00020\u00040\tH\u0007J^\u0010\n\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00050\u0007\u0012\u0004\u0012\u00020\u00040\t\"\b\b\0\u0010\u0005*\u00020\u00012\u0014\b\u0002\u0010\u000b\u001a\u000e\u0012\u0004\u0012\u0002H\u0005\u0012\u0004\u0012\u00020\r0\f2\u0014\b\u0002\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\r0\f2\u000e\b\u0002\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\r0\u0011\u00a8\u0006\u0012"}, d2 = {"Lcom/alrimex/core/rx/RxObservableUi;", "", "()V", "bind", "Lio/reactivex/disposables/Disposable;", "T", "observable", "Lio/reactivex/Observable;", "uiFunc", "Lio/reactivex/functions/Function;", "ui", "onNext", "Lkotlin/Function1;", "", "onError", "", "onComplete", "Lkotlin/Function0;", "core_release"})
public final class RxObservableUi {
    public static RxObservableUi INSTANCE = null;
    
    static {
        new RxObservableUi();
    }
    
    private RxObservableUi() {
        super();
        INSTANCE = this;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final <T extends java.lang.Object>io.reactivex.disposables.Disposable bind(@org.jetbrains.annotations.NotNull()
    io.reactivex.Observable<T> observable, @org.jetbrains.annotations.NotNull()
    io.reactivex.functions.Function<io.reactivex.Observable<T>, io.reactivex.disposables.Disposable> uiFunc) throws java.lang.Exception {
        return uiFunc.apply(observable);
    }
    
    // Each set bit of mask replaces the matching argument with its default handler.
    @org.jetbrains.annotations.NotNull()
    public static io.reactivex.functions.Function ui$default(RxObservableUi instance, kotlin.jvm.functions.Function1 onNext, kotlin.jvm.functions.Function1 onError, kotlin.jvm.functions.Function0 onComplete, int mask, java.lang.Object handler) {
        return instance.ui((mask & 1) != 0 ? RxUiDefaults.onNextStub() : onNext, (mask & 2) != 0 ? RxUiDefaults.onErrorStub() : onError, (mask & 4) != 0 ? RxUiDefaults.onCompleteStub() : onComplete);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final <T extends java.lang.Object>io.reactivex.functions.Function<io.reactivex.Observable<T>, io.reactivex.disposables.Disposable> ui(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onNext, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super java.lang.Throwable, kotlin.Unit> onError, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> onComplete) {
        return (io.reactivex.functions.Function) new ObservableUiFunction<>(onNext, onError, onComplete);
    }
}
