// Stand-in for the GCM network manager (not served here): only the members this app calls.
package com.google.android.gms.gcm;

/** A task that runs once, within a window of seconds counted from when it is scheduled. */
public class OneoffTask extends Task {
    private final long windowStart;
    private final long windowEnd;

    private OneoffTask(Builder builder) {
        super(builder);
        this.windowStart = builder.windowStart;
        this.windowEnd = builder.windowEnd;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public long getWindowEnd() {
        return windowEnd;
    }

    /** The stand-in runs a one-off task when its window opens. */
    @Override
    long delaySeconds() {
        return windowStart;
    }

    public static class Builder extends Task.Builder<Builder> {
        private long windowStart = -1;
        private long windowEnd = -1;

        public Builder() {
        }

        /** The window in seconds from scheduling: no earlier than start, no later than end. */
        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            this.windowStart = windowStartSeconds;
            this.windowEnd = windowEndSeconds;
            return this;
        }

        @Override
        public OneoffTask build() {
            if (windowStart < 0 || windowEnd < windowStart) {
                throw new IllegalArgumentException("Bad execution window " + windowStart + ".." + windowEnd);
            }
            return new OneoffTask(this);
        }

        @Override
        Builder self() {
            return this;
        }
    }
}
