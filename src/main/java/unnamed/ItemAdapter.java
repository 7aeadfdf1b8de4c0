/*
 * Adapts a RecyclerConfig to a RecyclerView with an optional label row first. Every row uses the
 * platform's one-line list item layout.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the label, when there is one, above one row per item of the config. Rows are enabled as
 * the config is when they are bound.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    private final Activity activity;
    private final RecyclerConfig config;
    private final String label;

    public ItemAdapter(Activity activity, RecyclerConfig config, String label) {
        this.activity = activity;
        this.config = config;
        this.label = label;
    }

    private int labelRows() {
        // A null or empty label gives no label row, so positions map straight to items.
        return label == null || label.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return labelRows() + config.getItems().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater()
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // With a label and three items the count is 4: position 0 gives item -1 and shows the
        // label, and position 2 shows item 1.
        int item = position - labelRows();
        holder.text.setText(item < 0 ? label : config.getItems().get(item).getText());
        // The flag is read at bind time, so a changed enabled flag shows only on rows bound
        // afterwards.
        holder.itemView.setEnabled(config.enabled);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // text1 is the TextView inside simple_list_item_1.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
