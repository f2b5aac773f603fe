package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.map.events.CameraUpdateFactory;
import app.map.events.GoogleMapImpl;
import app.map.events.MapReadyCallback;
import app.wrapper.ObjectWrapper;

import map.delegate.GoogleMapDelegate;
import map.delegate.MapCreator;
import map.delegate.MapFragmentDelegate;
import map.delegate.OnMapReadyCallbackStub;
import map.renderer.MapRenderer;

import maps.BitmapDescriptorFactory;
import maps.RemoteCallException;

/**
 * The map fragment the main layout holds under R.id.map. It shows the renderer's view and hands
 * the map to getMapAsync callers as a GoogleMapImpl.
 */
public class SupportMapFragment extends Fragment {
    public MapFragmentDelegate delegate;

    /**
     * Loads the renderer once and first sets up the camera-update and bitmap factories, as the
     * maps initializer does, so callbacks can use them.
     */
    public final MapFragmentDelegate getDelegate() {
        if (delegate == null) {
            try {
                MapCreator creator = MapRenderer.getCreator(requireContext());
                CameraUpdateFactory.initialize(creator.getCameraUpdateFactoryDelegate());
                BitmapDescriptorFactory.initialize(creator.getBitmapDescriptorFactory());
                delegate = creator.newMapFragmentDelegate(ObjectWrapper.wrap(requireActivity()));
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        }
        return delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return (View) ObjectWrapper.unwrap(getDelegate().onCreateView(ObjectWrapper.wrap(inflater),
                    ObjectWrapper.wrap(container), savedInstanceState));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The callback runs later on the main thread, never during this call.
     */
    public void getMapAsync(final MapReadyCallback callback) {
        try {
            getDelegate().getMapAsync(new OnMapReadyCallbackStub() {
                @Override
                public void onMapReady(GoogleMapDelegate googleMapDelegate) {
                    callback.onMapReady(new GoogleMapImpl(googleMapDelegate));
                }
            });
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
