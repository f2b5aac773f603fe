/*
 * Optional variant that always holds a value: isPresent is true, get returns the stored reference,
 * and equality, hashing and text delegate to that reference.
 */
package app.analytics;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class PresentOptional<T> extends Optional<T>
{

	public final T reference;

	public PresentOptional(T reference)
	{
		this.reference = reference;
	}

	@Override
	public final boolean isPresent()
	{
		return true;
	}

	@Override
	public final T get()
	{
		return reference;
	}

	@Override
	public final boolean equals(@NullableDecl
						  Object object)
	{
		if (object instanceof PresentOptional)
		{
			PresentOptional presentOptional = (PresentOptional)object;
			// Equal only to another PresentOptional with an equal reference; any other object is
			// unequal.
			return reference.equals(presentOptional.reference);
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		return 1502476572 + reference.hashCode();
	}

	@Override
	public final String toString()
	{
		String str = String.valueOf(reference);
        // Capacity adds 13 for the wrapper text; for example, reference "a" prints as
        // Optional.of(a).
        return new StringBuilder(str.length() + 13).append("Optional.of(").append(str).append(")").toString();
	}
}
