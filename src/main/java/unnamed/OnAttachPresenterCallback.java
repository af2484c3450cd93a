package unnamed;

/**
 * Implemented by the activities that host presenter-backed fragments and views: a fragment or view
 * hands its presenter to the host, which registers it under its contract class (the host's
 * PresenterRouter method) so the host's mediator can reach it.
 */
public interface OnAttachPresenterCallback extends PresenterRouter {
}
