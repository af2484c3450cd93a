package unnamed;

/**
 * One entry of a letter index (SectionIndexer.getSections): the letter shown, and whether it is
 * enabled (drawn light) or not (drawn dark) by the index strip.
 */
public final class SectionIndexItem {
    private final String title;
    private final boolean enabled;

    public SectionIndexItem(String title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The index shows the entries by their string form, the letter.
     */
    @Override
    public String toString() {
        return title;
    }
}
