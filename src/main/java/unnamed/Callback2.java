package unnamed;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(k = 3, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class Callback2 extends Lambda implements Function0 {
    final Function0 action;

    public final void invokeAction() {
        this.action.invoke();
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    Callback2(Function0 f) {
        super(0);
        this.action = f;
    }
}
