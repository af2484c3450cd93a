/*
 * Click action for store widgets: invoking it asks the presenter's action factory for a store
 * action and executes it; that action's callback opens the store for this widget's storeId through
 * the presenter's mediator. It extends the Kotlin Lambda base with arity zero so it can be passed
 * wherever a no-argument Function0 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.alrimex.ch.tv.android.model.VoHomeWidget;

import java.util.List;

final class HomeWidgetClickAction extends Lambda implements Function0 {
    private final VoHomeWidget widget;
    private final HomePresenter presenter;
    private final List items;
    private final SaveRestoreStateCommandComplexImpl saveRestore;

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        // The inner callback runs only when the store action calls it, and it reads the mediator
        // and storeId at that time.
        HomePresenter.getActionFactory(this.presenter).createStoreAction((Function0) (new Function0() {
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                HomePresenter.getMediator(HomeWidgetClickAction.this.presenter).openStore(HomeWidgetClickAction.this.widget.getStoreId());
            }
        })).execute();
    }

    HomeWidgetClickAction(VoHomeWidget widget, HomePresenter presenter, List items, SaveRestoreStateCommandComplexImpl saveRestore) {
        // Zero is the arity reported by the Lambda base.
        super(0);
        this.widget = widget;
        this.presenter = presenter;
        this.items = items;
        this.saveRestore = saveRestore;
    }
}
