/*
 * Holds a MapViewDelegate, checked non-null with the message "delegate", as the value that
 * ViewCallback.onViewReady receives.
 */
package app.map.events;

import account.service.Preconditions;

import map.delegate.MapViewDelegate;

public class DelegateHolder {
    public final MapViewDelegate delegate;

    public DelegateHolder(MapViewDelegate delegate) {
        this.delegate = Preconditions.checkNotNullWithMessage(delegate, "delegate");
    }
}
