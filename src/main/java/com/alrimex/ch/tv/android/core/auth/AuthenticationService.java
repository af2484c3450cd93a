/*
 * Android service that keeps the app's single account in the system AccountManager and exposes a
 * stub authenticator to the system through onBind. addAccount2 creates the account with its
 * pairing and auth tokens as user data. The set methods store the email and capability numbers as
 * string user data on the account whose name matches, and the get methods read them back through
 * getUserData. removeAccount and syncAccount act on every account of the type. While the service
 * exists, a listener registered in onCreate and removed in onDestroy tells SessionManager when the
 * account disappears.
 */
package com.alrimex.ch.tv.android.core.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.accounts.OnAccountsUpdateListener;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.UserCapabilitiesInformation;

import unnamed.SessionManager;
import unnamed.TagLogger;

public class AuthenticationService extends Service {
    private static final String TAG = TagLogger.makeTag(AuthenticationService.class);
    /**
     * Account type, also used in syncAccount as the sync authority; together with ACCOUNT_NAME it
     * identifies the one account this service manages.
     */
    private static final String ACCOUNT_TYPE = "com.alrimex.tbw";
    private static final String ACCOUNT_NAME = "tbw";

    private final OnAccountsUpdateListener accountsUpdateListener;
    private final AccountManager accountManager;

    /**
     * Uses NetstreamApplication.getAppContext, so the application's instance must already be set
     * when the service is constructed.
     */
    public AuthenticationService() {
        // Runs on every account-list change and calls onAccountRemoved when no listed account
        // matches both name and type any more.
        accountsUpdateListener = new OnAccountsUpdateListener() {
            @Override
            public void onAccountsUpdated(Account[] accounts) {
                // A null array leaves the session untouched; otherwise the account counts as
                // present only when both name and type match, so an account with the same name but
                // another type does not count.
                if (accounts != null) {
                    boolean present = false;
                    for (Account account : accounts) {
                        if (ACCOUNT_NAME.equals(account.name) && ACCOUNT_TYPE.equals(account.type)) {
                            present = true;
                        }
                    }
                    if (!present) {
                        SessionManager.getInstance().onAccountRemoved();
                    }
                }
            }
        };
        accountManager = AccountManager.get(NetstreamApplication.getAppContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new authenticator wrapping this service is created on each bind.
        return new AccountAuthenticator(this).getIBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With updateImmediately true the listener runs at once with the current accounts, so if
        // the account is already gone when the service starts, SessionManager.onAccountRemoved is
        // called right away; the null handler posts callbacks to the main thread.
        accountManager.addOnAccountsUpdatedListener(accountsUpdateListener, null, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters what onCreate registered, so no callbacks reach a destroyed service.
        accountManager.removeOnAccountsUpdatedListener(accountsUpdateListener);
    }

    public void addAccount2(String pairingToken, String authToken, AccountAuthenticatorResponse response) {
        TagLogger.debug(TAG, "addAccount#");

        Account account = new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
        Bundle userData = new Bundle(2);
        userData.putString("auth.pairing.token", pairingToken);
        userData.putString("auth.token", authToken);

        // Null password: the credentials live only in the user data. Returns false if the account
        // could not be added, for example because it already exists; the existing tokens then stay
        // unchanged and the response is not called.
        boolean result = accountManager.addAccountExplicitly(account, null, userData);

        TagLogger.debug(TAG, "addAccount# account added: " + result);
        // A null response is allowed: the account is still added, only no result is reported.
        if (result && (response != null)) {
            Bundle authResult = new Bundle(2);
            authResult.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            authResult.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            response.onResult(authResult);
        }
    }

    public void removeAccount() {
        TagLogger.debug(TAG, "removeAccount#");
        // Removes every account of the type, whatever its name, without waiting for the outcome,
        // since both callback and handler are null.
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        for (Account account : accounts) {
            accountManager.removeAccount(account, null, null);
        }
    }

    public void syncAccount() {
        TagLogger.debug(TAG, "syncAccount#");
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);

        for (Account account : accounts) {
            Bundle bundle = new Bundle();
            // The manual and expedited flags make the sync run now, ignoring the user's auto-sync
            // setting and any backoff; the account type string doubles as the authority.
            bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL , true);
            bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED , true);

            ContentResolver.requestSync(account, ACCOUNT_TYPE, bundle);
        }
    }

    public void setEmail(String email) {
        TagLogger.debug(TAG, "setEmail#");
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);

        for (Account account : accounts) {
            // Only the first account named ACCOUNT_NAME is updated; if none exists the email is
            // silently dropped.
            if (account.name.equals(ACCOUNT_NAME)) {
                accountManager.setUserData(account, "email", email);
                break;
            }
        }
    }

    public String getEmail() {
        return getUserData("email");
    }

    /**
     * Saves user capabilities in user data
     * @param capabilities user capabilities
     */
    public void setCapabilities(UserCapabilitiesInformation capabilities) {
        TagLogger.debug(TAG, "setCapabilities#");
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);

        for (Account account : accounts) {
            if (account.name.equals(ACCOUNT_NAME)) {
                // Each number is stored as its decimal string, e.g. 1440 becomes "1440", since
                // account user data holds strings only; the matching getters parse it back.
                accountManager.setUserData(account, "catchup.retention.time.minutes",
                        Integer.toString(capabilities.getCatchupRetentionTimeMinutes()));
                accountManager.setUserData(account, "npvr.archive.limit",
                        Integer.toString(capabilities.getNprvArchiveLimit()));
                accountManager.setUserData(account, "npvr.quota.minutes",
                        Integer.toString(capabilities.getNpvrQuotaMinutes()));
                accountManager.setUserData(account, "npvr.retention.time.minutes",
                        Integer.toString(capabilities.getNpvrRetentionTimeMinutes()));
                accountManager.setUserData(account, "pairing.limit",
                        Integer.toString(capabilities.getPairingLimit()));
                break;
            }
        }
    }

    public int getCatchupRetentionTimeMinutes() {
        String value = getUserData("catchup.retention.time.minutes");
        // A missing value or missing account gives 0; a stored non-numeric string would make
        // parseInt throw NumberFormatException. The same rule holds for the other capability
        // getters below.
        return value != null ? Integer.parseInt(value) : 0;
    }

    public int getNpvrArchiveLimit() {
        String value = getUserData("npvr.archive.limit");
        return value != null ? Integer.parseInt(value) : 0;
    }

    public int getNpvrQuotaMinutes() {
        String value = getUserData("npvr.quota.minutes");
        return value != null ? Integer.parseInt(value) : 0;
    }

    public int getNpvrRetentionTimeMinutes() {
        String value = getUserData("npvr.retention.time.minutes");
        return value != null ? Integer.parseInt(value) : 0;
    }

    public int getPairingLimit() {
        String value = getUserData("pairing.limit");
        return value != null ? Integer.parseInt(value) : 0;
    }

    public String getPairingToken() {
        // Null when no account exists, e.g. before addAccount2 or after removeAccount.
        return getUserData("auth.pairing.token");
    }

    public String getAuthToken2() {
        return getUserData("auth.token");
    }

    private String getUserData(String key) {
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);

        for (Account account : accounts) {
            // Returns the value from the first account of the type with the expected name; null if
            // there is none or the key was never set.
            if (ACCOUNT_NAME.equals(account.name)) {
                return accountManager.getUserData(account, key);
            }
        }
        return null;
    }

    /**
     * Every override only logs and returns null; the account is created by addAccount2 through
     * addAccountExplicitly, not through this authenticator's addAccount.
     */
    static class AccountAuthenticator extends AbstractAccountAuthenticator {
        private static final String TAG = TagLogger.makeTag(AccountAuthenticator.class);

        /**
         * @param context  the current context
         */
        public AccountAuthenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            TagLogger.debug(TAG, "editProperties#");
            return null;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response,
                                 String accountType,
                                 String authTokenType,
                                 String[] requiredFeatures,
                                 Bundle options) throws NetworkErrorException {
            TagLogger.debug(TAG, "addAccount#");
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
            TagLogger.debug(TAG, "confirmCredentials#");
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
            TagLogger.debug(TAG, "getAuthToken#");
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            TagLogger.debug(TAG, "getAuthTokenLabel#");
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
            TagLogger.debug(TAG, "updateCredentials#");
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
            TagLogger.debug(TAG, "hasFeatures#");
            return null;
        }
    }

}
