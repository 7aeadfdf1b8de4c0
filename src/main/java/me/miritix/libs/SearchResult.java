/*
 * Immutable holder filled by PageSearcher.search; text is the whole matching string, not just the
 * matched part, and query arrives already trimmed.
 */
package me.miritix.libs;

/**
 * One page that holds the searched words: the page to open, its title, the text that holds them
 * and the query itself, which the page highlights.
 */
public class SearchResult {
    public final Class<?> page;
    public final String title;
    public final String text;
    public final String query;

    public SearchResult(Class<?> page, String title, String text, String query) {
        this.page = page;
        this.title = title;
        this.text = text;
        this.query = query;
    }
}
