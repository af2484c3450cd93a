/*
 * Service through which the system binds to this app's sync adapter, whose sync pass only logs.
 * The adapter is static and created once under syncAdapterLock in onCreate, so every instance of
 * the service in the process hands out the same adapter's binder from onBind.
 */
package com.alrimex.ch.tv.android.core.auth;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.TagLogger;

public class SyncService extends Service {
    private static final String TAG = TagLogger.makeTag(SyncService.class);

    /**
     * Static and guarded by syncAdapterLock, so concurrent onCreate calls create at most one
     * adapter.
     */
    private static SyncAdapter syncAdapter = null;
    private static final Object syncAdapterLock = new Object();

    @Override
    public void onCreate() {
        TagLogger.debug(TAG, "onCreate#");
        synchronized (syncAdapterLock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        TagLogger.debug(TAG, "onBind#");
        // Relies on onCreate having run, which Android does before onBind; otherwise syncAdapter
        // would be null.
        return syncAdapter.getSyncAdapterBinder();
    }

    static class SyncAdapter extends AbstractThreadedSyncAdapter {
        private static final String TAG = TagLogger.makeTag(SyncAdapter.class);
        ContentResolver contentResolver;

        /**
         * Set up the sync adapter
         */
        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
            TagLogger.debug(TAG, "SyncAdapter#");
            contentResolver = context.getContentResolver();
        }

        /**
         * Set up the sync adapter, optionally allowing parallel syncs
         */
        public SyncAdapter(
                Context context,
                boolean autoInitialize,
                boolean allowParallelSyncs) {
            // allowParallelSyncs lets the framework run syncs for different accounts concurrently
            // on this adapter.
            super(context, autoInitialize, allowParallelSyncs);
            TagLogger.debug(TAG, "SyncAdapter#");
            contentResolver = context.getContentResolver();
        }

        @Override
        public void onPerformSync(
                Account account,
                Bundle extras,
                String authority,
                ContentProviderClient provider,
                SyncResult syncResult) {

            // Nothing is synced and syncResult is left untouched, so the pass reports no errors
            // and ends when this method returns.
            TagLogger.debug(TAG, "onPerformSync#");
        }
    }
}
