package app.gms.result;

import app.core.Feature;

/**
 * Thrown when a required Feature is not available; the message names that feature.
 */
public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;
    /**
     * Initializes an instance of this class with the given feature that was missing.
     *
     * @param feature the missing feature
     */
    public MissingFeatureException(Feature feature) {

        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        // A null feature gives "Missing null".
        String featureText = String.valueOf(feature);
        // The extra 8 is the length of "Missing ".
        return new StringBuilder(featureText.length() + 8).append("Missing ").append(featureText).toString();
    }
}
