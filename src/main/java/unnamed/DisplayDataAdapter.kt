/*
 * RecyclerView adapter over its own copy of the given models, where each model reports its view
 * type through the factory and that type is also the layout resource inflated for the holder the
 * factory creates.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

open class DisplayDataAdapter(private val factory: TypeFactory,
			  models: List<ViewVisitor>)
	: RecyclerView.Adapter<AdapterViewHolder<ViewVisitor>>() {

	private val models = mutableListOf<ViewVisitor>()

	init {
		this.models.addAll(models)
	}

	override fun onViewRecycled(holder: AdapterViewHolder<ViewVisitor>) {
		super.onViewRecycled(holder)

		holder.recycled(holder)
	}

	override fun onBindViewHolder(holder: AdapterViewHolder<ViewVisitor>, position: Int) {

		holder.bind(models[position], position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder<ViewVisitor> {
		val inflater: LayoutInflater = LayoutInflater.from(parent.viewContext())
		// viewType is passed as a layout resource id, so the type each model returns from the
		// factory must be a valid layout.
		val inflatedView = inflater.inflate(viewType, parent, false)
		return factory.holder(viewType, inflatedView, parent) as AdapterViewHolder<ViewVisitor>
	}

	protected fun getModels(): MutableList<ViewVisitor> = models

	override fun getItemCount() = models.size

	override fun getItemViewType(position: Int): Int = models[position].type(factory)

	fun getItem(position: Int) = models[position]

	/**
	 * Only appends to the list; the caller has to notify the adapter, since no notify call happens
	 * here.
	 */
	fun addItems(newItems: List<ViewVisitor>) {
		models.addAll(newItems)
	}

	/**
	 * Like addItems, this sends no change notification, and an out-of-range position throws.
	 */
	fun replaceItemByPosition(position: Int, item: ViewVisitor) {
		models[position] = item
	}
}
