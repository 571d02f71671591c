/*
 * Opens the file picker after reading /proc/self/mountinfo to collect ext2, ext3 and ext4 mount
 * points, which RootFileFilter uses to decide which root-level entries to show. scanExtMounts
 * clears and refills the shared static lists, and parseMountLine takes each line's first field as
 * mount ID and fifth as mount point. The factory method then builds a RootFileFilter starting at
 * the given path, or at external storage.
 */
package in.co.telrato.nodelete;

import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RootFilePicker extends com.nononsenseapps.filepicker.a{

    /**
     * Static and read by RootFileFilter; they hold current data only after scanExtMounts, which
     * the factory runs on every call.
     */
    static ArrayList mountIds= new ArrayList();
    static ArrayList mountPoints= new ArrayList();


    /**
     * Splits on single spaces and prints every field. The outer loop repeats once per space, but
     * after the first pass the ID is already in mountIds, so index 0 breaks out; each line, and
     * any later line with a seen ID, is therefore recorded once. Always returns 0.
     */
    public int parseMountLine(String line){
        Pattern pattern = Pattern.compile(" ");
        Matcher matcher = pattern.matcher(line);

        while (matcher.find()) {
            String[] splitStr = line.split(" ");
            for (int i = 0; i < splitStr.length; i++) {
                if (i == 0) {
                    System.out.println("mount ID==>" + splitStr[i]);
                    // an already seen mount is not parsed again
                    if(mountIds.contains(splitStr[i])){
                        break;
                    }
                    mountIds.add(splitStr[i]);
                } else if (i == 1) {
                    System.out.println("parent ID==>" + splitStr[i]);
                } else if (i == 2) {
                    System.out.println("major:minor==>" + splitStr[i]);
                } else if (i == 3) {
                    System.out.println("root==>" + splitStr[i]);
                } else if (i == 4) {
                    System.out.println("mount point==>" + splitStr[i]);
                    // Mount points are de-duplicated apart from IDs, so one directory listed under
                    // two IDs is stored only once.
                    if(!mountPoints.contains(splitStr[i])){
                        mountPoints.add(splitStr[i]);
                    }
                } else if (i == 5) {
                    System.out.println("mount options==>" + splitStr[i]);
                } else if (i == 6) {
                    System.out.println("optional fields==>" + splitStr[i]);
                } else if (i == 7) {
                    System.out.println("separator==>" + splitStr[i]);
                } else if (i == 8) {
                    System.out.println("filesystem  ==>" + splitStr[i]);
                } else if (i == 9) {
                    System.out.println("mount source==>" + splitStr[i]);
                } else {
                    System.out.println("super option==>" + splitStr[i]);
                }
            }
        }
        return 0;
    }
    @Override
    protected com.nononsenseapps.filepicker.b a(@NonNull String path, int mode, boolean allowMultiple, boolean allowCreateDir) {
        // Rescans on every call so the filter built below checks the current mount table.
        scanExtMounts();
        File startPath= null;
        RootFileFilter rootFileFilter= new RootFileFilter();
        // Falls back to external storage when path is null despite the annotation.
        if(path == null){
            startPath=Environment.getExternalStorageDirectory();
            path=startPath.getPath();
        }
        rootFileFilter.a(path, mode, allowMultiple, allowCreateDir);
        return rootFileFilter;
    }
    public void scanExtMounts(){
        try {
            Scanner s;



            // The lists are cleared only after the file opens, so a failed open leaves the
            // previous results in place.
            s = new Scanner(new FileReader("/proc/self/mountinfo"));
            mountPoints.clear();
            mountIds.clear();

            while (s.hasNextLine()) {
                String line = s.nextLine();
                // Keeps lines whose filesystem type, after the - separator, begins with ext2, ext3
                // or ext4.
                if (line.contains("- ext4") || line.contains("- ext3") || line.contains("- ext2"))
                    parseMountLine(line);
            }
            System.out.println(Arrays.toString(mountPoints.toArray()));

            s.close();
        }catch(Exception ex){
            // Any failure is only printed; the lists keep whatever had been parsed so far.
            ex.printStackTrace();
        }
    }
}
