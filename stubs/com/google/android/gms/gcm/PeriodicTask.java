// Stand-in for the GCM network manager (not served here): only the members this app calls.
package com.google.android.gms.gcm;

/** A task that runs once every period (seconds) until it is cancelled. */
public class PeriodicTask extends Task {
    private final long period;

    private PeriodicTask(Builder builder) {
        super(builder);
        this.period = builder.period;
    }

    public long getPeriod() {
        return period;
    }

    /** The stand-in runs a periodic task at the end of each period. */
    @Override
    long delaySeconds() {
        return period;
    }

    public static class Builder extends Task.Builder<Builder> {
        private long period = -1;

        public Builder() {
        }

        public Builder setPeriod(long periodSeconds) {
            this.period = periodSeconds;
            return this;
        }

        @Override
        public PeriodicTask build() {
            if (period <= 0) {
                throw new IllegalArgumentException("A periodic task needs a period");
            }
            return new PeriodicTask(this);
        }

        @Override
        Builder self() {
            return this;
        }
    }
}
