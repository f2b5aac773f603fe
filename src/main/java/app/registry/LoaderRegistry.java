/*
 * Registers decoders in named buckets. Queries walk the buckets in the order held in keys, then
 * each bucket's entries in registration order. getEntries fills keys and loaderMap together, but
 * reorder rewrites only keys, so lookups skip keys that have no bucket.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.imageload.ResourceDecoder;

public class LoaderRegistry {
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<LoaderEntry<?,?>>> loaderMap = new HashMap<>();


    public synchronized <T, R> void register(String key, ResourceDecoder<T, R> loader, Class<T> inputType,
                                              Class<R> outputType) {
         getEntries(key).add( new LoaderEntry<>(inputType,outputType,loader));
    }

    /**
     * Also serves as the write path: an unknown key is appended to the order and given an empty
     * bucket, so even a call that adds nothing leaves the key registered.
     */
    public final synchronized List<LoaderEntry<?,?>> getEntries(String key){
        if(!keys.contains(key)){
            keys.add( key);
        }

        List<LoaderEntry<?, ?>> entries = loaderMap.get(key);
        if(entries == null){
            entries = new ArrayList<>();

            loaderMap.put( key, entries);
        }
        return entries;
    }



    /**
     * Collects each decoder whose input type accepts inputClass and whose output type fits
     * outputClass; for example, an entry from Object to String matches a request for Integer to
     * CharSequence.
     */
    public synchronized <T, R> List<ResourceDecoder<T, R>> getLoaders(Class<T> inputClass,
            Class<R> outputClass) {
        List<ResourceDecoder<T, R>> loaders = new ArrayList<>();
        for (String key : keys) {
            List<LoaderEntry<?,?>> loadEntries = loaderMap.get(key);
            // Null when reorder named a key that was never registered.
            if(loadEntries==null){
                continue;
            }
            for ( LoaderEntry<?,?> entry: loadEntries ) {
                if (entry.handles(inputClass, outputClass)) {
                    @SuppressWarnings("unchecked")
                    LoaderEntry<T,R> loaderEntry = (LoaderEntry<T,R>)entry;
                    loaders.add(loaderEntry.loader);
                }
            }
        }

        return loaders;
    }


    /**
     * Same walk as getLoaders, but returns each matching entry's output type, so two entries
     * sharing an output class list that class twice.
     */
    public synchronized <T, R> List<Class<R>> getOutputTypes(Class<T> modelClass,
            Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses =  new ArrayList<>();
        for (String key : keys) {
            List<LoaderEntry<?,?>> loadEntries = loaderMap.get(key);
            if(loadEntries==null){
                continue;
            }
            for ( LoaderEntry<?,?> entry: loadEntries ) {
                if (entry.handles(modelClass, transcodeClass)) {
                    @SuppressWarnings("unchecked")
                    LoaderEntry<T,R> loaderEntry = (LoaderEntry<T,R>)entry;
                    transcodeClasses.add(loaderEntry.outputType);
                }
            }

        }

        return transcodeClasses;
    }


    /**
     * Puts newOrder first and keeps the remaining old keys after it in their old order, so keys
     * [a, b, c] with newOrder [c, x] become [c, x, a, b]. A key repeated in newOrder stays
     * repeated, and its bucket is then walked twice.
     */
    public synchronized void reorder(List<String> newOrder) {

        List<String> oldOrder = new ArrayList<>(keys);
        keys.clear();
        keys.addAll(newOrder);

        for (String key : oldOrder) {
            if (!newOrder.contains(key)) {
                keys.add(key);
            }
        }
    }

    public static class LoaderEntry<T, R> {


        public final Class<T> inputType;
        public final Class<R> outputType;
        public final ResourceDecoder<T, R> loader;

        public LoaderEntry(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> loader) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.loader = loader;
        }

        public boolean handles(Class<?> inputModelType, Class<?> outType) {
            return inputType.isAssignableFrom(inputModelType)
                    && outType.isAssignableFrom(outputType);
        }
    }
}
