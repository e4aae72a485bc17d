// Stand-in for the Firebase Realtime Database (its SDK isn't served here and its server can't be
// had). The database is a JSON tree read from the file that the system property
// "firebase.database.file" names; no data is compiled in.
package com.google.firebase.database;

import org.json.JSONObject;

import java.io.File;
import java.util.Scanner;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // No path check here; Firebase throws on a path holding '.', '#', '$', '[' or ']'.
        return new DatabaseReference(path);
    }

    /** The whole tree, read anew on each call, so that a change to the file is seen. */
    JSONObject readTree() throws Exception {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            throw new IllegalStateException("no database file: set the system property " + FILE_PROPERTY);
        }
        try (Scanner scanner = new Scanner(new File(file), "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next());
        }
    }
}
