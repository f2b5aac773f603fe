/*
 * Resolves a typed setting from two sources: a Gservices string under gservicesKey, or a Phenotype
 * value read from a content provider or a SharedPreferences file under sharedPrefsKey. initialize
 * must run first to set the static context, or getValue throws. getValue tries both sources in the
 * order the config chooses and converts the first value found through convertFromString or
 * readFromPrefs, falling back to defaultValue. The permission result, the unlock state, the
 * provider loader and the preferences handle are cached after first use, and provider reads get
 * one retry with the Binder calling identity cleared after a SecurityException.
 */
package app.proto;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import app.analytics.ContentLoader;

import javax.annotation.Nullable;

/**
 * A flag whose value is read from Phenotype or Gservices.
 */
public abstract class PhenotypeFlag<T> {
    /**
     * Key for Gservices reads: the config prefix followed by the flag name.
     */
    public final String gservicesKey;
    /**
     * Key for provider and preferences reads: the config suffix followed by the flag name.
     */
    public final String sharedPrefsKey;

    public final T defaultValue;

    /**
     * Shared by all flags; only initialize sets it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Cached user-unlocked state; queried again until it is true.
     */
    public static volatile Boolean userUnlocked;

    /**
     * Exactly one of its preferences file and provider URI is non-null, as the constructor
     * enforces.
     */
    public final FlagConfig config;

    /**
     * Provider loader, opened on the first provider read and reused afterwards.
     */
    public volatile ContentLoader configCache = null;


    /**
     * Preferences handle, fetched on the first readable access and reused afterwards.
     */
    public volatile SharedPreferences sharedPrefs = null;

    /**
     * Guards initialization of {@link #appContext}.
     */

    public static final Object initLock = new Object();
    /**
     * Cached result of the Gservices permission check.
     */

    public static volatile Boolean gservicesPermission;

    public PhenotypeFlag(FlagConfig config, String name, T defaultValue) {
        // A config with neither source is rejected here and one with both by the next check, so
        // reads never choose between them.
        if (FlagConfig.getSharedPrefsFile(config) == null && FlagConfig.getContentProviderUri(config) == null) {
            throw new IllegalArgumentException(
                    "Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        if (FlagConfig.getSharedPrefsFile(config) != null && FlagConfig.getContentProviderUri(config) != null) {
            throw new IllegalArgumentException(
                    "Must pass one of SharedPreferences file name or ContentProvider URI");
        }

        this.config = config;

        // String.valueOf turns a null prefix or name into the text "null". Example: prefix "a:"
        // and name "b" give gservicesKey "a:b", and an empty name gives a copy of the prefix
        // alone.
        String valueOf = String.valueOf(FlagConfig.getPrefix(this.config));

        String valueOf2 = String.valueOf(name);

        gservicesKey = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);

        String valueOf3 = String.valueOf(FlagConfig.getSuffix(config));

        String valueOf4 = String.valueOf(name);

        // Built the same way from the suffix, so suffix "s_" and name "b" give "s_b".
        sharedPrefsKey = valueOf4.length() != 0 ? valueOf3.concat(valueOf4) : new String(valueOf3);

        this.defaultValue = defaultValue;
    }

    // The marker argument is unused.
    @SuppressWarnings("unchecked")
    public PhenotypeFlag(FlagConfig config, String name, Object defaultValue, ConstructorMarker marker) {
        this(config, name, (T) defaultValue);
    }

    public static PhenotypeFlag<String> stringFlag(
            FlagConfig config, String name, String defaultValue) {
        return new StringFlagImpl(config, name, defaultValue);
    }

    public static PhenotypeFlag createCallbackFlag(FlagConfig config, String name, Object defaultValue, ValueConverter converter) {
        return PhenotypeFlag.createFlag(config, name, defaultValue, converter);
    }

    /**
     * Builds a string flag whose default is null.
     */
    public static PhenotypeFlag nullableStringFlag(FlagConfig config, String name, String defaultValue) {
        return PhenotypeFlag.stringFlag(config, name, null);
    }

    /**
     * Builds a boolean flag whose default is false.
     */
    public static PhenotypeFlag falseBooleanFlag(FlagConfig config, String name, boolean defaultValue) {
        return booleanFlag(config, name, false);
    }

    public static PhenotypeFlag<Boolean> booleanFlag(
            FlagConfig config, String name, boolean defaultValue) {
        return new BooleanFlagImpl(config, name, defaultValue);
    }

    /**
     * Without the Gservices permission, or before initialize, this returns false without any
     * query.
     */
    public static boolean getGservicesBoolean(final String name, final boolean defaultValue) {
        if (!PhenotypeFlag.hasGservicesPermission()) {
            return false;
        }
        return (Boolean) PhenotypeFlag.callWithIdentityFallback(new GservicesRequest(name, false));
    }

    /**
     * Supplies the library with the running application context.
     *
     * @param context Android context.
     */
    public static void initialize(Context context) {
        // Only a call that finds no context takes the lock and does the work.
        if (PhenotypeFlag.appContext == null) {
            synchronized (PhenotypeFlag.initLock) {
                // Before API 24, or for a context outside device-protected storage, the
                // application context replaces the given one when it is non-null; a
                // device-protected context is kept as it is.
                if (Build.VERSION.SDK_INT < 24 || !context.isDeviceProtectedStorage()) {
                    Context applicationContext = context.getApplicationContext();
                    context = applicationContext != null ? applicationContext : context;
                }
                // A different context clears the cached permission result, so
                // hasGservicesPermission checks again against the new one.
                if (PhenotypeFlag.appContext != context) {
                    PhenotypeFlag.gservicesPermission = null;
                }
                PhenotypeFlag.appContext = context;
            }
        }
    }

    /**
     * Runs the provider, retrying with the calling identity cleared on a security exception.
     */
    public static <V> V callWithIdentityFallback(Provider<V> provider) {
        try {
            return provider.getValue();
        } catch (SecurityException e) {
            // The retry runs under this process's own identity, and finally restores the caller's
            // identity even if the retry throws.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return provider.getValue();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }

    public static final Boolean readGservicesBoolean(String str, boolean z) {
        return GservicesQuery.getBoolean(appContext.getContentResolver(), str, z);
    }

    public static boolean hasGservicesPermission() {
        if (PhenotypeFlag.gservicesPermission == null) {
            boolean z = false;
            // Without a context the answer is false and is not cached, so a call after initialize
            // checks for real.
            if (PhenotypeFlag.appContext == null) {
                return false;
            }
            // 0 is PERMISSION_GRANTED; the result stays cached until initialize sees a different
            // context.
            if (ContextCompat.checkSelfPermission(PhenotypeFlag.appContext, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                z = true;
            }
            PhenotypeFlag.gservicesPermission = Boolean.valueOf(z);
        }
        return PhenotypeFlag.gservicesPermission;
    }

    public static <T> PhenotypeFlag<T> createFlag(FlagConfig config,
                                                  String name, T defaultValue, ValueConverter<T> converter) {
        return new ObjectFlagImpl<>(config, name, defaultValue, converter);
    }

    /**
     * Subclasses should implement this to return a value having type T derived from a String.
     */
    public abstract T convertFromString(String value);

    /**
     * Returns the current value of the flag.
     *
     * @throws IllegalStateException if the {@link PhenotypeFlag} library hasn't been initialized.
     */
    public final T getValue() {
        if (PhenotypeFlag.appContext == null) {
            throw new IllegalStateException("Must call PhenotypeFlag.init() first");
        }
        // In both orders the first non-null source wins; for example, with Gservices first, a
        // Gservices value is returned without reading Phenotype.
        if (FlagConfig.isGservicesFirst(config)) {
            final T gservicesValue = getGservicesValue();
            if (gservicesValue != null) {
                return gservicesValue;
            }
            final T phenotypeValue = getPhenotypeValue();
            if (phenotypeValue != null) {
                return phenotypeValue;
            }
        } else {
            final T phenotypeValue = getPhenotypeValue();
            if (phenotypeValue != null) {
                return phenotypeValue;
            }
            final T gservicesValue = getGservicesValue();
            if (gservicesValue != null) {
                return gservicesValue;
            }
        }

        // Reached only when both sources give null.
        return defaultValue;
    }

    @Nullable
    @TargetApi(24)

    public final T getPhenotypeValue() {
        // When this switch is on, the Phenotype read is skipped and getValue moves on to the other
        // source or the default.
        if (PhenotypeFlag.getGservicesBoolean("gms:phenotype:phenotype_flag:debug_bypass_phenotype", false)) {
            final String valueOf = String.valueOf(sharedPrefsKey);
            final String concat = valueOf.length() != 0 ? "Bypass reading Phenotype values for flag: ".concat(valueOf) : new String("Bypass reading Phenotype values for flag: ");

            Log.w("PhenotypeFlag", concat);
        } else {
            if (FlagConfig.getContentProviderUri(config) != null) {
                // Opened once per flag, then reused.
                if (configCache == null) {
                    configCache = ContentLoader.openProvider(appContext.getContentResolver(),
                            FlagConfig.getContentProviderUri(config));
                }
                String value = (String) PhenotypeFlag.callWithIdentityFallback(
                        new CachedStringReader(this, configCache));
                if (value != null) {
                    return convertFromString(value);
                }
            } else if (FlagConfig.getSharedPrefsFile(config) != null) {
                // Shared preferences are only read once the user is unlocked.
                boolean hasSharedPrefs = false;
                // Preferences can be read at once before API 24 or in device-protected storage,
                // and otherwise only after the user unlocks.
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        || appContext.isDeviceProtectedStorage())) {
                    hasSharedPrefs = true;
                } else {
                    // A cached true is kept, while false or unknown is queried again, so reading
                    // starts once the unlock happens.
                    if (userUnlocked == null || !userUnlocked) {
                        userUnlocked =
                                appContext.getSystemService(UserManager.class).isUserUnlocked();
                    }
                    hasSharedPrefs = userUnlocked;
                }
                if (hasSharedPrefs) {
                    if (sharedPrefs == null) {
                        sharedPrefs = appContext
                                .getSharedPreferences(FlagConfig.getSharedPrefsFile(config),
                                        Context.MODE_PRIVATE);
                    }
                    SharedPreferences prefs = sharedPrefs;
                    // readFromPrefs runs only when the key exists, so an absent key yields null.
                    if (prefs.contains(sharedPrefsKey)) {
                        return readFromPrefs(prefs);
                    }
                }
            }
        }
        // Null lets getValue fall through to the next source or the default.
        return null;
    }

    public abstract T readFromPrefs(SharedPreferences prefs);

    /**
     * Returns the value for this flag from Gservices or null if it hasn't been set.
     */
    @Nullable
    public final T getGservicesValue() {
        // A config can switch Gservices off; then, as without the permission, the result is null.
        if (!FlagConfig.isGservicesDisabled(config)) {
            if (!PhenotypeFlag.hasGservicesPermission()) {
                return null;
            }
            // An unset key reads as null, so no conversion happens.
            String value = PhenotypeFlag.callWithIdentityFallback(
                    () -> GservicesQuery.getString(appContext.getContentResolver(), gservicesKey, null));
            if (value != null) {
                return convertFromString(value);
            }
        }
        return null;
    }
}
