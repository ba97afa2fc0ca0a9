package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the outside servers the app names (test and local-run use only): the news RSS
 * feed, the chat completion call, the ISBN lookup and the video feed. Each answer is built from
 * the records the {@link Store} holds ("news", "books", "videos") or from the request itself.
 */
final class Feeds {

    private Feeds() {
    }

    /** RSS 2.0 of the "news" records (title, link, description, pubdate, image). */
    static BackendServer.Reply rss(Store store) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>");
        sb.append("<title>News</title><link>").append(xml("http://127.0.0.1/rss/")).append("</link><description>News</description>");
        for (JsonObject item : store.all("news")) {
            sb.append("<item><title>").append(xml(Store.text(item, "title"))).append("</title>");
            sb.append("<link>").append(xml(Store.text(item, "link"))).append("</link>");
            sb.append("<guid>").append(xml(Store.idOf(item))).append("</guid>");
            sb.append("<description>").append(xml(Store.text(item, "description"))).append("</description>");
            sb.append("<pubDate>").append(xml(Store.text(item, "pubdate"))).append("</pubDate>");
            if (!Store.text(item, "image").isEmpty()) {
                sb.append("<enclosure url=\"").append(xml(Store.text(item, "image"))).append("\" type=\"image/jpeg\"/>");
            }
            sb.append("</item>");
        }
        sb.append("</channel></rss>");
        return BackendServer.Reply.text(200, "application/rss+xml; charset=utf-8", sb.toString());
    }

    /**
     * A chat completion for the last user message. The app asks for the text after the prompt's
     * first ": " to be corrected; the answer is that text with its spacing made regular, each
     * sentence begun with a capital, a lone "i" written "I" and a full stop at the end.
     */
    static BackendServer.Reply chat(JsonObject body) {
        String prompt = "";
        JsonElement messages = body.get("messages");
        if (messages != null && messages.isJsonArray()) {
            for (JsonElement m : messages.getAsJsonArray()) {
                JsonObject message = m.getAsJsonObject();
                if ("user".equals(Store.text(message, "role"))) prompt = Store.text(message, "content");
            }
        }
        int colon = prompt.indexOf(": ");
        String text = colon >= 0 ? prompt.substring(colon + 2) : prompt;
        String content = correct(text);
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", content);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject out = new JsonObject();
        out.addProperty("id", "chatcmpl-" + Store.newId());
        out.addProperty("object", "chat.completion");
        out.addProperty("model", body.has("model") ? Store.text(body, "model") : "");
        out.add("choices", choices);
        return BackendServer.Reply.json(out);
    }

    static String correct(String text) {
        String t = text.trim().replaceAll("\\s+", " ").replaceAll(" ([,.!?;:])", "$1").replaceAll("\\bi\\b", "I");
        StringBuilder sb = new StringBuilder(t.length() + 1);
        boolean start = true;
        for (char c : t.toCharArray()) {
            if (start && Character.isLetter(c)) {
                sb.append(Character.toUpperCase(c));
                start = false;
            } else {
                sb.append(c);
            }
            if (c == '.' || c == '!' || c == '?') start = true;
        }
        if (sb.length() > 0 && ".!?".indexOf(sb.charAt(sb.length() - 1)) < 0) sb.append('.');
        return sb.toString();
    }

    /**
     * The ISBN lookup (bibkeys=ISBN:n,..., jscmd=details): for each key a book the store holds
     * with that "isbn", as {"ISBN:n": {"bib_key", "details": {title, description, authors, covers}}}.
     */
    static BackendServer.Reply books(Store store, Map<String, String> query) {
        JsonObject out = new JsonObject();
        for (String key : query.getOrDefault("bibkeys", "").split(",")) {
            String isbn = key.trim().replaceFirst("(?i)^ISBN:", "");
            JsonObject book = store.findBy("books", "isbn", isbn);
            if (isbn.isEmpty() || book == null) continue;
            JsonObject details = new JsonObject();
            details.addProperty("title", Store.text(book, "title"));
            details.addProperty("description", Store.text(book, "description"));
            JsonArray authors = new JsonArray();
            if (!Store.text(book, "author").isEmpty()) {
                JsonObject author = new JsonObject();
                author.addProperty("name", Store.text(book, "author"));
                authors.add(author);
            }
            details.add("authors", authors);
            JsonArray covers = new JsonArray();
            if (!Store.text(book, "cover").isEmpty()) covers.add(Long.parseLong(Store.text(book, "cover")));
            details.add("covers", covers);
            JsonObject entry = new JsonObject();
            entry.addProperty("bib_key", "ISBN:" + isbn);
            entry.add("details", details);
            out.add("ISBN:" + isbn, entry);
        }
        return BackendServer.Reply.json(out);
    }

    /** The video feed (Atom, as the app's feed parser reads it) of the "videos" records of the playlist. */
    static BackendServer.Reply videos(Store store, Map<String, String> query) {
        String playlist = query.getOrDefault("playlist_id", "");
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        sb.append("<feed xmlns:yt=\"http://www.youtube.com/xml/schemas/2015\" xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns=\"http://www.w3.org/2005/Atom\">");
        sb.append("<title>").append(xml(playlist)).append("</title>");
        for (JsonObject v : store.all("videos")) {
            String p = Store.text(v, "playlistid");
            if (!p.isEmpty() && !playlist.isEmpty() && !playlist.equals("PLAYLIST_ID") && !p.equals(playlist)) continue;
            String id = Store.text(v, "videoid");
            sb.append("<entry><id>yt:video:").append(xml(id)).append("</id>");
            sb.append("<yt:videoId>").append(xml(id)).append("</yt:videoId>");
            sb.append("<title>").append(xml(Store.text(v, "title"))).append("</title>");
            sb.append("<link rel=\"alternate\" href=\"").append(xml(Store.text(v, "link"))).append("\"/>");
            sb.append("<published>").append(xml(Store.text(v, "published"))).append("</published>");
            sb.append("<media:group><media:title>").append(xml(Store.text(v, "title"))).append("</media:title>");
            sb.append("<media:thumbnail url=\"").append(xml(Store.text(v, "thumbnail"))).append("\" width=\"480\" height=\"360\"/>");
            sb.append("<media:description>").append(xml(Store.text(v, "description"))).append("</media:description></media:group>");
            sb.append("</entry>");
        }
        sb.append("</feed>");
        return BackendServer.Reply.text(200, "application/atom+xml; charset=utf-8", sb.toString());
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
