package unnamed

/**
 * One season card: what it shows and the selection commands shared by all cards of the row.
 */
class VodBcdSerieSeasonVisitor(val displayItem: SeasonDisplayItem,
                               val selectedPosition: EvaluateSelectedPositionCommand,
                               val checkSelection: CheckItemSelectionCommand) : ViewVisitor {

    override fun type(typeFactory: TypeFactory): Int = (typeFactory as SeasonTypeFactory).getViewType(this)
}

/**
 * A season card's cover image id and its formatted title.
 */
data class SeasonDisplayItem(val imageId: String, val title: String)
