// Stand-in for the GCM network manager (not served here): only the members this app calls.
package com.google.android.gms.gcm;

/** A task for GcmNetworkManager: which service runs it, under which tag, and on what conditions. */
public abstract class Task {
    /** The task needs a network connection of any kind (the value 0 other schedulers here pass). */
    public static final int NETWORK_STATE_CONNECTED = 0;

    final Class<? extends GcmTaskService> service;
    private final String tag;
    private final int requiredNetwork;
    private final boolean requiresCharging;
    private final boolean persisted;
    private final boolean updateCurrent;

    Task(Builder<?> builder) {
        if (builder.service == null || builder.tag == null) {
            throw new IllegalArgumentException("A task needs a service and a tag");
        }
        this.service = builder.service;
        this.tag = builder.tag;
        this.requiredNetwork = builder.requiredNetwork;
        this.requiresCharging = builder.requiresCharging;
        this.persisted = builder.persisted;
        this.updateCurrent = builder.updateCurrent;
    }

    public String getTag() {
        return tag;
    }

    public String getServiceName() {
        return service.getName();
    }

    /** Whether this task replaces a pending one with the same tag and service (otherwise it is dropped). */
    public boolean isUpdateCurrent() {
        return updateCurrent;
    }

    /** Seconds from scheduling until the task runs. */
    abstract long delaySeconds();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + tag + ", " + service.getSimpleName() + ", network " + requiredNetwork
                + ", charging " + requiresCharging + ", persisted " + persisted + ", update " + updateCurrent + "]";
    }

    /** The setters both task builders share; each returns the builder it is called on. */
    public abstract static class Builder<B extends Builder<B>> {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private int requiredNetwork;
        private boolean requiresCharging;
        private boolean persisted;
        private boolean updateCurrent;

        Builder() {
        }

        public B setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return self();
        }

        public B setTag(String tag) {
            this.tag = tag;
            return self();
        }

        /** Recorded only: the stand-in runs tasks whatever the network. */
        public B setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return self();
        }

        /** Recorded only: the stand-in runs tasks whether charging or not. */
        public B setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return self();
        }

        /** Recorded only: nothing outlives the process here. */
        public B setPersisted(boolean persisted) {
            this.persisted = persisted;
            return self();
        }

        /** Whether the task replaces a pending one with the same tag and service. */
        public B setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return self();
        }

        public abstract Task build();

        abstract B self();
    }
}
