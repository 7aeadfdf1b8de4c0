/*
 * Binds each SearchResult's title and text into a row inflated from item_search_result. Each
 * holder remembers the result it last showed, and a tap starts that result's page with its query
 * attached. The adapter works on the list it was given, swapped only through updateResults.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.solrodex.tataloo.R;

import java.util.ArrayList;
import java.util.List;

import me.miritix.libs.SearchResult;

/**
 * Shows the pages a search found; a tap opens the page with the query as its "Search" extra.
 * A null list is shown as an empty one.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.Holder> {
    private final Context context;
    private List<SearchResult> results;

    public SearchResultsAdapter(Context context, List<SearchResult> results) {
        this.context = context;
        updateResults(results);
    }

    public void updateResults(List<SearchResult> results) {
        // Keeps the caller's list, not a copy; null becomes an empty list so that getItemCount and
        // binding never meet null.
        this.results = results == null ? new ArrayList<SearchResult>() : results;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SearchResult result = results.get(position);
        // Holders are reused for other positions, so the bound result is stored for onClick to
        // open the item shown now.
        holder.result = result;
        holder.title.setText(result.title);
        holder.text.setText(result.text);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;
        final TextView text;
        SearchResult result;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.result_title);
            text = view.findViewById(R.id.result_text);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // result.page is the activity class started, and the query travels in the "Search"
            // extra.
            context.startActivity(new Intent(context, result.page).putExtra("Search", result.query));
        }
    }
}
