/*
 * Holds the per-filter results collected for one app and turns them into a ConsentSettings proto.
 * update takes an AudienceFilter and writes its values into the slot named by its filter index:
 * two bit sets for the boolean fields, a map that keeps the largest timestamp, and a map of value
 * lists. toProto packs the bit sets as longs, the timestamps as ProtoValue entries and the sorted
 * lists as ProtoFilterResult entries. The first constructor starts empty and enabled; the second
 * seeds state from earlier data and starts disabled.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.analytics.ConsentSettings;
import app.analytics.EventBundleMessage;
import app.analytics.FeatureGate;
import app.analytics.ProtoFilterResult;
import app.analytics.ProtoValue;
import androidx.collection.ArrayMap;

public final class FilterState {
    public final Session owner;

    public String appId;
    public boolean enabled;
    public EventBundleMessage filterProto;
    public BitSet eventFlags;
    public BitSet propertyFlags;
    public Map<Integer, Long> timestamps;
    public Map<Integer, List<Long>> listValues;

    public FilterState(Session owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        enabled = true;
        eventFlags = new BitSet();
        propertyFlags = new BitSet();
        timestamps = new ArrayMap<>();
        listValues = new ArrayMap<>();
    }

    /**
     * Each entry of pointValuesIdx becomes a one-element list. The timestamps map is stored as
     * passed, so if it is null, toProto adds an empty list of events.
     */
    public FilterState(Session owner, String appId, EventBundleMessage filterProto, BitSet eventFlags, BitSet propertyFlags, Map addressesIdx, Map pointValuesIdx) {
        this.owner = owner;
        this.appId = appId;
        this.eventFlags = eventFlags;
        this.propertyFlags = propertyFlags;
        this.timestamps = addressesIdx;
        this.listValues = new ArrayMap<>();
        if(pointValuesIdx != null) {
            Iterator valitor = pointValuesIdx.keySet().iterator();
            while(valitor.hasNext()) {
                Integer key = (Integer) valitor.next();
                List<Long> values = new ArrayList<>();
                values.add((Long) pointValuesIdx.get(key));
                this.listValues.put(key, values);

            }

        }
        enabled = false;
        this.filterProto = filterProto;
    }

    public static BitSet getEventFlags(FilterState filterState) {
        return filterState.eventFlags;
    }

    public final void update(AudienceFilter filter) {
        Long long2;
        int filterIndex = filter.getFilterIndex();

        // booleanValue goes to propertyFlags and negated goes to eventFlags; a null value leaves
        // that bit unchanged.
        if(filter.booleanValue != null) {
            propertyFlags.set(filterIndex, filter.booleanValue.booleanValue());
        }

        if(filter.negated != null) {
            eventFlags.set(filterIndex, filter.negated.booleanValue());
        }

        if(filter.doubleValue != null) {
            long2 = timestamps.get(filterIndex);
            // Both numeric values are divided by 1000 with truncation before they are stored, so
            // 4599 becomes 4.
            long value = filter.doubleValue.longValue() / 1000L;
            // Only a larger value replaces the stored one; e.g. a stored 5 and a new 3 keep 5.
            if(long2 == null || value > long2.longValue()) {
                timestamps.put(filterIndex, value);
            }
        }

        if(filter.longValue != null) {
            List<Long> values = listValues.get(filterIndex);
            if(values == null) {
                values = new ArrayList<>();
                listValues.put(filterIndex, values);
            }

            // The list is cleared before adding when the filter reports enabled, or, with the
            // dedupe flag on, when it reports negated, so it then holds only the new value.
            if(filter.isEnabled()) {
                values.clear();
            }

            if(FeatureGate.isEnabled() && owner.getConfig().isFeatureEnabledForApp(appId, ExperimentFlags.DEDUPLICATE_LIST_VALUES) && filter.isNegated()) {
                values.clear();
            }

            // With the dedupe flag on, a value already in the list is not added again; otherwise
            // every value is appended, duplicates included.
            if(FeatureGate.isEnabled() && owner.getConfig().isFeatureEnabledForApp(appId, ExperimentFlags.DEDUPLICATE_LIST_VALUES)) {
                long value = filter.longValue.longValue() / 1000L;
                if(!values.contains(Long.valueOf(value))) {
                    values.add(Long.valueOf(value));
                    return;
                }
            } else {
                values.add(Long.valueOf(filter.longValue.longValue() / 1000L));
            }
        }
    }

    public final ConsentSettings toProto(int filterLevel) {
        ConsentSettings.Builder builder = ConsentSettings.newBuilder();
        // filterLevel is copied into the proto as is; filterProto is set as the secondary message
        // only when it is present.
        builder.setLevel(filterLevel);
        builder.setEnabled(enabled);

        if(filterProto != null) {
            builder.setSecondary(filterProto);
        }

        EventBundleMessage.Builder fooBuilder = EventBundleMessage.newBuilder().addAllLongValues(ProtoUtils.bitSetToLongs(eventFlags)).addAllExtraLongValues(ProtoUtils.bitSetToLongs(propertyFlags));

        List listFilterResults;
        if(timestamps == null) {
            listFilterResults = Collections.emptyList();
        } else {
            listFilterResults = new ArrayList(timestamps.size());
            for(Integer filterIdx : timestamps.keySet()) {
                listFilterResults.add((ProtoValue) ProtoValue.newBuilder().setIndex(filterIdx.intValue()).setTimestamp(timestamps.get(filterIdx).longValue()).build());
            }

        }
        fooBuilder.addAllEvents(listFilterResults);

        List listFilterResultss;
        if(listValues == null) {
            listFilterResultss = Collections.emptyList();
        } else {
            listFilterResultss = new ArrayList(listValues.size());
            for(Integer intt : listValues.keySet()) {
                ProtoFilterResult.Builder filterBuilder = ProtoFilterResult.newBuilder().setIndex(intt.intValue());
                List list = listValues.get(intt);
                if(list != null) {
                    // The stored lists are sorted in place, so toProto also changes the order kept
                    // in listValues.
                    Collections.sort(list);
                    filterBuilder.addAllValues(list);
                }
                listFilterResultss.add((ProtoFilterResult) filterBuilder.build());
            }

        }
        fooBuilder.addAllBundles(listFilterResultss);

        builder.setPrimary(fooBuilder);
        return (ConsentSettings) builder.build();
    }
}
