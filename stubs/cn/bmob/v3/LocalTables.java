/*
 * Stand-in for the hosted backend service itself: its tables (one per class's simple name) kept in
 * memory as JSON rows, as the service stores them (pointers, dates, "yyyy-MM-dd HH:mm:ss"
 * createdAt). They are loaded at first use from bmob-seed.json on the classpath, or from the file
 * the system property bmob.seed names; in the seed "{d-3}" stands for the day three days before
 * the day it is loaded ("yyyy-MM-dd").
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.datatype.BmobDate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalTables {
    static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** A BmobObject inside another is written as a pointer; BmobDate as a Date object. */
    private static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == BmobDate.class) {
                final TypeAdapter<JsonElement> element = gson.getAdapter(JsonElement.class);
                return (TypeAdapter<T>) new TypeAdapter<BmobDate>() {
                    public void write(JsonWriter out, BmobDate date) throws IOException {
                        out.beginObject().name("__type").value("Date").name("iso").value(date.getDate()).endObject();
                    }

                    public BmobDate read(JsonReader in) throws IOException {
                        String iso = element.read(in).getAsJsonObject().get("iso").getAsString();
                        try {
                            return new BmobDate(new SimpleDateFormat(FORMAT).parse(iso));
                        } catch (ParseException ex) {
                            throw new JsonParseException(ex);
                        }
                    }
                }.nullSafe();
            }
            if (!BmobObject.class.isAssignableFrom(type.getRawType())) {
                return null;
            }
            final TypeAdapter<T> fields = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                public void write(JsonWriter out, T value) throws IOException {
                    out.beginObject().name("__type").value("Pointer")
                            .name("className").value(value.getClass().getSimpleName())
                            .name("objectId").value(((BmobObject) value).getObjectId()).endObject();
                }

                public T read(JsonReader in) throws IOException {
                    return fields.read(in);
                }
            }.nullSafe();
        }
    };

    static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(FACTORY).create();

    /**
     * Rows are kept only in this process's memory, so saved changes are lost on reset or when the
     * process ends, unlike the hosted service, which keeps saved rows on its servers.
     */
    private static Map<String, List<JsonObject>> tables;

    private LocalTables() {
    }

    /** Forgets every change: the next request reads the seed again. */
    public static void reset() {
        tables = null;
    }

    static List<JsonObject> table(String name) {
        if (tables == null) {
            tables = load();
        }
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<JsonObject>();
            tables.put(name, rows);
        }
        return rows;
    }

    static JsonObject find(String table, String objectId) {
        for (JsonObject row : table(table)) {
            if (row.has("objectId") && row.get("objectId").getAsString().equals(objectId)) {
                return row;
            }
        }
        return null;
    }

    /** The object's non-null fields as a row; fields holding BmobObjects become pointers. */
    @SuppressWarnings("unchecked")
    static JsonObject toRow(BmobObject o) {
        TypeAdapter<BmobObject> fields = GSON.getDelegateAdapter(FACTORY, (TypeToken<BmobObject>) TypeToken.get(o.getClass()));
        StringWriter text = new StringWriter();
        JsonWriter out = new JsonWriter(text);
        out.setSerializeNulls(false);
        try {
            fields.write(out, o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return JsonParser.parseString(text.toString()).getAsJsonObject();
    }

    static <T> T fromRow(JsonObject row, Class<T> c) {
        return GSON.getDelegateAdapter(FACTORY, TypeToken.get(c)).fromJsonTree(row);
    }

    /** A column's value to compare by: numbers as Double, dates as their text, pointers as objectId. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                return p.getAsDouble();
            }
            return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("iso")) {
                return o.get("iso").getAsString();
            }
            if (o.has("objectId")) {
                return o.get("objectId").getAsString();
            }
        }
        return e.toString();
    }

    /** Numbers by value, anything else by its text; a missing value comes first. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        }
        if (a instanceof Double && b instanceof Double) {
            return Double.compare((Double) a, (Double) b);
        }
        return a.toString().compareTo(b.toString());
    }

    static String now() {
        return new SimpleDateFormat(FORMAT).format(new java.util.Date());
    }

    /** Results arrive later on the main thread, as they would from the network. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static Map<String, List<JsonObject>> load() {
        String path = System.getProperty("bmob.seed");
        StringBuilder text = new StringBuilder();
        try {
            InputStream in = path != null ? new FileInputStream(path)
                    : LocalTables.class.getClassLoader().getResourceAsStream("bmob-seed.json");
            Reader reader = new InputStreamReader(in, "UTF-8");
            char[] buf = new char[8192];
            for (int n; (n = reader.read(buf)) > 0; ) {
                text.append(buf, 0, n);
            }
            reader.close();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed " + path, e);
        }
        Matcher m = Pattern.compile("\\{d([+-]\\d+)\\}").matcher(text);
        StringBuffer seed = new StringBuffer();
        while (m.find()) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
            m.appendReplacement(seed, new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        }
        m.appendTail(seed);
        Map<String, List<JsonObject>> result = new HashMap<String, List<JsonObject>>();
        JsonObject root = JsonParser.parseString(seed.toString()).getAsJsonObject();
        for (String name : root.keySet()) {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonElement e : root.getAsJsonArray(name)) {
                JsonObject row = e.getAsJsonObject();
                if (!row.has("updatedAt")) {
                    row.add("updatedAt", row.get("createdAt"));
                }
                rows.add(row);
            }
            result.put(name, rows);
        }
        return result;
    }
}
