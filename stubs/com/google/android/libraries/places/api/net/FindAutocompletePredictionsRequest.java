/*
 * Keeps query and filter in public fields, where the Places SDK gives getters; its builder also
 * sets a session token.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.TypeFilter;

/** Stand-in for the Places SDK's suggestion search: the typed text and the kind of result. */
public class FindAutocompletePredictionsRequest {
    public final String query;
    public final TypeFilter typeFilter;

    FindAutocompletePredictionsRequest(String query, TypeFilter typeFilter) {
        this.query = query;
        this.typeFilter = typeFilter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String query;
        private TypeFilter typeFilter;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, typeFilter);
        }
    }
}
