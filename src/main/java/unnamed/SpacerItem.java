package unnamed;

/**
 * The empty row a filter drawer spinner shows before and after its entries, with its top and
 * bottom padding.
 */
public final class SpacerItem implements FilterDrawerSpinnerModel {

    private final int paddingTop;
    private final int paddingBottom;

    public SpacerItem(int paddingTop, int paddingBottom) {
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }
}
