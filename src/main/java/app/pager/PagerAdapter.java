package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * The pager adapter, which provides the pages to the view pager widget.
 */
public abstract class PagerAdapter {
	 
	/** 
	 * dataset observable of the adapter
	 */
	public final DataSetObservable mObservable = new DataSetObservable();

	/** Deprecated, use startUpdate(ViewGroup). */
	@Deprecated
	public void startUpdate(View container) {}  

	/**
	 * Forwards to the deprecated View overload, so a subclass that overrides either signature
	 * still gets called.
	 */
	public void startUpdate(ViewGroup container) {
		startUpdate((View) container);
	}
	
	/**
	 * Creates the page for the given position.
	 *
	 * @param container 
	 * @param position 
	 * @return 
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		// Falls through to instantiatePage, which throws unless overridden, so a subclass must
		// override one of the two.
		return instantiatePage(container, position);
	}

  	/** Deprecated, use instantiateItem(ViewGroup, int). */
	@Deprecated
	public Object instantiatePage(View container, int position) {
		throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
	}

	 
	/**
	 * Removes the page for the given position.
	 *
	 * @param container 
	 * @param position 
	 * @param object */	
	public void  destroyItem(ViewGroup container, int position, Object object) {
		// Falls through to destroyPage, which throws unless overridden, so one of the two must be
		// overridden.
		destroyPage(container, position, object);
	}
	
	/** Deprecated, use destroyItem(ViewGroup, int, Object). */
	@Deprecated
	public void destroyPage(View container, int position, Object object) {
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}

	/** Deprecated, use setPrimaryItem(ViewGroup, int, Object). */
	@Deprecated
	public void setPrimaryPage(View container, int position, Object object) {}

	/**
	 * @param container
	 * @param position
	 * @param object
	 */
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Forwards to the deprecated overload, which does nothing by default.
		setPrimaryPage(container, position, object);
	}
	
	
	
	/** Deprecated, use finishUpdate(ViewGroup). */
	@Deprecated
	public void finishUpdate(View container){	}

	public void finishUpdate(ViewGroup container) {
		finishUpdate((View) container);
	}
	
	public abstract int getCount();

	
	/**
	 * Determines whether a page Item is associated with a object key
	 **/
	public abstract boolean isViewFromObject(View page, Object object); 

	/** Returns the position of the given item; -1 by default.
	 * */
	public int getItemPosition(Object object)  {
		// Every object gets -1 unless a subclass overrides this.
		return -1;
	}

	
	/** Restores and saves the adapter state. */
	public void restoreState(Parcelable state, ClassLoader loader) {}
	
	public Parcelable saveState() {
		// Null by default: this adapter has no state of its own to save.
		return null;
	}

	/** Returns the page title; null by default.
	 */
	public CharSequence getPageTitle(int position) {
		return null;
	}

	
	/* Width of a page as a fraction; 1 by default */
	public float getPageWidth(int position) {
		// 1 means each page takes the full width unless overridden.
		return 1.f;
	}
	 
	/**
	 * Only synchronizes on the adapter; does nothing else.
	 */
	public void  attachObserver(DataSetObserver observer) {
	       synchronized(this) {
	      }
	}
	 

	 
	/**
	 * Register an observer to receive callbacks related to the adapter's data.
	 * 
	 * @param observer
	 *            The {@link android.database.DataSetObserver} which will receive
	 *            callbacks.
	 */
	public void registerObserver(DataSetObserver observer) {
		// DataSetObservable throws IllegalArgumentException for a null observer and
		// IllegalStateException if it is already registered.
		mObservable.registerObserver(observer);
	}
	/**
	 * Unregister an observer from callbacks related to the adapter's data.
	 * 
	 * @param observer
	 *            The {@link android.database.DataSetObserver} which will be
	 *            unregistered.
	 *            
	 */
	public void unregisterObserver(DataSetObserver observer) {
		// Throws IllegalArgumentException for null and IllegalStateException if the observer was
		// never registered.
		mObservable.unregisterObserver(observer);
	}
	 

	  
	
	
}
