/*
 * Holds one UIElements entry per registered item except the one excluded below. It also keeps a
 * view filtered by a search query and the maximum scroll offset for that view. The constructor
 * filters with an empty query, so the view starts with every entry. calculateScroll measures the
 * current filtered list, so call it after updateFiltering.
 */
package soltato.einventory.Util.Data;

import soltato.einventory.ui.UIElements.UIElements;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ListData {
    private final List<UIElements> allEntries = new ArrayList<>();
    private final List<UIElements> filteredEntries = new ArrayList<>();
    private String lastQuery = "";
    private float maxScrollLimit = 0;

    public ListData() {
        for (class_1792 item : class_7923.field_41178) {
            // The single item compared here is left out of the list.
            if (item != class_1802.field_8162) {
                allEntries.add(new UIElements(item));
            }
        }
        updateFiltering("");
    }

    public void updateFiltering(String query) {
        this.lastQuery = query;
        filteredEntries.clear();
        // Matching is a case-insensitive substring test, and an empty query matches every entry.
        String lowerQuery = query.toLowerCase();
        for (UIElements e : allEntries) {
            if (e.getName().toLowerCase().contains(lowerQuery)) {
                filteredEntries.add(e);
            }
        }
    }

    public void calculateScroll(float visibleHeight) {
        // UIDashboard draws the rows 26 px apart.
        float totalHeight = filteredEntries.size() * 26;
        // For example, 10 entries take 260 px. With 200 px visible the limit is 60, and with 300
        // px visible it is 0, never negative.
        this.maxScrollLimit = Math.max(0, totalHeight - visibleHeight);
    }

    /**
     * Returns the live list, which the next updateFiltering clears and refills.
     */
    public List<UIElements> getFiltered() { return filteredEntries; }
    public float getMaxScroll() { return maxScrollLimit; }
    public String getLastQuery() { return lastQuery; }
}
