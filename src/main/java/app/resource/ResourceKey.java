/*
 * Bundles a URL, a LogRequest source and a name into public final fields; the constructor takes
 * the URL first.
 */
package app.resource;

import java.net.URL;

import app.log.LogRequest;

public final class ResourceKey {
    public final LogRequest source;
    public final String name;
    public final URL url;

    public ResourceKey(URL url, LogRequest source, String name) {
        this.url = url;
        this.source = source;
        this.name = name;
    }
}
