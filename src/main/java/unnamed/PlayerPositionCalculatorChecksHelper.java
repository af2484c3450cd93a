package unnamed;

/**
 * The checks the start position calculators share: the lead-in before a broadcast's start (in
 * seconds), and whether a start position was asked for (the stream then has a delta from its
 * start).
 */
public final class PlayerPositionCalculatorChecksHelper {

    public int getLeadInTime() {
        return (int) TimeUtils.getLeadInTime();
    }

    public boolean isPastWindowOn(int primaryPos) {
        return primaryPos > 0;
    }
}
