package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What a data source gave for a request: a status and, on SUCCESS, the data.
 */
public final class DataSourceResult<T> {

	@NotNull
	private final DataSourceStatus status;
	@Nullable
	private final T data;

	public DataSourceResult(@NotNull DataSourceStatus status, @Nullable T data) {
		this.status = status;
		this.data = data;
	}

	@NotNull
	public final DataSourceStatus getStatus() {
		return status;
	}

	@Nullable
	public final T getData() {
		return data;
	}

	@Override
	public String toString() {
		return "DataSourceResult(status=" + status + ", data=" + data + ")";
	}
}
