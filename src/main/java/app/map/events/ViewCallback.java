/*
 * Declares a callback that receives a DelegateHolder through onViewReady.
 */
package app.map.events;

public interface ViewCallback {
    void onViewReady(DelegateHolder createDelegate);
}
