// Stand-in for a Firebase Realtime Database reference (see FirebaseDatabase): a path in the tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Hands the node at this path to the listener on the main thread, or the read error to
     * onCancelled. The file is read once per listener; later changes to it are not watched.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot;
                try {
                    // The file is read on the main thread here, whereas Firebase reads its data
                    // off the main thread.
                    snapshot = new DataSnapshot(null, FirebaseDatabase.getInstance().readTree());
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                for (String name : path.split("/")) {
                    if (!name.isEmpty()) {
                        snapshot = snapshot.child(name);
                    }
                }
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }
}
