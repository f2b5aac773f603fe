/*
 * Keeps RectF bounds by string id in a mutable map that getRects returns directly. putRect reuses
 * any RectF already stored for the id and overwrites its four edges, so references that callers
 * already hold see the new bounds.
 */
package app.geometry;

import android.graphics.RectF;

import java.util.HashMap;
import java.util.Map;

public class RectCache {
  public Map<String, RectF> rects = new HashMap<>();

  public Map<String, RectF> getRects() {
    return rects;
  }

  public void removeRect(String id) {
    rects.remove(id);
  }

  public void putRect(String id, float left, float top, float right, float bottom) {
    RectF rectF = (rects.containsKey(id)) ? rects.get(id) : new RectF();
    rectF.left = left;
    rectF.top = top;
    rectF.right = right;
    rectF.bottom = bottom;
    rects.put(id, rectF);
  }
}
