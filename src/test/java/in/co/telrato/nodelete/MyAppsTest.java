/*
 * Tests My Apps against Robolectric's package manager: three apps are installed, two with sources
 * under /data/app and one under /system/app, and only the first two must be listed. Protecting
 * Notes from its card's More menu makes its real data directory immutable, shows the confirmation
 * and starts MainActivity. Starting that intent then shows Notes' package as a protected card.
 */
package in.co.telrato.nodelete;

import static in.co.telrato.nodelete.RootBrowserTest.immutable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My Apps lists the user's apps and protects an app's data dir. */
@RunWith(RobolectricTestRunner.class)
public class MyAppsTest {
    /**
     * A real directory on the test machine; install creates it so chattr has something to act on.
     */
    private static final File NOTES_DATA = new File("/data/data/com.example.notes");

    /**
     * The label comes from nonLocalizedLabel, so no string resources are needed, and every app
     * gets the sm drawable as its icon, which the thumbnail check reads back later.
     */
    private static void install(MainActivity main, String name, String label, String sourceDir) {
        PackageInfo app = new PackageInfo();
        app.packageName = name;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = name;
        app.applicationInfo.nonLocalizedLabel = label;
        app.applicationInfo.sourceDir = sourceDir;
        app.applicationInfo.publicSourceDir = sourceDir;
        app.applicationInfo.dataDir = "/data/data/" + name;
        new File(app.applicationInfo.dataDir).mkdirs();
        shadowOf(main.getPackageManager()).installPackage(app);
        shadowOf(main.getPackageManager()).setApplicationIcon(name, main.getDrawable(R.drawable.sm));
    }

    @After
    public void unprotect() throws Exception {
        // chattr -i comes first, because rm cannot remove an immutable directory; the other two
        // directories were never protected.
        Screen.run("chattr", "-i", NOTES_DATA.getPath());
        Screen.run("rm", "-rf", NOTES_DATA.getPath(), "/data/data/com.example.music", "/data/data/com.example.clock");
    }

    @Test
    public void listsTheUserAppsAndProtectsTheDataOfOne() throws Exception {
        MainActivity main = Screen.start();
        install(main, "com.example.notes", "Notes", "/data/app/com.example.notes/base.apk");
        install(main, "com.example.music", "Music", "/data/app/com.example.music/base.apk");
        // Clock differs from the other two only in having its source under /system/app, and the
        // list must leave it out.
        install(main, "com.example.clock", "Clock", "/system/app/Clock/Clock.apk");
        Screen.tapDrawerItem(main, "My Apps");
        // The drawer tap only queued the intent; building MyAppsActivity from it is what runs the
        // screen.
        MyAppsActivity apps = Robolectric.buildActivity(MyAppsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        List<List<String>> cards = Screen.cards(apps.findViewById(R.id.mainListView));
        assertTrue(cards.contains(List.of("Notes", "Package: com.example.notes")));
        assertTrue(cards.contains(List.of("Music", "Package: com.example.music")));
        assertFalse(cards.toString().contains("Clock"));
        // The warning shows as soon as My Apps opens and has to be dismissed with OK before a card
        // can be tapped.
        assertEquals("[ Warning!, App Protection behaviour is inconsistent, NEVER uninstall protected app., OK]", Screen.dialogText());

        Screen.tapInDialog("OK");
        // Climbs two parents from the row holding Notes to reach the whole card, which holds the
        // icon and the More button.
        View notes = (View) Screen.rowOf(apps.findViewById(R.id.mainListView), "Notes").getParent().getParent();
        // The bitmap painted by AppThumbnailSource keeps Robolectric's description of the sm
        // drawable.
        assertTrue(Screen.picture(notes).endsWith("drawable/sm"));
        Screen.tap(notes, "More");
        Screen.tapPopupItem("Protect");

        assertTrue(immutable(NOTES_DATA));
        assertEquals("[Root Protector!, Selected file has been protected., Okay.]", Screen.dialogText());
        // The intent that My Apps starts after protecting is replayed through Screen.start to read
        // the main list it leads to.
        Intent back = shadowOf(apps).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(List.of(List.of("com.example.notes", "Status : Protected")),
                Screen.cards(Screen.start(back).findViewById(R.id.mainListView)));
    }
}
