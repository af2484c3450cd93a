package unnamed;

/**
 * The plan episodes screen's modules: besides the broadcast details' routers (see
 * BroadcastModuleRegistryImpl), the episodes mediator, which gets this router and every presenter
 * registered after it.
 */
public class PlanEpisodesRouterImpl extends BroadcastModuleRegistryImpl implements PlanEpisodesRouter, Router {
    private PlanEpisodesMediator mediator;

    @Override
    public void registerModule(Object module, Class<?> type) {
        if (type == PlanEpisodesMediator.class) {
            mediator = (PlanEpisodesMediator) module;
            mediator.setRouter(this);
            return;
        }
        super.registerModule(module, type);
        if (mediator != null && type != BroadcastView.class && type != MiniPlayerContract.Listener.class) {
            mediator.registerPresenter((MvpStatefulPresenter) module, (Class) type);
        }
    }
}
