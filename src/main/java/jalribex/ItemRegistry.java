/*
 * Maps int slot ids to Items. add reserves a free slot holding an empty placeholder, which put can
 * later replace. get, add, put and remove each hold the instance lock while touching slots.
 */
package jalribex;

import android.util.SparseArray;

public class ItemRegistry {

    public SparseArray<Item> slots = new SparseArray<>();

    public Item get(int id) {
        synchronized (this) {
            return slots.get(id);
        }
    }

    public int add() {
        synchronized (this) {
            final int slot = nextFreeSlot();
            slots.put(slot, Item.empty());
            return slot;
        }
    }

    public void put(int id, Item item) {
        synchronized (this) {
            slots.put(id, item);
        }
    }

    /**
     * Remove item from registry
     *
     * @param id the resource id
     */
    public void remove(int id) {
        synchronized (this) {
            slots.remove(id);
        }
    }

    /**
     * Scans ids 1600 to 1649. When all fifty are taken, it logs, clears every entry and recurses,
     * and the recursive call then returns 1600.
     */
    public final int nextFreeSlot() {
        for (int i = 1600; i < 1650; i++) {
            if (slots.get(i) == null) {
                return i;
            }
        }
        zendesk.belvedere.j_2.do__2("Jalribex", "No slot free. Clearing registry.");
        slots.clear();
        return nextFreeSlot();
    }

}
