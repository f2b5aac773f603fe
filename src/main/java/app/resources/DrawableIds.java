/*
 * Holds int constants for drawables: five literal values plus wearActionIcon, which is taken from
 * the R class.
 */
package app.resources;

import com.sharingos.guyoyo.R;

public final class DrawableIds {
  public static final int firstId = 2131230864;

  public static final int secondId = 2131230870;

  public static final int thirdId = 2131230865;

  public static final int fourthId = 2131230874;

  public static final int fifthId = 2131230879;

  public static final int wearActionIcon = R.drawable.wear_action_icon;
}
