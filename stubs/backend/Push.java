package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;

/**
 * Stand-in for the push service (test and local-run use only; the real one can't be had): the
 * REST API that the push library (OneSignal 5) calls under the setting push_api_url
 * ({@code <stand-in>/onesignal/}). It keeps the push users and their subscriptions in memory: the
 * library creates the device's user and push subscription here (each gets a new id, which the
 * library then reports as the push subscription id), changes them and reads them back.
 */
final class Push {

    /** Push users by their id: {"identity": {aliases}, "properties": {...}}. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    /** Subscriptions by their id, each with the id of the user it belongs to ("onesignal_id"). */
    private final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();

    /** Answers a request whose path starts with "onesignal" (the setting's path). */
    synchronized Reply handle(Request request) {
        List<String> s = request.segments.subList(1, request.segments.size());
        String path = String.join("/", s);
        JsonObject body = request.json();
        if (s.size() < 3 || !s.get(0).equals("apps")) {
            return "POST".equals(request.method) && path.equals("outcomes/measure") ? ok(new JsonObject()) : notFound();
        }
        if (s.size() == 3 && s.get(2).equals("android_params.js")) {
            // No settings (sender id, channels, ...) are kept for the app: the library keeps its defaults.
            return ok(new JsonObject());
        }
        if (s.size() == 3 && s.get(2).equals("users") && "POST".equals(request.method)) {
            return createUser(body);
        }
        if (s.size() >= 6 && s.get(2).equals("users") && s.get(3).equals("by")) {
            String userId = userBy(s.get(4), s.get(5));
            if (userId == null) return notFound();
            JsonObject user = users.get(userId);
            if (s.size() == 6 && "GET".equals(request.method)) return ok(reply(userId, null));
            if (s.size() == 6 && "PATCH".equals(request.method)) {
                JsonObject properties = user.getAsJsonObject("properties");
                merge(properties, body.getAsJsonObject("properties"));
                JsonObject deltas = body.getAsJsonObject("deltas");
                if (deltas != null) {
                    for (Map.Entry<String, JsonElement> d : deltas.entrySet()) {
                        if (d.getValue().isJsonPrimitive() && d.getValue().getAsJsonPrimitive().isNumber()) {
                            double before = properties.has(d.getKey()) ? properties.get(d.getKey()).getAsDouble() : 0;
                            properties.addProperty(d.getKey(), before + d.getValue().getAsDouble());
                        }
                    }
                }
                return ok(wrap("properties", properties));
            }
            if (s.size() == 7 && s.get(6).equals("identity") && "PATCH".equals(request.method)) {
                for (Map.Entry<String, JsonElement> a : body.getAsJsonObject("identity").entrySet()) {
                    String other = userBy(a.getKey(), a.getValue().getAsString());
                    if (other != null && !other.equals(userId)) return new Reply(409, "application/json", new byte[0]);
                    user.getAsJsonObject("identity").add(a.getKey(), a.getValue());
                }
                return ok(wrap("identity", user.getAsJsonObject("identity")));
            }
            if (s.size() == 8 && s.get(6).equals("identity") && "DELETE".equals(request.method)) {
                user.getAsJsonObject("identity").remove(s.get(7));
                return ok(wrap("identity", user.getAsJsonObject("identity")));
            }
            if (s.size() == 7 && s.get(6).equals("subscriptions") && "POST".equals(request.method)) {
                return ok(wrap("subscription", addSubscription(userId, body.getAsJsonObject("subscription"))));
            }
            return notFound();
        }
        if (s.size() >= 4 && s.get(2).equals("subscriptions")) {
            JsonObject subscription = subscriptions.get(s.get(3));
            if (subscription == null) return notFound();
            if (s.size() == 4 && "PATCH".equals(request.method)) {
                merge(subscription, body.getAsJsonObject("subscription"));
                return ok(wrap("subscription", subscription));
            }
            if (s.size() == 4 && "DELETE".equals(request.method)) {
                subscriptions.remove(s.get(3));
                return ok(new JsonObject());
            }
            if (s.size() == 5 && s.get(4).equals("owner") && "PATCH".equals(request.method)) {
                Map.Entry<String, JsonElement> alias = body.getAsJsonObject("identity").entrySet().iterator().next();
                String owner = userBy(alias.getKey(), alias.getValue().getAsString());
                if (owner == null) return notFound();
                subscription.addProperty("onesignal_id", owner);
                return ok(new JsonObject());
            }
            if (s.size() == 6 && s.get(4).equals("user") && s.get(5).equals("identity")) {
                return ok(wrap("identity", users.get(subscription.get("onesignal_id").getAsString()).getAsJsonObject("identity")));
            }
            if (s.size() == 5 && s.get(4).equals("iams")) {
                // In-app messages are written on the push service's dashboard; none is here.
                return ok(wrap("in_app_messages", new JsonArray()));
            }
        }
        return notFound();
    }

    /**
     * Creates the user (or, when an alias of the identity, such as external_id, names a user,
     * takes that one) with the subscriptions sent, each under a new id unless it names one kept
     * here; answers the user with those subscriptions first, in the order sent.
     */
    private Reply createUser(JsonObject body) {
        JsonObject identity = body.has("identity") ? body.getAsJsonObject("identity") : new JsonObject();
        String userId = null;
        for (Map.Entry<String, JsonElement> a : identity.entrySet()) {
            if (userId == null) userId = userBy(a.getKey(), a.getValue().getAsString());
        }
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            JsonObject user = new JsonObject();
            user.add("identity", identity.deepCopy());
            user.getAsJsonObject("identity").addProperty("onesignal_id", userId);
            user.add("properties", new JsonObject());
            users.put(userId, user);
        }
        merge(users.get(userId).getAsJsonObject("properties"), body.getAsJsonObject("properties"));
        JsonArray sent = new JsonArray();
        if (body.has("subscriptions")) {
            for (JsonElement e : body.getAsJsonArray("subscriptions")) {
                JsonObject subscription = e.getAsJsonObject();
                JsonElement id = subscription.get("id");
                JsonObject kept = id == null ? null : subscriptions.get(id.getAsString());
                if (kept != null) {
                    merge(kept, subscription);
                    kept.addProperty("onesignal_id", userId);
                    sent.add(kept);
                } else {
                    sent.add(addSubscription(userId, subscription));
                }
            }
        }
        return ok(reply(userId, sent));
    }

    private JsonObject addSubscription(String userId, JsonObject sent) {
        JsonObject subscription = sent == null ? new JsonObject() : sent.deepCopy();
        subscription.addProperty("id", UUID.randomUUID().toString());
        subscription.addProperty("onesignal_id", userId);
        subscriptions.put(subscription.get("id").getAsString(), subscription);
        return subscription;
    }

    /** The user's identity, properties and subscriptions (those given first, then the others). */
    private JsonObject reply(String userId, JsonArray first) {
        JsonObject user = users.get(userId);
        JsonArray list = first == null ? new JsonArray() : first.deepCopy();
        for (JsonObject subscription : subscriptions.values()) {
            if (subscription.get("onesignal_id").getAsString().equals(userId) && !list.contains(subscription)) {
                list.add(subscription);
            }
        }
        JsonObject out = new JsonObject();
        out.add("identity", user.getAsJsonObject("identity"));
        out.add("properties", user.getAsJsonObject("properties"));
        out.add("subscriptions", list);
        return out;
    }

    /** The id of the user whose identity has the alias (label and value), or null. */
    private String userBy(String label, String value) {
        for (Map.Entry<String, JsonObject> user : users.entrySet()) {
            JsonElement alias = user.getValue().getAsJsonObject("identity").get(label);
            if (alias != null && alias.getAsString().equals(value)) return user.getKey();
        }
        return null;
    }

    /** Copies the fields into the record; tags merge key by key, an empty or null tag removes it. */
    private static void merge(JsonObject into, JsonObject fields) {
        if (fields == null) return;
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            if (f.getKey().equals("tags") && f.getValue().isJsonObject()) {
                JsonObject tags = into.has("tags") ? into.getAsJsonObject("tags") : new JsonObject();
                for (Map.Entry<String, JsonElement> t : f.getValue().getAsJsonObject().entrySet()) {
                    if (t.getValue().isJsonNull() || t.getValue().getAsString().isEmpty()) tags.remove(t.getKey());
                    else tags.add(t.getKey(), t.getValue());
                }
                into.add("tags", tags);
            } else if (!f.getKey().equals("id")) {
                into.add(f.getKey(), f.getValue());
            }
        }
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static Reply ok(JsonObject body) {
        return Reply.text(200, "application/json; charset=utf-8", body.toString());
    }

    private static Reply notFound() {
        return Reply.text(404, "application/json; charset=utf-8", "{\"errors\": [\"not found\"]}");
    }
}
