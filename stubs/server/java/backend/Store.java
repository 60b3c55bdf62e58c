// Backend replacement (see BackendServer): the in-memory data, seeded from backend/seed.json.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    private final Map<String, List<Map<String, Object>>> tables;

    private Store(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    static Store seeded() {
        return new Store(seed());
    }

    private static Map<String, List<Map<String, Object>>> seed() {
        Map<String, List<Map<String, Object>>> t = BackendServer.GSON.fromJson(BackendServer.resource("/backend/seed.json"),
                new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
        // gson reads every number as a double: keep whole numbers as ints, as the app's beans expect
        t.values().forEach(rows -> rows.forEach(Store::wholeNumbers));
        return t;
    }

    /** Drops everything stored since the start and reloads the seed data. */
    public synchronized void reset() {
        tables.clear();
        tables.putAll(seed());
    }

    @SuppressWarnings("unchecked")
    private static void wholeNumbers(Map<String, Object> row) {
        row.replaceAll((k, v) -> {
            if (v instanceof Double && (Double) v == Math.rint((Double) v) && Math.abs((Double) v) < Integer.MAX_VALUE) {
                return ((Double) v).intValue();
            }
            if (v instanceof Map) {
                wholeNumbers((Map<String, Object>) v);
            }
            if (v instanceof List) {
                ((List<Object>) v).replaceAll(e -> {
                    if (e instanceof Map) {
                        wholeNumbers((Map<String, Object>) e);
                    }
                    return e instanceof Double && (Double) e == Math.rint((Double) e) ? ((Double) e).intValue() : e;
                });
            }
            return v;
        });
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The first row whose key equals value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** Adds row with the next free "id" (when it has none) and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("id")) {
            int max = 0;
            for (Map<String, Object> r : table(table)) {
                if (r.get("id") instanceof Number) {
                    max = Math.max(max, ((Number) r.get("id")).intValue());
                }
            }
            row.put("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, Predicate<Map<String, Object>> test) {
        return table(table).removeIf(test);
    }
}
