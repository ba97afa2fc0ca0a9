package rssparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ElementTagTest {
    @Test
    public void tagsAreEqualByKindNotByNameOrLabel() {
        // Same element name, different feed kinds: kept apart.
        assertEquals("title", RssTitleTag.TAG.getName());
        assertEquals("title", AtomTitleTag.TAG.getName());
        assertEquals(RssTitleTag.TAG.toString(), AtomTitleTag.TAG.toString());
        assertNotEquals(RssTitleTag.TAG, AtomTitleTag.TAG);
        assertNotEquals(ItemTag.TAG, EntryTag.TAG);

        // Any instance of a kind equals its constant and hashes alike, so it finds the constant's entry.
        Map<ElementTag, String> handlers = new HashMap<>();
        handlers.put(ItemTag.TAG, "item");
        handlers.put(ImageTag.TAG, "image");
        assertEquals("item", handlers.get(new ItemTag("other")));
        assertEquals(new ItemTag("x").hashCode(), ItemTag.TAG.hashCode());
        assertFalse(handlers.containsKey(ItunesImageTag.TAG));
        assertEquals("Rss", RssTag.TAG.toString());
    }
}
