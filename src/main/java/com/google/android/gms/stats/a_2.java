/*
 * Wraps a PowerManager.WakeLock with per-tag acquire counts, acquire and release logging through
 * WakeLockLogger, optional WorkSource attribution, and timed release scheduled on one executor
 * shared by all instances. do__2 acquires and may schedule a ReleaseTask, if__2 undoes one acquire
 * and releases the platform lock through case_, and for_ switches reference counting on both the
 * platform lock and the bookkeeping. this_ and break_ are only changed while holding do__2.
 */
package com.google.android.gms.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import account.service.Preconditions;

import tracking.WakeLockIds;
import tracking.WakeLockLogger;

import wakelock.ReleaseTask;
import wakelock.WakeLockSetup;

import app.util2.StringUtils;
import support.EventParams;

import app.os.ExecutorFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class a_2 {
    public static ScheduledExecutorService class_;
    public final Context else_;
    /**
     * Set to null by the constructor, so new_(null) yields a null tag and all counts in this_
     * share that one key.
     */
    public final String case_;
    /**
     * Number of logged acquisitions not yet logged as released.
     */
    public int break_;
    public final String try_;
    public final PowerManager.WakeLock if__2;
    public final int new_;
    public WorkSource for_;
    public final Object do__2 = this;
    /**
     * Mirrors the platform lock's reference counting, set through for_; true by default.
     */
    public boolean goto_ = true;
    /**
     * Maps each tag to a one-element count array that is changed in place, so no re-put is needed.
     */
    public final Map<String, Integer[]> this_ = new HashMap<>();
    /**
     * Acquire calls minus release calls, kept outside the lock; going negative only logs an error.
     */
    public AtomicInteger catch_;

    static {
        new WakeLockSetup();
    }

    public a_2(Context context, int wakeLockType, String wakeLockName) {
        this(context, wakeLockType, wakeLockName, null, context == null ? null : context.getPackageName());
    }

    public a_2(Context context, int wakeLockType, String wakeLockName, String str, String packageName) {
        this(context, wakeLockType, wakeLockName, null, packageName, null);
    }

    @SuppressLint({"UnwrappedWakeLock"})
    public a_2(Context context, int wakeLockType, String wakeLockName, String str, String packageName, String secondaryName) {
        Collections.synchronizedSet(new HashSet<>());
        this.catch_ = new AtomicInteger(0);
        Preconditions.checkNotNullWithMessage(context, "WakeLock: context must not be null");
        Preconditions.checkNotEmptyWithMessage(wakeLockName, "WakeLock: wakeLockName must not be empty");
        this.new_ = wakeLockType;
        this.case_ = null;
        this.else_ = context.getApplicationContext();
        if (!"com.google.android.gms".equals(context.getPackageName())) {
            String valueOf = String.valueOf(wakeLockName);
            // Outside the com.google.android.gms package the logged name gets a prefix, so "sync"
            // becomes "*gcore*:sync".
            this.try_ = valueOf.length() != 0 ? "*gcore*:".concat(valueOf) : new String("*gcore*:");
        } else {
            this.try_ = wakeLockName;
        }
        this.if__2 = ((PowerManager) context.getSystemService("power")).newWakeLock(wakeLockType, wakeLockName);
        if (EventParams.isWorkSourceSupported(context)) {
            // A blank packageName falls back to the caller's own package for attribution.
            WorkSource source = EventParams.createWorkSource(context, StringUtils.isNullOrBlank(packageName) ? context.getPackageName() : packageName);
            this.for_ = source;
            if (source != null && EventParams.isWorkSourceSupported(this.else_)) {
                WorkSource workSource = this.for_;
                if (workSource != null) {
                    workSource.add(source);
                } else {
                    workSource = source != null ? source : null;
                    this.for_ = workSource;
                }
                try {
                    this.if__2.setWorkSource(workSource);
                } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                    Log.wtf("WakeLock", e.toString());
                }
            }
        }
        // The first instance creates the shared scheduler; later ones reuse it.
        if (class_ == null) {
            class_ = ExecutorFactory.getInstance().newScheduledExecutor();
        }
    }

    /**
     * Releases the platform lock directly, leaving the tag counts and logs untouched; the int
     * argument is not used.
     */
    public static void else_(a_2 wakeLock, int i) {
        wakeLock.case_(0);
    }

    public final String new_(String str) {
        // Returns str only when reference counted and str is non-empty; "x" gives "x", while "" or
        // non-counted mode gives case_.
        return this.goto_ ? TextUtils.isEmpty(str) ? this.case_ : str : this.case_;
    }

    public void do__2(long timeout) {
        this.catch_.incrementAndGet();
        String tag = new_(null);
        synchronized (this.do__2) {
            // If the platform lock was released outside this bookkeeping, such as through else_,
            // stale counts are cleared so that this acquire is logged as a fresh one.
            if ((!this.this_.isEmpty() || this.break_ > 0) && !this.if__2.isHeld()) {
                this.this_.clear();
                this.break_ = 0;
            }
            if (this.goto_) {
                Integer[] numArr = this.this_.get(tag);
                if (numArr == null) {
                    this.this_.put(tag, new Integer[]{1});
                    // Only the first acquire of a tag is logged; repeats just raise its count.
                    WakeLockLogger.getInstance().logAcquire(this.else_, WakeLockIds.idFor(this.if__2, tag), 7, this.try_, tag, null, this.new_, try_(), timeout);
                    this.break_++;
                } else {
                    numArr[0] = Integer.valueOf(numArr[0].intValue() + 1);
                }
            }
            // Without reference counting, one log entry stands for all acquires while break_ is
            // zero.
            if (!this.goto_ && this.break_ == 0) {
                WakeLockLogger.getInstance().logAcquire(this.else_, WakeLockIds.idFor(this.if__2, tag), 7, this.try_, tag, null, this.new_, try_(), timeout);
                this.break_++;
            }
        }
        this.if__2.acquire();
        // A non-positive timeout keeps the lock until an explicit release; otherwise a ReleaseTask
        // runs after timeout milliseconds.
        if (timeout <= 0) {
            return;
        }
        class_.schedule(new ReleaseTask(this), timeout, TimeUnit.MILLISECONDS);
    }

    public void for_(boolean refCounted) {
        this.if__2.setReferenceCounted(refCounted);
        this.goto_ = refCounted;
    }

    public void if__2() {
        if (this.catch_.decrementAndGet() < 0) {
            Log.e("WakeLock", String.valueOf(this.try_).concat(" release without a matched acquire!"));
        }
        String tag = new_(null);
        synchronized (this.do__2) {
            if (this.goto_) {
                Integer[] numArr = this.this_.get(tag);
                boolean z = true;
                if (numArr != null) {
                    // Only the release that brings a tag's count from 1 to zero is logged; a
                    // missing tag logs nothing.
                    if (numArr[0].intValue() == 1) {
                        this.this_.remove(tag);
                    } else {
                        numArr[0] = Integer.valueOf(numArr[0].intValue() - 1);
                        z = false;
                    }
                } else {
                    z = false;
                }
                if (z) {
                    WakeLockLogger.getInstance().logRelease(this.else_, WakeLockIds.idFor(this.if__2, tag), 8, this.try_, tag, null, this.new_, try_());
                    this.break_--;
                }
            }
            if (!this.goto_ && this.break_ == 1) {
                WakeLockLogger.getInstance().logRelease(this.else_, WakeLockIds.idFor(this.if__2, tag), 8, this.try_, tag, null, this.new_, try_());
                this.break_--;
            }
        }
        // The platform lock is released once per call, after the bookkeeping.
        case_(0);
    }

    public final void case_(int timeout) {
        if (this.if__2.isHeld()) {
            try {
                this.if__2.release();
            } catch (RuntimeException e) {
                // Only an exception of exactly RuntimeException is treated as an earlier release
                // and logged; subclasses are rethrown.
                if (!e.getClass().equals(RuntimeException.class)) {
                    throw e;
                }
                Log.e("WakeLock", String.valueOf(this.try_).concat(" was already released!"), e);
            }
            this.if__2.isHeld();
        }
    }

    public final List<String> try_() {
        // Package names from the WorkSource, passed to each log entry; for_ stays null when
        // WorkSource is unsupported.
        return EventParams.getPackageNames(this.for_);
    }
}
