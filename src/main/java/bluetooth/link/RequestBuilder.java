/*
 * Collects connection settings (address, key, UUID profile and Fetcher adapter) for a subclass's
 * build to turn into a T. The chained with-methods reject null and return this same builder.
 */
package bluetooth.link;

import app.bleprofile.BleUuidProvider;
import app.call.Fetcher;

import util.Checks;

public abstract class RequestBuilder<T> {

    public String address;
    public String key;
    public BleUuidProvider profile;
    public Fetcher adapter;

    /**
     * validateType and validateKey only reject null and store nothing, so they leave the builder
     * unchanged.
     */
    public final RequestBuilder<T> validateType(String type) {
        Checks.checkNotNull(type, "type");
        return this;
    }

    public final RequestBuilder<T> validateKey(String key) {
        Checks.checkNotNull(key, "key");
        return this;
    }

    public abstract T build();

    public final RequestBuilder<T> withAddress(String address) {
        Checks.checkNotNull(address, "address");
        this.address = address;
        return this;
    }

    public final String getAddress() {
        return address;
    }

    public final RequestBuilder<T> withKey(String key) {
        Checks.checkNotNull(key, "key");
        this.key = key;
        return this;
    }

    /**
     * Fields start out null, so every getter returns null until its setter has run.
     */
    public final String getKey() {
        return key;
    }

    /**
     * Unlike withKey, this setter accepts null and returns nothing.
     */
    public final void setKey(String key) {
        this.key = key;
    }

    public final RequestBuilder<T> withProfile(BleUuidProvider profile) {
        Checks.checkNotNull(profile, "profile");
        this.profile = profile;
        return this;
    }

    public final BleUuidProvider getProfile() {
        return profile;
    }

    public final RequestBuilder<T> withAdapter(Fetcher adapter) {
        Checks.checkNotNull(adapter, "adapter");
        this.adapter = adapter;
        return this;
    }

    public final Fetcher getAdapter() {
        return adapter;
    }
}
