package com.alrimex.ch.tv.android.model;

/**
 * The time window and size of a home screen programme widget: start and end in epoch
 * milliseconds, at most limit items, minutes the configured minutes past the end hour. The null
 * filter (all 0) sets no bounds.
 */
public final class VoFilter {

	public static final Companion Companion = new Companion();

	private final long start;
	private final long end;
	private final int limit;
	private final int minutes;

	public VoFilter(long start, long end, int limit, int minutes) {
		this.start = start;
		this.end = end;
		this.limit = limit;
		this.minutes = minutes;
	}

	public final long getStart() {
		return start;
	}

	public final long getEnd() {
		return end;
	}

	public final int getLimit() {
		return limit;
	}

	public final int getMinutes() {
		return minutes;
	}

	public final boolean isNull() {
		return start == 0L && end == 0L && limit == 0 && minutes == 0;
	}

	public static final class Companion {
		private Companion() {
		}

		public final VoFilter createNullFilter() {
			return new VoFilter(0L, 0L, 0, 0);
		}
	}
}
