package unnamed;

/**
 * Receives the results that the sync services report for a range (the loader or sync id they were
 * started with).
 */
public interface RangeListener {

	/**
	 * @param action the result code the service sent (e.g. 100501 finished, 100502 failed)
	 * @param range  the range the service was started for
	 */
	void onResult(int action, int range);
}
