/*
 * Folds values into one hash in call order. Starting from 1, each append sets hash to PRIME times
 * hash plus the value's hash, where null gives 0, true gives 1 and false gives 0. Int overflow
 * wraps silently. For example, append(null) gives 31*1+0 = 31, and a following appendBoolean(true)
 * gives 31*31+1 = 962.
 */
package app.signin;

public class HashCodeBuilder {

    public static int PRIME = 31;

    public int hash;

    public HashCodeBuilder() {
        this.hash = 1;
    }

    public HashCodeBuilder append(Object object) {
        int hash = (object == null) ? 0 : object.hashCode();
        this.hash = (PRIME * this.hash) + hash;
        return this;
    }

    public final HashCodeBuilder appendBoolean(boolean value) {
        int hash = (value ? 1 : 0);
        this.hash = (PRIME * this.hash) + hash;
        return this;
    }

    public int getHashCode() {
        return hash;
    }

}
