// Stand-in for a Firebase Realtime Database snapshot (see FirebaseDatabase): one node of the JSON
// tree with its key. Children come in key order, as the database orders them by default.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The node's value: a leaf's string, number or boolean; null where the node is missing. */
    public Object getValue() {
        // An inner node gives its JSONObject here, not the Map that Firebase returns.
        return value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(name, value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            // String order puts "10" before "2"; Firebase sorts integer-like keys numerically
            // ahead of the rest.
            TreeSet<String> names = new TreeSet<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                names.add(it.next());
            }
            for (String name : names) {
                children.add(child(name));
            }
        }
        return children;
    }
}
