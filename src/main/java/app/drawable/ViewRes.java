/*
 * Re-exports three generated view ids under local names for use elsewhere in the app.
 */
package app.drawable;

import com.sharingos.guyoyo.R;

public final class ViewRes {

    public static final int viewOne = R.id.sample_one;
    public static final int viewTwo = R.id.sample_two;
    public static final int viewThree = R.id.sample_three;

}
