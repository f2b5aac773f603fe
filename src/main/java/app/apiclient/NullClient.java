/*
 * Abstract ErrorResolutionFragment whose constructor always passes null to its superclass.
 */
package app.apiclient;

public abstract class NullClient extends ErrorResolutionFragment {
    
    protected NullClient() {
        super(null);
    }
}
