package rssparser;

/**
 * Base of the feed element tags: the element's name as it stands in an RSS or Atom feed, e.g. "item".
 */
public abstract class ElementTag {
    private final String name;

    protected ElementTag(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
