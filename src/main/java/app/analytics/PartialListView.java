/*
 * Indexed accessor over a backing ImmutableList; the size comes from that list, and getItem reads
 * it at the same index.
 */
package app.analytics;

public final class PartialListView<E> extends AbstractIndexedList<E>
{

	public final ImmutableList<E> backingList;

	public PartialListView(ImmutableList<E> backingList, int i)
	{
		super(backingList.size(), i);
		this.backingList = backingList;
	}

	@Override
	public final E getItem(int i)
	{
		return backingList.get(i);
	}
}
