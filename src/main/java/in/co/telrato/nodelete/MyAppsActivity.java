/*
 * Lists installed apps as cards, skipping those under /system/ and packages starting with
 * com.google.android or com.android, and offers a Protect popup on each card. Choosing Protect
 * sends a path stored on the card to protectPath. That method quotes the path, runs the bundled
 * libext2fs binary with +i through RootShell, records the path in ProtectedFileDbHelper and
 * returns to MainActivity. onCreate must set binaryPath and the layout before cards are built, and
 * hasPreference enforces the free limit by checking whether the my2cents key exists.
 */
package in.co.telrato.nodelete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import cn.pedant.SweetAlert.n;
import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.CardThumbnail;
import it.gmariotti.cardslib.library.recyclerview.internal.CardArrayRecyclerViewAdapter;
import it.gmariotti.cardslib.library.recyclerview.view.CardRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyAppsActivity extends Activity {
    /**
     * Set in onCreate from the package name; until then it is empty and a protect command would
     * start with no program.
     */
    String binaryPath = "";
    /**
     * Raw list handed to the adapter; cards are only ever appended, so loading twice would show
     * each app twice.
     */
    ArrayList cardList = new ArrayList();

    protected int getLayoutResId() {
        return R.layout.myapps;
    }

    /**
     * Builds one card per kept app, with the app label as header title, the package name as text,
     * the data directory passed to card.b, the two popup listeners and an AppThumbnailSource
     * thumbnail. It then binds the whole list to mainListView with a linear layout.
     */
    public void loadAppCards(Context context) {// load only non system apps.
        Card card = new Card(this);
        PackageManager pm = getPackageManager();
        Log.d("Root Protector", "get a list of installed apps");
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            // An app is kept only if neither source path starts with /system/ and its package name
            // has neither prefix; e.g. com.example.notes under /data/app/ is kept, while
            // com.android.chrome is not.
            if(!packageInfo.sourceDir.startsWith("/system/") && !packageInfo.publicSourceDir.startsWith("/system/") && !packageInfo.packageName.startsWith("com.google.android") && !packageInfo.packageName.startsWith("com.android")) {
                CardHeader cardHeader = new CardHeader(MyAppsActivity.this);
                cardHeader.a(pm.getApplicationLabel(packageInfo).toString());
                card = new Card(MyAppsActivity.this);
                cardHeader.a(true);
                //Set the popup menu click listener
                cardHeader.a(new ProtectMenuListener(this));
                //Set the popup menu prepare listener
                cardHeader.a(new ProtectMenuPreparer(this));
                //Add Header to card
                card.a(cardHeader);
                card.a("Package: " + packageInfo.packageName);
                card.b(packageInfo.dataDir);

                //Create thumbnail
                CardThumbnail thumbnail = new CardThumbnail(context);
                String packageName = packageInfo.packageName;
                thumbnail.a(new AppThumbnailSource(this, packageName, context));
                //Add thumbnail to a card
                card.a(thumbnail);
                cardList.add(card);
            }
        }
        // Created after the loop so the adapter starts with every card already in the list.
        CardArrayRecyclerViewAdapter mCardArrayAdapter = new CardArrayRecyclerViewAdapter(this, cardList);
        CardRecyclerView mRecyclerView = findViewById(R.id.mainListView);
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(mCardArrayAdapter);
        }
    }

    /**
     * Protects one path. Past the free limit it only shows the limit alert; otherwise it runs the
     * command as root, stores the path with status P, confirms, and starts MainActivity.
     */
    public void protectPath(String selected_path){

        ProtectedFileDbHelper db = new ProtectedFileDbHelper(this);


        Log.d("do_protect2:Insert: ", "Inserting ..");

        RootShell.log("selected_path-->"+selected_path);
        String cmd1="";
        if(selected_path.contains(" ")){
            Log.d("do_protect2: ", "selected_path has space.." + selected_path);
        }
        // E.g. path /data/data/com.x gives binaryPath +i '/data/data/com.x'; quoting keeps spaces
        // inside a single shell argument.
        cmd1=binaryPath+ " +i " + quoteShellArgument(selected_path);
        RootShell.log("my2cents"+hasPreference("my2cents"));
        // Blocks only when more than 10 entries are stored and my2cents is absent: with 10 stored,
        // an 11th path is still protected; with 11 stored, the next one is refused.
        if(db.getAllProtectedFiles().size()>10 && hasPreference("my2cents")==0){

            showFreeLimitAlert();
        }
        else
        {
            // Nothing here inspects the command's result; the path is recorded right after it
            // runs.
            RootShell.execute("M", "Protect:", cmd1, false); //protect the folder.
            db.addProtectedFile(new ProtectedFile(selected_path,"P"));
            Log.d("Insert: ", "Inserting ..");
            showMessage("Selected file has been protected.", MyAppsActivity.this);
            Intent intent = new Intent(MyAppsActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
     * quote, reopen); e.g. it's becomes 'it'\''s'.
     */
    private static String quoteShellArgument(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Shows message in an n dialog of type 4, always attached to this activity, with the app
     * title, launcher icon and an Okay button.
     */
    public void showMessage(String message,final Context context){
        n dialog=   new n(this, 4);
        dialog
                .a("Root Protector!")
                .b(R.drawable.ic_launcher)
                .b(message)
                .d("Okay.")
                .show();
    }

    /**
     * Returns 1 when ckey exists in the default shared preferences, whatever its value, and 0
     * otherwise; every entry seen before a match is logged.
     */
    public int hasPreference(String ckey) {

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Map map = sharedPrefs.getAll();
        if(null!=map) {
            Set set = map.entrySet();
            Iterator it = set.iterator();
            while(it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                Log.d("map values", entry.getKey() + ":>> " + entry.getValue().toString());
                if (entry.getKey().equals(ckey)) {
                    return 1;
                }
            }
        }

        return 0;
    }
    /**
     * Diagnostic only: logs each installed package's paths, description, label and launch intent.
     * Its SYSTEM rule leaves out the com.android prefix that loadAppCards excludes, so the log and
     * the card list can disagree.
     */
    public void logInstalledApps(){
        PackageManager pm = getPackageManager();
        Log.d("Root Protector", "get a list of installed apps");
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            Log.d("Root Protector", "---------------"+packageInfo.packageName);
            Log.d("Root Protector", "Installed package :" + packageInfo.packageName);
            Log.d("Root Protector", "Source dir : " + packageInfo.sourceDir+":publicSourceDir:"+packageInfo.publicSourceDir);
            Log.d("Root Protector", " loadDescription : " + packageInfo.loadDescription(pm)+":dataDir:"+packageInfo.dataDir);
            if(packageInfo.sourceDir.startsWith("/system/") || packageInfo.publicSourceDir.startsWith("/system/") ||  packageInfo.packageName.startsWith("com.google.android")) {
                Log.d("Root Protector", "SYSTEM APP : " + pm.getApplicationLabel(packageInfo).toString());
            }else{
                Log.d("Root Protector", "NORMAL APP : " + pm.getApplicationLabel(packageInfo).toString());
            }
            //The application name
            Log.d("Root Protector", "Name : " + pm.getApplicationLabel(packageInfo).toString());
            Log.d("Root Protector", "sharedLibraryFiles : " + packageInfo.sharedLibraryFiles);
            Log.d("Root Protector", "Launch Activity :"+ pm.getLaunchIntentForPackage(packageInfo.packageName));
        }


    }
    /**
     * Shown by protectPath in place of protecting once the free limit is reached.
     */
    public void showFreeLimitAlert(){
        n dialog=   new n(this, 4);
        dialog.b(R.drawable.ic_launcher) .a(" Free version limit!") .b("To manage more than 10 items, Please consider upgrade.")      .show();

    }
    /**
     * Shown on every onCreate, after the cards are loaded.
     */
    public void showWarningAlert(){
        n dialog=   new n(this, 4);
        dialog.b(R.drawable.ic_launcher) .a(" Warning!") .b("App Protection behaviour is inconsistent, NEVER uninstall protected app.")      .show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes must come before setContentView, since requestWindowFeature throws
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String package_name = getPackageName();

        // E.g. package p gives /data/data/p/library/armeabi/libext2fs as the binary protectPath
        // runs.
        String dirPath = "/data/data/" + package_name + "/library/";
        binaryPath = dirPath + "armeabi/libext2fs";
        setContentView(getLayoutResId());
        // Must follow setContentView so findViewById can find mainListView.
        loadAppCards(this);
        logInstalledApps();
        showWarningAlert();
    }
}
