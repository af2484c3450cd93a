/*
 * Names the resultSelection property and gives its getter's JVM signature, which b and c return.
 */
package unnamed;

// Reference to the resultSelection property
final class ResultSelectionProperty extends fsq {
    /**
     * A single shared instance, exposed as fvb.
     */
    public static final fvb INSTANCE = (fvb)((fvb)(new ResultSelectionProperty()));

    @Override
    public String b() {
        return "resultSelection";
    }

    @Override
    public String c() {
        return "<get-resultSelection>()Lcom/alrimex/ch/tv/android/model/VoVodSelection;";
    }
}
