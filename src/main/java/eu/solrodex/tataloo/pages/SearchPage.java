/*
 * Activity for live search. Each change of text in the toolbar SearchView goes to
 * PageSearcher.search. The returned list replaces results and is handed to the
 * SearchResultsAdapter that fills the RecyclerView. Submitting a query only hides the soft
 * keyboard. The SearchView itself is built when the options menu is created, which happens after
 * onCreate.
 */
package eu.solrodex.tataloo.pages;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.solrodex.tataloo.R;

import java.util.ArrayList;
import java.util.List;

import me.miritix.libs.SearchResult;
import unnamed.SearchResultsAdapter;

public class SearchPage extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private SearchResultsAdapter adapter;
    private List<SearchResult> results;
    /**
     * Built in onCreate with this activity; it produces a fresh result list for every query
     * change.
     */
    private me.miritix.libs.PageSearcher searcher;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_page);
        setupViews();
        searcher = new me.miritix.libs.PageSearcher(this);
        results = new ArrayList<>();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_toolbarsearch);
        // The action view of menu_toolbarsearch in menu_search must be an androidx SearchView for
        // this cast. setIconified(false) shows it already expanded.
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getResources().getText(R.string.search));
        searchView.setFocusable(true);
        searchView.setIconified(false);
        // Focus is requested only while results is empty, for example on first open, so typing can
        // start at once. A menu rebuilt after a search has filled results leaves focus alone.
        if (results.size() == 0)
            searchView.requestFocusFromTouch();

        searchView.setOnQueryTextListener(this);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The toolbar's up arrow behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        // Search runs on every text change, including the empty string after the field is cleared.
        // The new list replaces the field, goes to the adapter, and notifyDataSetChanged redraws
        // every row.
        this.results = this.searcher.search(newText);
        this.adapter.updateResults(results);
        this.adapter.notifyDataSetChanged();
        return true;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // getCurrentFocus is null when no view holds focus, and then there is no window token to
        // hide the keyboard from. Returning true marks the submit as handled.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }
    /**
     * activity_search_page must supply toolbarsearch and recycler_view. The toolbar becomes the
     * support action bar, so getSupportActionBar right after setSupportActionBar returns it.
     */
    private void setupViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbarsearch);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new SearchResultsAdapter(this, results);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }
}
