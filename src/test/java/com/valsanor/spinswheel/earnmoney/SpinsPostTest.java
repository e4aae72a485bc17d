/*
 * Points FirebaseDatabase at a JSON file named in the FirebaseDatabase.FILE_PROPERTY system
 * property, then opens SpinsPost with a "DataCall" node. Each test writes the file into a
 * TemporaryFolder, and @After clears the property. The list's adapter count, the row texts and the
 * clipboard after Copy show which node was read and how each post's fields were mapped.
 */
package com.valsanor.spinswheel.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsanor.spinswheel.earnmoney.AppActivity.SpinsPost;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Reward posts: the CoinsPost and SpinsPost nodes of the database, with Copy on each row. */
@RunWith(RobolectricTestRunner.class)
public class SpinsPostTest {

    /**
     * A new folder is made for each test and deleted after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetDatabase() {
        // Clearing the property keeps later tests in the same JVM from reading this test's file.
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY);
    }

    static SpinsPost openPosts(String node) {
        SpinsPost posts = Robolectric.buildActivity(SpinsPost.class,
                new Intent().putExtra("DataCall", node)).setup().get();
        // Runs posted main-thread work, such as data delivery and RecyclerView layout, before rows
        // are counted or read.
        shadowOf(Looper.getMainLooper()).idle();
        return posts;
    }

    /**
     * Builds one JSON member keyed by the title. For example, post("c1", "u") gives "c1":
     * {"tital": "c1", ..., "mainurl": "u"}. Neither argument is escaped, so neither may contain a
     * quote.
     */
    static String post(String title, String link) {
        return "\"" + title + "\": {\"tital\": \"" + title + "\", \"date\": \"2026/12/01\", \"time\": \"10:00\","
                + " \"description\": \"about " + title + "\", \"mainurl\": \"" + link + "\"}";
    }

    @Test
    public void listsTheNodesPostsAndCopiesARowsLink() throws Exception {
        File database = folder.newFile("database.json");
        // CoinsPost holds two posts and SpinsPost three, so the row count tells which node was
        // shown.
        Files.write(database.toPath(), ("{\"CoinsPost\": {" + post("c1", "https://reward.example/c1") + ", "
                + post("c2", "https://reward.example/c2") + "}, \"SpinsPost\": {" + post("s1", "u1") + ", "
                + post("s2", "u2") + ", " + post("s3", "u3") + "}}").getBytes("UTF-8"));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, database.getPath());

        SpinsPost posts = openPosts("CoinsPost");
        RecyclerView list = posts.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second laid-out row must be c2, so posts are listed in the order the file gives
        // them.
        View row = list.getChildAt(1);
        assertEquals("c2", ((TextView) row.findViewById(R.id.tital)).getText().toString());
        assertEquals("2026/12/01", ((TextView) row.findViewById(R.id.date)).getText().toString());
        assertEquals("10:00", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("about c2", ((TextView) row.findViewById(R.id.description)).getText().toString());
        row.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) posts.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold c2's mainurl, which shows that key feeds the URL the Copy button
        // uses.
        assertEquals("https://reward.example/c2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The same file read through the other node must give three rows.
        assertEquals(3, ((RecyclerView) openPosts("SpinsPost").findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        posts.onBackPressed();
        assertTrue(posts.isFinishing());
    }

    @Test
    public void unreadableDatabaseLeavesTheListEmpty() {
        // The path names a file that does not exist; the screen must still open, with an empty
        // list.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, new File(folder.getRoot(), "missing.json").getPath());
        assertEquals(0, ((RecyclerView) openPosts("CoinsPost").findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
