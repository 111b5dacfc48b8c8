/*
 * Stand-in for the hosted backend service's SDK: the base of every row. Its fields (and those of
 * its subclasses) are the row's columns; see LocalTables for where the rows live.
 */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BmobObject implements Serializable {
    private String objectId;
    private String createdAt;
    /** Columns set by name with setValue, written by the next update. */
    private transient Map<String, Object> values;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setValue(String key, Object value) {
        if (values == null) {
            values = new HashMap<String, Object>();
        }
        values.put(key, value);
    }

    public void update(Context context, UpdateListener listener) {
        update(context, objectId, listener);
    }

    /** Writes this object's non-null fields and the setValue columns into the row objectId. */
    public void update(Context context, final String objectId, final UpdateListener listener) {
        final String table = getClass().getSimpleName();
        final JsonObject changes = LocalTables.toRow(this);
        changes.remove("objectId");
        changes.remove("createdAt");
        if (values != null) {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                changes.add(e.getKey(), LocalTables.GSON.toJsonTree(e.getValue()));
            }
        }
        LocalTables.post(new Runnable() {
            public void run() {
                JsonObject row = LocalTables.find(table, objectId);
                if (row == null) {
                    listener.onFailure(101, "object not found for " + objectId);
                    return;
                }
                for (String key : changes.keySet()) {
                    row.add(key, changes.get(key));
                }
                row.addProperty("updatedAt", LocalTables.now());
                listener.onSuccess();
            }
        });
    }

    /** Adds each object as a new row of its class's table, with a new objectId. */
    public void insertBatch(Context context, List<? extends BmobObject> list, final SaveListener listener) {
        final List<BmobObject> objects = new ArrayList<BmobObject>(list);
        final List<JsonObject> rows = new ArrayList<JsonObject>();
        for (BmobObject o : objects) {
            rows.add(LocalTables.toRow(o));
        }
        LocalTables.post(new Runnable() {
            public void run() {
                String now = LocalTables.now();
                for (int i = 0; i < rows.size(); i++) {
                    JsonObject row = rows.get(i);
                    row.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
                    row.addProperty("createdAt", now);
                    row.addProperty("updatedAt", now);
                    LocalTables.table(objects.get(i).getClass().getSimpleName()).add(row);
                }
                listener.onSuccess();
            }
        });
    }
}
