package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The handlers RxObservableUi.ui and RxFlowableUi.ui use for the arguments a caller leaves out:
 * items and completion are ignored, errors are logged.
 */
final class RxUiDefaults {

    private static final String TAG = TagLogger.makeTag(RxUiDefaults.class);

    private RxUiDefaults() {
    }

    static <T> Function1<T, Unit> onNextStub() {
        return new Function1<T, Unit>() {
            @Override
            public Unit invoke(T item) {
                return Unit.INSTANCE;
            }
        };
    }

    static Function1<Throwable, Unit> onErrorStub() {
        return new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                TagLogger.error(TAG, "Unhandled error in ui subscription: " + throwable.getMessage(), throwable);
                return Unit.INSTANCE;
            }
        };
    }

    static Function0<Unit> onCompleteStub() {
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        };
    }
}
