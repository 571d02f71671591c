/*
 * Checks a first launch of MainActivity under Robolectric, with Screen running shell commands,
 * starting the Activity and reading the main list's cards. The tool libext2fs must be copied back
 * as an executable, four onboarding cards must be shown with no dialog, and no
 * ProtectedFileDbHelper database may be left open. A second start must then leave the copied tool
 * untouched.
 */
package in.co.telrato.nodelete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartCopiesTheToolAndShowsOnboardingAndASecondStartReusesIt() throws Exception {
        File library = new File("/data/data/in.co.telrato.nodelete/library");
        File tool = new File(library, "armeabi/libext2fs");
        Screen.run("rm", "-rf", library.getPath());

        MainActivity activity = Screen.start();

        assertEquals("rwxr-xr-x", PosixFilePermissions.toString(Files.getPosixFilePermissions(tool.toPath())));
        List<List<String>> cards = Screen.cards(activity.findViewById(R.id.mainListView));
        assertEquals(4, cards.size());
        assertEquals(List.of("Step 1 : Lets get started!", "From the Menu select Gallery or browser directory."), cards.get(0));
        assertNull(Screen.dialog());
        // The list's database and cursor are closed once read.
        assertEquals(List.of(), ShadowCloseGuard.getErrors().stream()
                .filter(open -> Arrays.toString(open.getStackTrace()).contains("ProtectedFileDbHelper")).collect(Collectors.toList()));

        // Backdating the tool to 0 marks it: if the second start rewrote it, its modification time
        // would change and the last check would fail.
        tool.setLastModified(0);
        Screen.start();
        assertEquals(0, tool.lastModified());
    }
}
