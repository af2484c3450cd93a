package unnamed

/** Payloads rebinding parts of the tablet's sport event header (see SportCenterBcdTabletAdapter). */
class SportCenterTabletHeaderModel(private val title: String, private val subtitle: String, private val icon: String?) {
    fun getTitle() = title
    fun getSubtitle() = subtitle
    fun getIcon() = icon
}

class SportCenterTabletSingleHeaderModel(private val title: String) {
    fun getTitle() = title
}

class SportCenterTabletPairHeaderModel(private val title: String, private val subtitle: String) {
    fun getTitle() = title
    fun getSubtitle() = subtitle
}
