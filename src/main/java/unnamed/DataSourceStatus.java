package unnamed;

/**
 * Whether a data source could give what was asked for.
 */
public enum DataSourceStatus {
	SUCCESS,
	FAILURE
}
