package unnamed;

/**
 * The recordings mediator put in the main screen's slot when none is attached: no recordings
 * presenter registers with it, so filters reach no page and the page tag is null, while toolbar and
 * drawer requests still go to the router.
 */
public class DefaultRecordingsMediator extends RecordingsMediatorImpl {
}
