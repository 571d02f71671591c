/*
 * Tests both ways a picture gets protected: picking files in the media picker from the drawer, and
 * a share of a content URI handed to MainActivity at launch. A provider registered under the media
 * authority answers id 7 with a path under /storage/emulated/0, and the test then expects the real
 * PNG under /data/media/0/DCIM to be immutable. After each test, chattr -i and delete undo
 * everything so the next setUp starts clean.
 */
package in.co.telrato.nodelete;

import static in.co.telrato.nodelete.RootBrowserTest.immutable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Protecting pictures through the media picker and through a share from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * These are real files on the machine running the tests, since chattr and lsattr act on them.
     */
    private static final File DCIM = new File("/data/media/0/DCIM");
    private final File png = new File(DCIM, "nodelete-a.png");
    private final File jpg = new File(DCIM, "nodelete-b.jpg");
    private final File text = new File(DCIM, "nodelete-c.txt");

    /** The device's media store: content://media/.../7 is the PNG, other ids name nothing. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the _data column is offered. Ids other than 7 return an empty cursor, which is
            // how the share of id 8 ends in the invalid-path toast.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            if (ContentUris.parseId(uri) == 7) {
                cursor.addRow(new Object[] {"/storage/emulated/0/DCIM/nodelete-a.png"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png.
            return "image/png";
        }

        /**
         * The write methods do nothing, because the tests only query.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        DCIM.mkdirs();
        // Files.copy throws when the target already exists, so files left over from an earlier
        // test would break this setUp; unprotect deletes them after every test. Real PNG resources
        // are copied so the picker has image contents to show.
        Files.copy(new File("src/main/res/drawable/sm.png").toPath(), png.toPath());
        Files.copy(new File("src/main/res/drawable/p4a.png").toPath(), jpg.toPath());
        text.createNewFile();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @After
    public void unprotect() throws Exception {
        for (File file : new File[] {png, jpg, text}) {
            // chattr -i has to come before delete, because an immutable file cannot be removed; on
            // a file that is not immutable it changes nothing.
            Screen.run("chattr", "-i", file.getPath());
            file.delete();
        }
    }

    @Test
    public void protectsPicturesPickedInTheMediaPicker() throws Exception {
        MainActivity main = Screen.start();
        Screen.tapDrawerItem(main, "Protect media");
        Activity picker = Screen.picker(main);
        View rows = picker.findViewById(android.R.id.content);
        Screen.tap(rows, "DCIM");
        // The PNG's row shows a thumbnail made from the file itself, while the text file's row
        // shows no picture of its own.
        assertTrue(Screen.picture(Screen.rowOf(rows, png.getName())).endsWith("/0/DCIM/nodelete-a.png"));
        assertFalse(Screen.picture(Screen.rowOf(rows, text.getName())).contains(text.getName()));

        // Both images are picked before OK, so one result carries two files.
        Screen.pick(main, picker, png.getName(), jpg.getName());

        assertTrue(immutable(png));
        assertTrue(immutable(jpg));
        assertFalse(immutable(text));
        // The stored path is the /data/media one, even though the picker was opened through
        // storage paths.
        assertEquals("/data/media/0/DCIM/nodelete-a.png", ((ProtectedFile) new ProtectedFileDbHelper(main).getAllProtectedFiles().get(0)).getPath());
        // The main list's first card then shows the protected PNG as its picture.
        assertTrue(Screen.picture(Screen.card(main.findViewById(R.id.mainListView), 0)).endsWith("/0/DCIM/nodelete-a.png"));
    }

    @Test
    public void protectsASharedPicture() throws Exception {
        // No taps follow: protection happens while MainActivity starts with the share intent.
        MainActivity main = Screen.start(share(Uri.parse("content://media/external/images/media/7")));

        assertTrue(immutable(png));
        assertEquals(1, new ProtectedFileDbHelper(main).getAllProtectedFiles().size());
    }

    @Test
    public void aShareWithoutAStreamOrWithAnUnknownOneProtectsNothing() {
        // A share without a stream gets the invalid-URI toast, and the unknown id 8 gets the
        // invalid-path toast naming the URI. Neither adds a row, so the count stays 0.
        MainActivity main = Screen.start(share(null));
        assertEquals("Error occurred, URI is invalid", ShadowToast.getTextOfLatestToast());

        Screen.start(share(Uri.parse("content://media/external/images/media/8")));
        assertEquals("Error occurred, path content://media/external/images/media/8 is invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new ProtectedFileDbHelper(main).getAllProtectedFiles().size());
    }

    private static Intent share(Uri stream) {
        return new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, stream);
    }
}
