package unnamed

import com.alrimex.ch.tv.android.model.VoSportCenterEvent
import com.alrimex.core.widget.text.ExpandableTextView
import unnamed.SportCenterBcdContract.BcdState

/**
 * The sport event details' logic the presenters share: it keeps the state (with the event) and
 * hands the event's parts to the presenters' callbacks.
 */
class SportCenterBcdDelegate {

    private val mapper = SportCenterEventDisplayObjectMapper()

    private var baseState: BcdState? = null

    private val event: VoSportCenterEvent?
        get() = baseState?.event

    /** A null state (attached again without one) keeps the current one. */
    fun bindState(baseState: BcdState?) {
        this.baseState = baseState ?: this.baseState
    }

    fun getBaseState() = baseState

    /** Hands over the event's title, and its league with the participants' logo assets. */
    fun loadDetails(onTitleLoaded: (String) -> Unit, onParticipantsLoaded: (String, List<String>) -> Unit) {
        val event = event ?: return
        onTitleLoaded(event.title)
        onParticipantsLoaded(event.league.name, mapper.convertParticipantsFromDomain(event).second)
    }

    /**
     * While the event runs at elapsedTime its progress goes to progressCallback; otherwise the
     * progress is reset, and once the event has ended the updates are cancelled.
     */
    fun updateEventState(elapsedTime: Long, progressCallback: (Long, Long, Long) -> Unit,
                         resetCallback: () -> Unit, cancelCallback: () -> Unit) {
        val event = event ?: return
        if (TimeUtils.isBetween(event.start, event.end, elapsedTime)) {
            progressCallback(event.start, event.end, elapsedTime)
        } else {
            resetCallback()
            if (elapsedTime >= event.end) cancelCallback()
        }
    }

    /** The event's description row; a collapse reports the collapsed and expanded heights. */
    fun createDetailsVisitor(collapseCallback: (Int, Int) -> Unit): BcdViewVisitor =
        BcdDetailsVisitor(BcdDetailsDisplayObject(emptyList(), event?.description.orEmpty()),
            object : ExpandableTextView.SimpleExpandableStateChangedListener() {
                override fun onCollapsed(collapsedHeight: Int, expandedHeight: Int) =
                    collapseCallback(collapsedHeight, expandedHeight)
            })
}
