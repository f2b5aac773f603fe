package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;

/**
 * Stand-in for the Places SDK's client (Google's place search service can't be reached here). It
 * answers from what a test or run puts in it: a search gives the suggestions whose main or
 * secondary text contains the query (ignoring case); a lookup gives the place put under the id,
 * or fails for an unknown id. Listeners run on the main looper.
 */
public class PlacesClient {
    public final List<AutocompletePrediction> predictions = new CopyOnWriteArrayList<>();
    public final Map<String, Place> places = new ConcurrentHashMap<>();

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.query == null ? "" : request.query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        for (AutocompletePrediction prediction : predictions) {
            if (prediction.getPrimaryText(null).toString().toLowerCase(Locale.ROOT).contains(query)
                    || prediction.getSecondaryText(null).toString().toLowerCase(Locale.ROOT).contains(query)) {
                found.add(prediction);
            }
        }
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        source.setResult(new FindAutocompletePredictionsResponse(found));
        return source.getTask();
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
        Place place = places.get(request.placeId);
        if (place != null) {
            source.setResult(new FetchPlaceResponse(place));
        } else {
            source.setException(new IllegalArgumentException("No place with id " + request.placeId));
        }
        return source.getTask();
    }
}
