/*
 * Answers whether the device has a "com.google" account with the "service_HOSTED" or "service_uca"
 * feature, and caches that answer for up to 24 hours. It also holds device facts: onInitialize
 * computes the timezone offset and a language-country tag, and hasPlayServices remembers whether
 * the com.google.android.gms package is installed. The account check and the getters require
 * initialization. reset drops the cached account answer so the next check queries the
 * AccountManager again.
 */
package app.measurement;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class UnicornAccountChecker extends AppComponentBase {
    public AccountManager accountManager;
    public Boolean hasDasherOrUnicornAccount;
    /**
     * Wall-clock millis of the last finished account check. It is 0 after reset or before any
     * check.
     */
    public long lastCheckTimestamp;
    public long timezoneOffsetMinutes;
    public String localeTag;
    public Boolean playServicesInstalled;

    public UnicornAccountChecker(AppContext context) {
        super(context);
    }

    /**
     * Clearing both fields makes the next checkDasherOrUnicornAccount query accounts instead of
     * returning a cached value.
     */
    public final void reset() {
        this.checkInitialized();
        this.hasDasherOrUnicornAccount = null;
        this.lastCheckTimestamp = 0L;
    }

    public final boolean checkDasherOrUnicornAccount() {
        this.checkInitialized();
        long timestampMillis = this.getClock().wallTimeMillis();

        // 24 hours in milliseconds = 24 x 60x 60x 1000
        if (timestampMillis - this.lastCheckTimestamp > 86400000L) {
            this.hasDasherOrUnicornAccount = null;
        }

        Boolean accountFound = this.hasDasherOrUnicornAccount;
        if (accountFound != null) {
            return accountFound;
        }

        // checkSelfPermission returns 0 only when the permission is granted. On denial the answer
        // false is cached with a timestamp, so the permission is not checked again for 24 hours.
        if (ContextCompat.checkSelfPermission(this.getContext(), "android.permission.GET_ACCOUNTS") != 0) {
            this.getLogger().getWarningLogger().log("Permission error checking for dasher/unicorn accounts");
            this.lastCheckTimestamp = timestampMillis;
            this.hasDasherOrUnicornAccount = Boolean.FALSE;
            return false;
        } else {
            // The AccountManager is fetched once, on first need, and reused.
            if (this.accountManager == null) {
                this.accountManager = AccountManager.get(this.getContext());
            }

            try {
                // getResult blocks until the account query finishes. HOSTED accounts are checked
                // first, and the "service_uca" query runs only when none are found.
                Account[] accounts = (Account[])this.accountManager.getAccountsByTypeAndFeatures("com.google", new String[]{"service_HOSTED"}, null, null).getResult();
                if (accounts != null && accounts.length > 0) {
                    this.hasDasherOrUnicornAccount = Boolean.TRUE;
                    this.lastCheckTimestamp = timestampMillis;
                    return true;
                }

                accounts = (Account[])this.accountManager.getAccountsByTypeAndFeatures("com.google", new String[]{"service_uca"}, null, null).getResult();
                if (accounts != null && accounts.length > 0) {
                    this.hasDasherOrUnicornAccount = Boolean.TRUE;
                    this.lastCheckTimestamp = timestampMillis;
                    return true;
                }
            } catch (AuthenticatorException | IOException | OperationCanceledException e) {
                this.getLogger().getErrorLogger().info("Exception checking account types", e);
            }

            this.lastCheckTimestamp = timestampMillis;
            this.hasDasherOrUnicornAccount = Boolean.FALSE;
            return false;
        }
    }

    @Override
    public final boolean onInitialize() {
        Calendar calendar = Calendar.getInstance();
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and DST_OFFSET, both in milliseconds. Their
        // sum is converted to whole minutes, truncated. Example: a +05:30 zone without DST gives
        // 19,800,000 ms, which becomes 330.
        this.timezoneOffsetMinutes = TimeUnit.MINUTES.convert((long)(calendar.get(15) + calendar.get(16)), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale's case
        // rules. Example: en_US gives "en-us", and a locale with no country gives "en-".
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        int len = language.length() + 1 + country.length();
        StringBuilder sb = new StringBuilder(len);
        sb.append(language);
        sb.append("-");
        sb.append(country);
        this.localeTag = sb.toString();
        return false;
    }

    public final boolean hasPlayServices(Context context) {
        // The result is computed on the first call only and reused afterward, so the context
        // passed to later calls is ignored. It starts as false, so a null PackageManager or a
        // missing package leaves it false.
        if (this.playServicesInstalled == null) {
            this.playServicesInstalled = Boolean.FALSE;

            try {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    // 128 is PackageManager.GET_META_DATA. The returned info is discarded; only
                    // whether the lookup throws NameNotFoundException matters.
                    pm.getPackageInfo("com.google.android.gms", 128);
                    this.playServicesInstalled =  Boolean.TRUE;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }

        return this.playServicesInstalled.booleanValue();
    }

    public final long getTimezoneOffsetMinutes() {
        // The value is set in onInitialize, so reading it requires the component to be
        // initialized.
        this.checkInitialized();
        return this.timezoneOffsetMinutes;
    }

    public final String getLocaleTag() {
        this.checkInitialized();
        return this.localeTag;
    }

    public final long getLastCheckTimestamp() {
        this.checkInitialized();
        return this.lastCheckTimestamp;
    }
}
