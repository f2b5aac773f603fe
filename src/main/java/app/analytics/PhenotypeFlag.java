/*
 * Typed configuration flag whose value is read lazily and cached per global generation. init binds
 * a process-wide FlagsContext to the application context. get then resolves the value from the
 * configured content provider, or from shared preferences when no source is set, then from
 * FlagRegistry under the config key, then the default, and hermetic file overrides replace that
 * result when present. Subclasses only implement convert to turn a raw stored value into T.
 * Bumping the static generation counter through init or incrementGeneration makes every flag
 * resolve again on its next get.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;
import supplier.Supplier;

public abstract class PhenotypeFlag<T> {
    public final String name;
    public final FlagFactory config;
    /**
     * When false, get first requires flagsProvider to enable this flag's name.
     */
    public final boolean exempt;
    public final T defaultValue;
    /**
     * Starts at -1, below the counter's initial 0, so the first get on any flag always resolves.
     */
    public volatile int cachedGeneration;
    public volatile T cachedValue;
    public static final AtomicInteger generation = new AtomicInteger();

    static {
        new AtomicReference<>();
    }

    public static final Object initLock = new Object();
    public static BuildFlags flagsProvider = new BuildFlags(() -> true);

    @Nullable
    public static volatile AbstractFlagsContext phenotypeContext;

    public PhenotypeFlag(final FlagFactory config, final String name, final T defaultValue, final boolean b) {
        this.cachedGeneration = -1;
        // A source is required at construction, so every flag has one to read from.
        if (config.source == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.config = config;
        this.name = name;
        this.defaultValue = defaultValue;
        this.exempt = b;
    }

    public final String createFlagName(final String prefix) {
        // An empty prefix yields the bare name; otherwise prefix and name are joined, so prefix
        // "app_" and name "x" give "app_x", and a null prefix becomes the text "null".
        if (prefix != null && prefix.isEmpty()) {
            return this.name;
        }
        final String valueOf = String.valueOf(prefix);
        final String value = String.valueOf(this.name);
        return (value.length() != 0) ? valueOf.concat(value) : new String(valueOf);
    }

    /**
     * Each factory here passes true as the exempt argument, so the flags they build skip the
     * flagsProvider check in get.
     */
    public static PhenotypeFlag<Double> newDoubleFlag(final FlagFactory flagFactory, final String s, final double n, final boolean b) {
        return new DoubleFlag(flagFactory, s, n, true);
    }

    public static PhenotypeFlag newDoubleFlagDefault(final FlagFactory flagFactory, final String s, final double n, final boolean b) {
        return newDoubleFlag(flagFactory, s, n, true);
    }

    public static PhenotypeFlag<Long> newLongFlag(final FlagFactory flagFactory, final String s, final long n, final boolean b) {
        return new LongFlag(flagFactory, s, n, true);
    }

    public static PhenotypeFlag newLongFlagDefault(final FlagFactory flagFactory, final String s, final long n, final boolean b) {
        return newLongFlag(flagFactory, s, n, true);
    }

    public static PhenotypeFlag<String> newStringFlag(final FlagFactory flagFactory, final String s, final String s2, final boolean b) {
        return new StringFlag(flagFactory, s, s2, true);
    }

    public static PhenotypeFlag newStringFlagDefault(final FlagFactory flagFactory, final String s, final String s2, final boolean b) {
        return newStringFlag(flagFactory, s, s2, true);
    }

    public static PhenotypeFlag newBooleanFlag(final FlagFactory flagFactory, final String s, final boolean b, final boolean b2) {
        return newBooleanFlagValue(flagFactory, s, b, true);
    }

    public static PhenotypeFlag<Boolean> newBooleanFlagValue(final FlagFactory flagFactory, final String s, final boolean b, final boolean b2) {
        return new BooleanFlagImpl(flagFactory, s, b, true);
    }

    public static void incrementGeneration() {
        PhenotypeFlag.generation.incrementAndGet();
    }

    @Deprecated
    public static void init(final Context context) {
        // The lock makes concurrent init calls run one after another, so the reset and context
        // swap happen once per context change.
        synchronized (PhenotypeFlag.initLock) {
            final AbstractFlagsContext phenotypeContext = PhenotypeFlag.phenotypeContext;
            final Context applicationContext = context.getApplicationContext();
            Context context2;
            // Falls back to the passed context when getApplicationContext returns null.
            if ((context2 = applicationContext) == null) {
                context2 = context;
            }
            // Contexts are compared by identity, so calling init again with the same application
            // context keeps the current state and generation.
            if (phenotypeContext == null || phenotypeContext.getContext() != context2) {
                // Resets ContentLoader, PreferenceFlags and FlagRegistry before the new context is
                // installed.
                ContentLoader.reset();
                PreferenceFlags.reset();
                FlagRegistry.reset();
                final Context flagContext = context2;
                // The supplier captures the chosen context and yields StateHolder.forContext for
                // it when called; Wrappers.ensureSerializable wraps it before FlagsContext
                // receives it.
                final Supplier ensureSerializable = Wrappers.ensureSerializable(() -> {
                    new StateHolder();
                    return StateHolder.forContext(flagContext);
                });
                PhenotypeFlag.phenotypeContext = new FlagsContext(context2, ensureSerializable);
                // Bumping the generation after publishing the new context makes every flag resolve
                // against it on its next get.
                PhenotypeFlag.generation.incrementAndGet();
            }
        }
    }

    public abstract T convert(final Object value);

    public final String getKeyName() {
        return this.createFlagName(this.config.prefix);
    }

    public final T get() {
        if (!this.exempt) {
            Checks.checkState(PhenotypeFlag.flagsProvider.isEnabled(this.name), "Attempt to access PhenotypeFlag not via codegen. All new PhenotypeFlags must be accessed through codegen APIs. If you believe you are seeing this error by mistake, you can add your flag to the exemption list located at //java/com/google/android/libraries/phenotype/client/lockdown/flags.textproto. Send the addition CL to ph-reviews@. See go/phenotype-android-codegen for information about generated code. See go/ph-lockdown for more information about this error.");
        }
        // Snapshots the generation once; the value is cached under this snapshot even if another
        // bump lands during resolution, which then forces one more resolve later.
        final int value = PhenotypeFlag.generation.get();
        if (this.cachedGeneration < value) {
            // Double-checked: one thread per flag resolves, and threads that waited on the lock
            // reuse its result when the generation still matches.
            synchronized (this) {
                if (this.cachedGeneration < value) {
                    final AbstractFlagsContext phenotypeContext = PhenotypeFlag.phenotypeContext;
                    Checks.checkState(phenotypeContext != null, "Must call PhenotypeFlag.init() first");
                    // When the debug bypass key in FlagRegistry matches bypassPattern, the
                    // provider and preferences lookup is skipped.
                    final String str = (String) FlagRegistry.forContext(phenotypeContext.getContext()).resolve("gms:phenotype:phenotype_flag:debug_bypass_phenotype");
                    final boolean b = str != null && FlagPatterns.bypassPattern.matcher(str).matches();
                    Object resolvedValue = null;
                    resolveFromSource:
                    {
                        if (!b) {
                            Resolver resolver = null;
                            pickResolver:
                            {
                                // With a source set, the provider is used only if ProviderChecks
                                // reports it available; otherwise there is no resolver and the
                                // lookup falls through.
                                if (this.config.source != null) {
                                    final boolean available = ProviderChecks.isAvailable(phenotypeContext.getContext(), this.config.source);
                                    if (available) {
                                        resolver = ContentLoader.openProvider(phenotypeContext.getContext().getContentResolver(), this.config.source);
                                        break pickResolver;
                                    }
                                    resolver = null;
                                    break pickResolver;
                                }
                                resolver = PreferenceFlags.openPreferences(phenotypeContext.getContext(), null);
                            }
                            if (resolver != null) {
                                // Queries under the prefixed key name; a missing entry falls
                                // through to the FlagRegistry step.
                                final Object resolve = resolver.resolve(this.getKeyName());
                                if (resolve != null) {
                                    resolvedValue = this.convert(resolve);
                                    break resolveFromSource;
                                }
                            }
                            resolvedValue = null;
                            break resolveFromSource;
                        }
                        // Level 3 is Log.DEBUG, so the bypass message is logged only when debug
                        // logging is enabled for this tag.
                        if (Log.isLoggable("PhenotypeFlag", 3)) {
                            final String valueOf = String.valueOf(this.getKeyName());
                            Log.d("PhenotypeFlag", (valueOf.length() != 0) ? "Bypass reading Phenotype values for flag: ".concat(valueOf) : new String("Bypass reading Phenotype values for flag: "));
                        }
                        resolvedValue = null;
                    }
                    if (resolvedValue == null) {
                        // Second source: FlagRegistry under the config key joined with the name;
                        // if that is absent, or convert gives null, the constructor's default is
                        // used.
                        final Object resolve2 = FlagRegistry.forContext(phenotypeContext.getContext()).resolve(this.createFlagName(this.config.key));
                        resolvedValue = null;
                        if (resolve2 != null) {
                            resolvedValue = this.convert(resolve2);
                        }
                        if (resolvedValue == null) {
                            resolvedValue = this.defaultValue;
                        }
                    }
                    final Optional<FileOverrides> overrides = (Optional<FileOverrides>) phenotypeContext.getHermeticFileOverrides().get();
                    // When hermetic overrides exist they replace whatever was resolved above: a
                    // matching entry is converted, and a missing one resets to the default even if
                    // a provider value was found.
                    if (overrides.isPresent()) {
                        final FileOverrides flagOverride = overrides.get();
                        final FlagFactory config = this.config;
                        final String lookup = flagOverride.lookup(config.source, null, config.prefix, this.name);
                        if (lookup == null) {
                            resolvedValue = this.defaultValue;
                        } else {
                            resolvedValue = this.convert(lookup);
                        }
                    }
                    // cachedValue is written before cachedGeneration, so the unlocked fast path
                    // never pairs a new generation with an old value.
                    this.cachedValue = (T) resolvedValue;
                    this.cachedGeneration = value;
                }
            }
        }
        return this.cachedValue;
    }
}
