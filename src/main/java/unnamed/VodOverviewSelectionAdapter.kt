/*
 * Binds the overview's selection rows. A bind without payloads runs the full DisplayDataAdapter
 * bind. A partial update applies each payload to the already bound holder instead of rebinding it.
 */
package unnamed

class VodOverviewSelectionAdapter(factory: TypeFactory,
                                  models: MutableList<ViewVisitor>):
        DisplayDataAdapter(factory, models) {

    override fun onBindViewHolder(holder: AdapterViewHolder<ViewVisitor>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                handleEvent(it, holder)
            }
        }
    }

    /**
     * Only SelectionContentModel payloads are acted on, and any other payload is ignored. The cast
     * throws if the holder is not a VodOverviewSelectionContentHolder.
     */
    private fun handleEvent(event: Any, holder: AdapterViewHolder<ViewVisitor>) {
        when(event) {
            is SelectionContentModel -> (holder as VodOverviewSelectionContentHolder).setContent(event.content)
        }
    }
}
