package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, k = 3, d1 = {"\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class ReplayActivationActionFactoryImpl$ActivationActionWrapper extends Lambda implements Function0 {
    final Function0 action;

    ReplayActivationActionFactoryImpl$ActivationActionWrapper(Function0 action) {
        super(0);
        this.action = action;
    }

    public final void callAction() {
        this.action.invoke();
    }

    @Override
    public Object invoke() {
        this.callAction();
        return Unit.INSTANCE;
    }
}
