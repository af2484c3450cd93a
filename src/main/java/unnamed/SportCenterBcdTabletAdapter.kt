/*
 * Adds partial updates to the display-data adapter: a bind with payloads refreshes only header
 * text and icon, while a plain bind goes to the base adapter.
 */
package unnamed

class SportCenterBcdTabletAdapter(factory: TypeFactory,
                                  models: MutableList<ViewVisitor>) : DisplayDataAdapter(factory, models) {

    override fun onBindViewHolder(holder: AdapterViewHolder<ViewVisitor>,
                                  position: Int, payloads: MutableList<Any>) {
        // No payloads means a full bind by the base adapter; otherwise each payload is applied in
        // order.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach { handleAdapterEvent(it, holder) }
        }
    }

    // Applies a partial-update payload to the header holder
    private fun handleAdapterEvent(event: Any, holder: AdapterViewHolder<ViewVisitor>) {
        // Payloads of other types are ignored; a header payload bound to a holder that is not a
        // SportCenterTabletHeaderHolder throws ClassCastException.
        when (event) {
            is SportCenterTabletHeaderModel -> (holder as SportCenterTabletHeaderHolder).bind(event.getTitle(),
                    event.getSubtitle(),
                    event.getIcon())
            is SportCenterTabletSingleHeaderModel -> (holder as SportCenterTabletHeaderHolder).bind(event.getTitle())
            is SportCenterTabletPairHeaderModel -> (holder as SportCenterTabletHeaderHolder).bind(event.getTitle(),
                    event.getSubtitle())
        }
    }
}
