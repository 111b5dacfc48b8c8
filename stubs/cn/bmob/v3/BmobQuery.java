/*
 * Stand-in for the hosted backend service's SDK: a query on one table of the service
 * (LocalTables). The table is the class the FindListener names as its type argument, or the
 * class handed to findStatistics.
 */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.FindStatisticsListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class BmobQuery<T> {
    /** A test a row must pass. */
    private interface Where {
        boolean test(JsonObject row);
    }

    private final List<Where> wheres = new ArrayList<Where>();
    private String include;
    private String keys;
    private String order;
    private int limit = 100;
    private int skip;
    private String[] sums = {};
    private String[] groups = {};
    private boolean groupCount;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        return equal(key, value, true);
    }

    /** A row without the column counts as not equal. */
    public BmobQuery<T> addWhereNotEqualTo(String key, Object value) {
        return equal(key, value, false);
    }

    private BmobQuery<T> equal(final String key, Object value, final boolean equal) {
        final Object v = LocalTables.plain(LocalTables.GSON.toJsonTree(value));
        wheres.add(new Where() {
            public boolean test(JsonObject row) {
                return Objects.equals(LocalTables.plain(row.get(key)), v) == equal;
            }
        });
        return this;
    }

    public BmobQuery<T> addWhereGreaterThanOrEqualTo(String key, Object value) {
        return compare(key, value, 1);
    }

    public BmobQuery<T> addWhereLessThanOrEqualTo(String key, Object value) {
        return compare(key, value, -1);
    }

    private BmobQuery<T> compare(final String key, Object value, final int sign) {
        final Object v = LocalTables.plain(LocalTables.GSON.toJsonTree(value));
        wheres.add(new Where() {
            public boolean test(JsonObject row) {
                Object cell = LocalTables.plain(row.get(key));
                return cell != null && LocalTables.compare(cell, v) * sign >= 0;
            }
        });
        return this;
    }

    /** Every one of the queries' conditions must hold too. */
    public BmobQuery<T> and(final List<BmobQuery<T>> queries) {
        wheres.add(new Where() {
            public boolean test(JsonObject row) {
                for (BmobQuery<T> q : queries) {
                    if (!q.matches(row)) {
                        return false;
                    }
                }
                return true;
            }
        });
        return this;
    }

    /** The pointer in key must point at one of the rows the inner query finds in className. */
    public BmobQuery<T> addWhereMatchesQuery(final String key, final String className, final BmobQuery<?> inner) {
        wheres.add(new Where() {
            public boolean test(JsonObject row) {
                Object id = LocalTables.plain(row.get(key));
                for (JsonObject target : inner.select(className)) {
                    if (target.get("objectId").getAsString().equals(id)) {
                        return true;
                    }
                }
                return false;
            }
        });
        return this;
    }

    /** "a,b" puts the rows the pointers a and b point at in their place; "a[x|y]" only x and y of it. */
    public BmobQuery<T> include(String include) {
        this.include = include;
        return this;
    }

    /** "a,b": only these columns (and objectId, createdAt, updatedAt) come back. */
    public BmobQuery<T> addQueryKeys(String keys) {
        this.keys = keys;
        return this;
    }

    /** "f" ascending, "-f" descending; several separated by commas. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public BmobQuery<T> sum(String[] columns) {
        sums = columns;
        return this;
    }

    /** Entries may hold several columns separated by commas; createdAt groups by its day. */
    public BmobQuery<T> groupby(String[] columns) {
        groups = String.join(",", columns).split(",");
        return this;
    }

    public BmobQuery<T> setHasGroupCount(boolean groupCount) {
        this.groupCount = groupCount;
        return this;
    }

    public void findObjects(Context context, final FindListener<T> listener) {
        LocalTables.post(new Runnable() {
            @SuppressWarnings("unchecked")
            public void run() {
                // the listener's class extends FindListener<X> directly: X is the table
                Class<?> c = (Class<?>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0];
                List<T> found = new ArrayList<T>();
                List<JsonObject> rows = select(c.getSimpleName());
                for (int i = skip; i < rows.size() && i < skip + limit; i++) {
                    found.add((T) LocalTables.fromRow(shape(rows.get(i)), c));
                }
                listener.onSuccess(found);
            }
        });
    }

    /**
     * Hands a JSONArray with one row per group: the group's columns, "_sum" + column for each sum
     * (e.g. _sumPrice) and _count; or null when no row matches.
     */
    public void findStatistics(Context context, final Class<?> c, final FindStatisticsListener listener) {
        LocalTables.post(new Runnable() {
            public void run() {
                try {
                    listener.onSuccess(statistics(c.getSimpleName()));
                } catch (JSONException e) {
                    listener.onFailure(9015, e.toString());
                }
            }
        });
    }

    private JSONArray statistics(String table) throws JSONException {
        Map<String, JSONObject> rows = new LinkedHashMap<String, JSONObject>();
        for (JsonObject r : select(table)) {
            JSONObject group = new JSONObject();
            for (String g : groups) {
                String key = g.trim();
                Object v = LocalTables.plain(r.get(key));
                if (v != null) {
                    group.put(key, key.equals("createdAt") || key.equals("updatedAt") ? v.toString().substring(0, 10) : v);
                }
            }
            JSONObject row = rows.get(group.toString());
            if (row == null) {
                rows.put(group.toString(), row = group);
            }
            for (String s : sums) {
                String name = "_sum" + Character.toUpperCase(s.charAt(0)) + s.substring(1);
                Object v = LocalTables.plain(r.get(s));
                row.put(name, row.optDouble(name, 0) + (v instanceof Double ? (Double) v : 0));
            }
            if (groupCount) {
                row.put("_count", row.optInt("_count") + 1);
            }
        }
        if (rows.isEmpty()) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (JSONObject row : rows.values()) {
            array.put(row);
        }
        return array;
    }

    private boolean matches(JsonObject row) {
        for (Where w : wheres) {
            if (!w.test(row)) {
                return false;
            }
        }
        return true;
    }

    /** The table's rows that pass every condition, in the query's order. */
    private List<JsonObject> select(String table) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : LocalTables.table(table)) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        if (order != null) {
            // stable sorts from the last key to the first
            String[] orders = order.split(",");
            for (int i = orders.length - 1; i >= 0; i--) {
                final String o = orders[i].trim();
                final String key = o.replaceFirst("^-", "");
                Comparator<JsonObject> by = new Comparator<JsonObject>() {
                    public int compare(JsonObject a, JsonObject b) {
                        return LocalTables.compare(LocalTables.plain(a.get(key)), LocalTables.plain(b.get(key)));
                    }
                };
                Collections.sort(rows, o.startsWith("-") ? Collections.reverseOrder(by) : by);
            }
        }
        return rows;
    }

    /** A copy of the row with only the asked-for keys and the included rows in place of their pointers. */
    private JsonObject shape(JsonObject row) {
        Set<String> kept = null;
        if (keys != null) {
            kept = new HashSet<String>(Arrays.asList("objectId", "createdAt", "updatedAt"));
            for (String k : keys.split(",")) {
                kept.add(k.trim());
            }
        }
        JsonObject out = new JsonObject();
        for (String k : row.keySet()) {
            if (kept == null || kept.contains(k)) {
                out.add(k, row.get(k));
            }
        }
        if (include != null) {
            for (String inc : include.split(",")) {
                String key = inc.trim();
                String[] only = null;
                int b = key.indexOf('[');
                if (b > 0) {
                    only = key.substring(b + 1, key.length() - 1).split("\\|");
                    key = key.substring(0, b);
                }
                JsonElement p = out.get(key);
                if (p == null || !p.isJsonObject() || !p.getAsJsonObject().has("className")) {
                    continue;
                }
                JsonObject target = LocalTables.find(p.getAsJsonObject().get("className").getAsString(),
                        p.getAsJsonObject().get("objectId").getAsString());
                if (target != null && only != null) {
                    JsonObject part = new JsonObject();
                    part.add("objectId", target.get("objectId"));
                    for (String k : only) {
                        if (target.has(k)) {
                            part.add(k, target.get(k));
                        }
                    }
                    target = part;
                }
                if (target != null) {
                    out.add(key, target);
                }
            }
        }
        return out;
    }
}
