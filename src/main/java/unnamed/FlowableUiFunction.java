package unnamed;

import kotlin.Metadata;

@Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\u001a\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u0001\"\b\b\0\u0010\u0003*\u00020\u00042\u0011\u0010\u0005\u001a\r\u0012\u0004\u0012\u0002H\u00030\u0006\u00a2\u0006\u0002\b\u0007H\n\u00a2\u0006\u0002\b\b"}, d2 = {"<anonymous>", "Lio/reactivex/disposables/Disposable;", "kotlin.jvm.PlatformType", "T", "", "it", "Lio/reactivex/Flowable;", "Lio/reactivex/annotations/NonNull;", "apply"})
final class FlowableUiFunction<T, R> implements io.reactivex.functions.Function {
    final kotlin.jvm.functions.Function1 onNext;
    final kotlin.jvm.functions.Function1 onError;
    final kotlin.jvm.functions.Function0 onComplete;
    
    @java.lang.Override()
    public java.lang.Object apply(java.lang.Object o) {
        return subscribeOnUi((io.reactivex.Flowable) o);
    }
    
    public final io.reactivex.disposables.Disposable subscribeOnUi(@org.jetbrains.annotations.NotNull()
    io.reactivex.Flowable<T> it) {
        io.reactivex.Flowable<T> observed = it.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        kotlin.jvm.functions.Function1 next = onNext;
        io.reactivex.functions.Consumer nextConsumer = next == null ? null : new FlowableOnNextConsumer(next);
        kotlin.jvm.functions.Function1 error = onError;
        io.reactivex.functions.Consumer errorConsumer = error == null ? null : new FlowableOnNextConsumer(error);
        kotlin.jvm.functions.Function0 complete = onComplete;
        return observed.subscribe(nextConsumer, errorConsumer, complete != null ? new FlowableOnCompleteAction(complete) : null);
    }
    
    FlowableUiFunction(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onNext, kotlin.jvm.functions.Function1<? super java.lang.Throwable, kotlin.Unit> onError, kotlin.jvm.functions.Function0<kotlin.Unit> onComplete) {
        super();
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }
}
