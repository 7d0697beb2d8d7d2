package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the platform's sports data API (the feed endpoint, REST events call): answers
 * the events of sports-events.json that match the query the app sends ("$filter" with
 * eq/ne/gt/ge/lt/le, and/or and brackets, "$orderby", "$top", "$skip", "timeRange=OneDay"),
 * for a sports-data access token the auth stand-in issued.
 */
public final class SportsDataServer extends StandInServer {

    private static final Pattern EVENTS = Pattern.compile("([^/]+)/sportsdata/v2/events");

    private final Jwt jwt;
    private final String operatorName;
    private final JsonArray events;

    SportsDataServer(Jwt jwt) {
        this.jwt = jwt;
        this.operatorName = Data.json("site.json").getAsJsonObject().get("operatorName").getAsString();
        this.events = Data.json("sports-events.json").getAsJsonArray();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Matcher m = EVENTS.matcher(Data.path(request));
        if (!"GET".equals(request.getMethod()) || !m.matches() || !operatorName.equals(m.group(1))) {
            return Data.text(404, "text/plain", "");
        }
        if (jwt.verify(Data.bearer(request), AuthServer.SPORTS_DATA) == null) {
            return Data.text(401, "text/plain", "");
        }
        String query = request.getRequestUrl().queryParameter("query");
        List<JsonObject> found;
        try {
            found = select(query == null ? "" : query);
        } catch (IllegalArgumentException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            return Data.json(400, error);
        }
        JsonArray list = new JsonArray();
        for (JsonObject event : found) {
            list.add(event);
        }
        JsonObject data = new JsonObject();
        data.add("events", list);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return Data.json(200, answer);
    }

    private List<JsonObject> select(String query) {
        String filter = null;
        String orderBy = null;
        String timeRange = null;
        int top = Integer.MAX_VALUE;
        int skip = 0;
        for (String part : splitOutsideQuotes(query, '&')) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            if (eq < 0) {
                throw new IllegalArgumentException("bad query part: " + part);
            }
            String name = part.substring(0, eq);
            String value = part.substring(eq + 1);
            switch (name) {
                case "$filter": filter = value; break;
                case "$orderby": orderBy = value; break;
                case "$top": top = Integer.parseInt(value); break;
                case "$skip": skip = Integer.parseInt(value); break;
                case "timeRange": timeRange = value; break;
                case "initialData": break;
                default: throw new IllegalArgumentException("unknown query parameter: " + name);
            }
        }
        long now = System.currentTimeMillis();
        List<JsonObject> selected = new ArrayList<>();
        for (JsonElement element : events) {
            JsonObject event = withStartDate(element.getAsJsonObject(), now);
            if (filter != null && !filter.isEmpty() && !new FilterParser(filter, event).matches()) {
                continue;
            }
            if ("OneDay".equals(timeRange) && !startsWithinOneDay(event, now)) {
                continue;
            }
            selected.add(event);
        }
        if (orderBy != null) {
            Collections.sort(selected, comparator(orderBy));
        }
        List<JsonObject> page = new ArrayList<>();
        for (int i = skip; i < selected.size() && page.size() < top; i++) {
            page.add(selected.get(i));
        }
        return page;
    }

    /** Events in the data give their start as minutes from now ("startsInMinutes"). */
    private static JsonObject withStartDate(JsonObject event, long now) {
        JsonObject copy = event.deepCopy();
        JsonElement minutes = copy.remove("startsInMinutes");
        if (minutes != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            copy.addProperty("startEventDate", format.format(new Date(now + minutes.getAsLong() * 60000)));
        }
        return copy;
    }

    /** Events that started in the last three hours (live ones) or start within a day. */
    private static boolean startsWithinOneDay(JsonObject event, long now) {
        JsonElement start = event.get("startEventDate");
        if (start == null || start.isJsonNull()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long startsAt = format.parse(start.getAsString()).getTime();
            return startsAt >= now - 3 * 3600000L && startsAt <= now + 24 * 3600000L;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private static Comparator<JsonObject> comparator(String orderBy) {
        Comparator<JsonObject> result = null;
        for (String key : orderBy.split(",")) {
            String[] words = key.trim().split("\\s+");
            final String field = words[0];
            final boolean descending = words.length > 1 && "desc".equalsIgnoreCase(words[1]);
            Comparator<JsonObject> one = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int c = compareValues(value(a, field), value(b, field));
                    return descending ? -c : c;
                }
            };
            result = result == null ? one : result.thenComparing(one);
        }
        return result;
    }

    static JsonElement value(JsonObject event, String field) {
        JsonElement current = event;
        for (String name : field.split("[/.]")) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(name);
        }
        return current;
    }

    /** Numbers (also numeric text) compare as numbers, everything else as text; null sorts first. */
    static int compareValues(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull()) {
            return b == null || b.isJsonNull() ? 0 : -1;
        }
        if (b == null || b.isJsonNull()) {
            return 1;
        }
        String x = a.getAsString();
        String y = b.getAsString();
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    private static List<String> splitOutsideQuotes(String text, char separator) {
        List<String> parts = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (char c : text.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
            }
            if (c == separator && !quoted) {
                parts.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        parts.add(current.toString());
        return parts;
    }

    /**
     * Evaluates a filter against one event. Grammar: or := and ("or" and)*; and := term ("and"
     * term)*; term := "(" or ")" | "(" field op value ")", op one of eq ne gt ge lt le, value a
     * 'quoted' text, true, false, null or a number.
     */
    private static final class FilterParser {
        private final List<String> tokens = new ArrayList<>();
        private final JsonObject event;
        private int position;

        FilterParser(String filter, JsonObject event) {
            this.event = event;
            Matcher m = Pattern.compile("\\s*(\\(|\\)|'(?:[^']|'')*'|[^\\s()']+)").matcher(filter);
            int end = 0;
            while (m.find() && m.start() == end) {
                tokens.add(m.group(1));
                end = m.end();
            }
            if (filter.substring(end).trim().length() > 0) {
                throw new IllegalArgumentException("bad filter near: " + filter.substring(end));
            }
        }

        boolean matches() {
            boolean result = or();
            if (position != tokens.size()) {
                throw new IllegalArgumentException("bad filter near token " + position);
            }
            return result;
        }

        private boolean or() {
            boolean result = and();
            while ("or".equals(peek(0))) {
                position++;
                result = and() | result;
            }
            return result;
        }

        private boolean and() {
            boolean result = term();
            while ("and".equals(peek(0))) {
                position++;
                result = term() & result;
            }
            return result;
        }

        private boolean term() {
            expect("(");
            boolean result;
            String op = peek(1);
            if (!"(".equals(peek(0)) && op != null && op.matches("eq|ne|gt|ge|lt|le")) {
                String field = tokens.get(position);
                position += 2;
                String literal = tokens.get(position++);
                result = compare(value(event, field), op, literal);
            } else {
                result = or();
            }
            expect(")");
            return result;
        }

        private static boolean compare(JsonElement actual, String op, String literal) {
            JsonElement expected;
            if (literal.startsWith("'")) {
                expected = new JsonPrimitive(literal.substring(1, literal.length() - 1).replace("''", "'"));
            } else if ("null".equals(literal)) {
                expected = null;
            } else if ("true".equals(literal) || "false".equals(literal)) {
                expected = new JsonPrimitive(Boolean.parseBoolean(literal));
            } else {
                expected = new JsonPrimitive(Double.parseDouble(literal));
            }
            int c = compareValues(actual, expected);
            switch (op) {
                case "eq": return c == 0;
                case "ne": return c != 0;
                case "gt": return c > 0;
                case "ge": return c >= 0;
                case "lt": return c < 0;
                default: return c <= 0;
            }
        }

        private String peek(int ahead) {
            return position + ahead < tokens.size() ? tokens.get(position + ahead) : null;
        }

        private void expect(String token) {
            if (!token.equals(peek(0))) {
                throw new IllegalArgumentException("filter: expected " + token + " at token " + position);
            }
            position++;
        }
    }
}
