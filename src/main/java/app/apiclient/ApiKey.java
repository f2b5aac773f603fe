/*
 * Identifies an API, optionally paired with its options, for use as a map key. Keys built without
 * options hash by identity and equal only themselves, because equals rejects any key that lacks
 * options. Keys built with options compare api and options by value and hash from both.
 */
package app.apiclient;

import com.google.android.gms.common.api.a_2;

import account.service.ObjectHelper;

public final class ApiKey<O extends a_2.d_2> {

    public final boolean hasNoOptions;
    public final a_2<O> api;
    public final O options;
    public final int hashValue;

    public ApiKey(a_2<O> api) {
        this.hasNoOptions = true;
        this.api = api;
        this.options = null;
        // An identity hash keeps hashCode consistent with equals, which treats an options-less key
        // as equal only to itself, even against another key for the same api.
        this.hashValue = System.identityHashCode(this);
    }

    public ApiKey(a_2<O> api, O options) {
        this.hasNoOptions = false;
        this.api = api;
        this.options = options;
        this.hashValue = ObjectHelper.hash(api, options);
    }

    public final String getApiName() {
        return api.if__2();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> apiKey = (ApiKey<?>) object;
        return !this.hasNoOptions && !apiKey.hasNoOptions && ObjectHelper.equal(this.api, apiKey.api) && ObjectHelper.equal(this.options, apiKey.options);
    }

    @Override
    public final int hashCode() {
        return this.hashValue;
    }

    public static <O extends a_2.d_2> ApiKey<O> forApi(a_2<O> api) {
        return new ApiKey<>(api);
    }

    public static <O extends a_2.d_2> ApiKey<O> forApiAndOptions(a_2<O> api, O options) {
        return new ApiKey<>(api, options);
    }
}
