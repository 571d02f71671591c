/*
 * Makes no assertions: it starts MainActivity as a launcher would, prints each card's texts joined
 * by " | ", then prints the top dialog's texts if one is showing, for a person to read the start
 * screen.
 */
package in.co.telrato.nodelete;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, as the phone's launcher does it: starts MainActivity and prints what the
 * screen then shows. Run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        MainActivity activity = Screen.start();
        for (List<String> card : Screen.cards(activity.findViewById(R.id.mainListView))) {
            System.out.println("Card: " + String.join(" | ", card));
        }
        if (Screen.dialog() != null) {
            System.out.println("Dialog: " + Screen.dialogText());
        }
    }
}
