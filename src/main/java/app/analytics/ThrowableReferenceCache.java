/*
 * Maps throwables, held through references registered on a queue, to per-throwable lists. Each
 * lookup first purges entries whose reference has been enqueued.
 */
package app.analytics;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableReferenceCache
{

	public final ConcurrentHashMap<ThrowableReference, List<Throwable>> throwableMap = new ConcurrentHashMap(16, 0.75f, 10);
	public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue();

	public final List<Throwable> getOrCreateSuppressionList(Throwable throwable, boolean flag)
	{
		Reference reference;
		// Drains enqueued references first so stale keys do not accumulate in the map.
		for (reference = referenceQueue.poll(); reference != null; reference = referenceQueue.poll())
		{
			throwableMap.remove(reference);
		}

		List<Throwable> list = throwableMap.get(new ThrowableReference(throwable, null));
		if (list != null) {
		    return list;
        }

		Vector<Throwable> vector = new Vector<>(2);
		// putIfAbsent settles races: if another thread inserted first, its list is returned and
		// this new one is dropped.
		List<Throwable> previous = throwableMap.putIfAbsent(new ThrowableReference(throwable, referenceQueue), vector);
		if (previous == null) {
		    previous = vector;
        }

		return previous;
	}
}
