/*
 * Holds a list of items plus enabled and label settings. attachRecycler shows them in a vertical
 * RecyclerView added to a FrameLayout of an activity.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerConfig {

    private ArrayList<ListItem> items = new ArrayList<>();
    public boolean enabled = true;
    private boolean visible = true;
    public String label = "";

    /**
     * Returns the live list, not a copy, so changes made by callers affect this config.
     */
    public ArrayList<ListItem> getItems() {
        return items;
    }

    public void addItem(ListItem item) {
        items.add(item);
    }

    public void attachRecycler(Activity activity, int id) {
        // The view with this id must be a FrameLayout, or the cast throws ClassCastException.
        FrameLayout layout = (FrameLayout) activity.findViewById(id);
        RecyclerView recyclerView = new RecyclerView(activity);
        // Full width, with height wrapping the content.
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        layout.addView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        // The label is passed as it stands at attach time.
        ItemAdapter adapter = new ItemAdapter(activity, this, label);
        recyclerView.setAdapter(adapter);
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
