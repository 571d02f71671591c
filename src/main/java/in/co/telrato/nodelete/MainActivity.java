/*
 * Main screen of a root-based file protector. Files chosen in the picker activities, or shared in
 * from a gallery, are turned into paths the root shell can use. Each path is marked by running a
 * bundled binary with "+i" and is recorded in a local database; "-i" reverses this. On first
 * start, onCreate copies the bundled asset tree into the app's library directory and makes the
 * binary executable; it also sets binaryPath and emulatedPath, which the protect and unprotect
 * methods read. After each change, refreshProtectedList rebuilds the card list from the database,
 * and shows onboarding cards when the database is empty.
 */
package in.co.telrato.nodelete;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.CardThumbnail;
import it.gmariotti.cardslib.library.recyclerview.internal.CardArrayRecyclerViewAdapter;
import it.gmariotti.cardslib.library.recyclerview.view.CardRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener
{
	  private com.google.firebase.a.a analytics;
	  /**
	   * Public external storage prefix as apps see it, derived in onCreate. protectUri swaps it
	   * for mediaPath before running the binary.
	   */
	  String emulatedPath = "";
 	  String mediaPath = "/data/media/";
	  /**
	   * Full path of the bundled binary inside the app's library directory, assigned in onCreate.
	   * It stays empty until then, so a command built earlier would start with the flag itself.
	   */
	  String binaryPath = "";

	  
	  /**
	   * Streams one asset to the same relative path under /data/data/<package>/library/, reading 1
	   * KB chunks until read returns -1. The parent directory must already exist; copyFileOrDir
	   * ensures this by creating each directory before it recurses into it. Failures go to Logcat
	   * and RootShell.log and are swallowed, so the caller never learns that a copy failed.
	   */
	  private void copyFile(String filename) {
			AssetManager assetManager = this.getAssets();
			InputStream in = null;
			OutputStream out = null;
			String newFileName = null;
			try {
				in = assetManager.open(filename);
				newFileName = "/data/data/" + this.getPackageName() + "/library/" + filename;

				out = new FileOutputStream(newFileName);

				byte[] buffer = new byte[1024];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				in.close();
				out.flush();
				out.close();

			} catch (Exception e) {
				Log.e("Main", e.getMessage());
				StringWriter errors = new StringWriter();
				e.printStackTrace(new PrintWriter(errors));
				RootShell.log("copyFile failed." + errors.toString());
			}
		}

		/**
		 * Walks the asset tree depth-first. AssetManager.list returns no entries for a plain file,
		 * so such a path is copied; otherwise the matching directory is created and each child is
		 * handled as path + "/" + name. For "armeabi" holding "libext2fs", this creates
		 * library/armeabi and then copies armeabi/libext2fs. An empty asset directory also lists
		 * nothing, so it goes to copyFile as well.
		 */
		private void copyFileOrDir(String path) {
			AssetManager assetManager = this.getAssets();
			String assets[] = null;
			try {
				assets = assetManager.list(path);
				if (assets.length == 0) {
					copyFile(path);
				} else {
					String fullPath =  "/data/data/" + this.getPackageName() + "/library/" + path;
					File dir = new File(fullPath);
					if (!dir.exists()) {
						// mkdir makes a single level. This works because the parent was created
						// one recursion level up, or by onCreate for the top level.
						dir.mkdir();
					}
					for (int i = 0; i < assets.length; ++i) {
						copyFileOrDir(path + "/" + assets[i]);
					}
				}
			} catch (Exception e) {
				Log.e("Main", "I/O Exception", e);
				StringWriter errors = new StringWriter();
				e.printStackTrace(new PrintWriter(errors));
				RootShell.log("copyFileOrDir failed." + errors.toString());
			}
		}

	// Wraps a path in single quotes so the root shell treats it as one literal argument.
	private static String shellQuote(String path) {
		// Each embedded quote closes the quoting, adds an escaped quote and reopens it, so the
		// name it's becomes 'it'\''s'.
		return "'" + path.replace("'", "'\\''") + "'";
	}
		
    /**
     * Returns 1 when the key exists in the default shared preferences, whatever its value, and 0
     * otherwise. Every entry scanned before the match is logged. The protect methods compare the
     * result with 0 to decide whether the item limit applies.
     */
    public int hasPreference(String mKey){
		SharedPreferences preferences =PreferenceManager.getDefaultSharedPreferences(this);
		Map<String,?> keys =  preferences.getAll();

			if(keys!=null) {
				for(Map.Entry<String,?> entry : keys.entrySet()) {
					Log.d("map values",entry.getKey() + ":>> " +
						entry.getValue().toString());
				if(entry.getKey().equals(mKey))
				return 1;
				}
			}	
		return 0;
 	}
	/**
	 * Replaces whatever the main list shows with a fixed set of link cards, each wired to its own
	 * click listener. Protected files come back only when refreshProtectedList runs again.
	 */
	public void buildProjectCards(Context context){
	    ArrayList<Card> cards = new ArrayList<Card>();
	    Card card =  new Card(MainActivity.this);
	    CardHeader cardHeader = new CardHeader(context);

	    Card card1 = new Card(MainActivity.this);

	    cardHeader.a("   My Projects");
	    card1.a(cardHeader);
	    card1.a("Stay update to date with all my apps, webapps and tools developments on Google Plus, Join 'Lonely Root'.");
	    card1.b("mine");
	    card1.a(0, new DeveloperSiteLinkListener(MainActivity.this));
	    // section, first card
	    cards.add(card1);

	     Card  webminalCard = new Card(MainActivity.this);
	    CardHeader webminalHeader = new CardHeader(MainActivity.this);
	    webminalHeader.a("Webminal");
	    webminalCard.a(webminalHeader);
	    webminalCard.a("\n\n Learn and Practise GNU/Linux online."); 
	    webminalCard.b("wm");
	     webminalCard.a(10, new WebminalLinkListener(MainActivity.this));
	      cards.add(webminalCard);
	    
	     Card  giisCard = new Card(MainActivity.this);
	    CardHeader giisHeader = new CardHeader(MainActivity.this);
	    giisHeader.a("giis");
	    giisCard.a(giisHeader);
	    giisCard.a("\n\n Linux file system tools.");
	    giisCard.b("giis");
	     giisCard.a(10, new GiisLinkListener(MainActivity.this));
	      cards.add(giisCard);
	    
	      card = new Card(MainActivity.this);
	     cardHeader = new CardHeader(MainActivity.this);
	     cardHeader.a("Space Machine");
	     card.a(cardHeader);
	     card.a("\n\n Run Android From Your SDCard (Semi Portable OS)."); 
	     card.b("Space");
	     CardThumbnail thumb1 = new CardThumbnail(context);
	    thumb1.a(R.drawable.sm);
	    card.a(thumb1);
	    card.a(10, new SpaceMachineClickListener(MainActivity.this));
	      cards.add(card);
	    
	     card = new Card(MainActivity.this);
	     cardHeader = new CardHeader(MainActivity.this); 
	     cardHeader.a("Parted4Android");
	    card.a(cardHeader);
	    card.a("\n\n SD Card Partition Manager.");
	    card.b("P4A");
	    thumb1 = new CardThumbnail(context);
	    thumb1.a(R.drawable.p4a);
	    card.a(thumb1);
	    card.a(10, new Parted4AndroidClickListener(MainActivity.this));
	   
	     cards.add(card);
	     
	    card = new Card(MainActivity.this);
	      cardHeader = new CardHeader(MainActivity.this);
	     cardHeader.a("Eraser");
	     card.a(cardHeader);
	     card.a("\n\n Erase SD Card Partitions and Data.");
	     card.b("Eraser");
	     thumb1 = new CardThumbnail(context);
	     thumb1.a(R.drawable.eraser);
	    card.a(thumb1);
	    card.a(10, new EraserClickListener(MainActivity.this));;
	    cards.add(card);
	    
	    card = new Card(MainActivity.this);
	      cardHeader = new CardHeader(MainActivity.this);
	     cardHeader.a("RAM Cleanup");
	    card.a(cardHeader);
	    card.a("\n\nCleanup un-used RAM caches.");
	    card.b("RAMCLEANUP");
	    thumb1 = new CardThumbnail(context);
	    thumb1.a(R.drawable.ramcleaner);
	    card.a(thumb1);
	    card.a(10, new RamCleanupClickListener(MainActivity.this));
	    cards.add(card);
	   
	    // A fresh adapter and layout manager are attached on every call instead of updating the
	    // existing adapter.
	    CardArrayRecyclerViewAdapter mCardArrayAdapter = new CardArrayRecyclerViewAdapter(this, cards);
	    CardRecyclerView mRecyclerView = findViewById(R.id.mainListView);
	    mRecyclerView.setHasFixedSize(false);
	    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
	    mRecyclerView.setLayoutManager(mLayoutManager);
	    if (mRecyclerView != null) {
	      mRecyclerView.setAdapter(mCardArrayAdapter);
	   }
 
 	}
	
	/**
	 * Turns a picked Uri into a path for the root shell, runs the binary with +i on it, stores a
	 * record with status "P" and rebuilds the list. With emulatedPath /storage/emulated/, the path
	 * /storage/emulated/0/DCIM/a.jpg becomes /data/media/0/DCIM/a.jpg. itemIndex only gates the
	 * confirmation message, so a multi-select shows it once, for item 0.
	 */
	public void protectUri( Uri selectedUri,int itemIndex){
 		ProtectedFileDbHelper db = new ProtectedFileDbHelper(this);
        Log.d("do_protect:Insert: ", "Inserting ..");
	String selected_path = selectedUri.getPath();
        RootShell.log("selected_path-->" + selected_path);
	if(selected_path.startsWith(this.emulatedPath)) 
		selected_path = mediaPath+ selected_path.substring(this.emulatedPath.length(), selected_path.length());

		if (selected_path.contains(" "))  {
		  Log.d("selected_path: ", "selected_path has space.." + selected_path);
		  Log.d("selected_path: ", "selected_path has space - escaped." + selected_path);
		}

        String command_str = binaryPath + " +i " + shellQuote(selected_path);
         RootShell.log("my2cents" + hasPreference ("my2cents"));
 	// The count covers records stored before this insert. With 11 stored and no my2cents key, the
 	// limit dialog replaces the protect; with 10 stored, an 11th is still protected.
 	if(db.getAllProtectedFiles().size() > 10 && hasPreference ("my2cents")==0){
 	showFreeLimitDialog();
 	} else {
	// The insert follows the shell command, and refreshProtectedList must come after the insert
	// because it reads the list back from the database.
	RootShell.execute("M","Protect:", command_str,false);
	db.addProtectedFile(new ProtectedFile(selected_path,"P"));
	Log.d("Insert: ", "Inserting ..");
        if(itemIndex==0)
	showMessage("Selected file has been protected.");
        refreshProtectedList();
	}
	    }

	// Handles navigation drawer item clicks.
	@SuppressWarnings("StatementWithEmptyBody") @Override
	public boolean a(MenuItem item) {
	    int id = item.getItemId();

	    // Each id runs one action, and nothing else happens for ids that match none of them.
	    if (id == R.id.nav_camera) {
		showGalleryHelpDialog();
	    } else if (id == R.id.nav_gallery) {
		openMediaPicker();
	    } else if (id == R.id.nav_slideshow) {
	    	
		Intent intent = new Intent(this, InAppBillingActivity.class);
		this.startActivity(intent);
	    } else if (id == R.id.nav_share) {
	    	  // Swaps the protected-file cards for project cards until refreshProtectedList runs
	    	  // again.
	    	  buildProjectCards(this);
	    } else if (id == R.id.nav_send) {
		Intent intent = new Intent(this, AboutActivity.class);
		this.startActivity(intent);
	    	
	    } else if (id == R.id.nav_manage) {
	       showWritableFsDialog();
	    }else if(id==R.id.nav_manage_app){
	      Intent intent = new Intent(this, MyAppsActivity.class);
	      this.startActivity(intent);
	    }	    
	     
	     // Reached for every item, matched or not, before the method returns true.
	     DrawerLayout drawer = findViewById(R.id.drawer_layout);
	    drawer.f(GravityCompat.START);
	    return true;
	}

			 /**
			  * Same flow as protectUri, but for a path that is already resolved, as onCreate does
			  * for shared gallery items. There is no emulated-prefix rewrite here, and the
			  * confirmation message is shown on every call.
			  */
			 public void protectPath(String  selected_path) {
        ProtectedFileDbHelper db = new ProtectedFileDbHelper(this);
	        Log.d("do_protect2:Insert: ", "Inserting ..");
	        RootShell.log("selected_path-->" + selected_path);
	        String command_str = binaryPath + " +i " + shellQuote(selected_path);
 			if (selected_path.contains(" "))  {
	            Log.d("do_protect2: ", "selected_path has space.." + selected_path);
	            Log.d("do_protect2: ", "selected_path has space - escaped." + selected_path);
 			}


	        RootShell.log("my2cents" + hasPreference ("my2cents"));
	        // Same limit rule as protectUri: more than 10 stored records without the my2cents key
	        // shows the limit dialog instead.
	        if(db.getAllProtectedFiles().size() > 10 && hasPreference ("my2cents")==0){
	            showFreeLimitDialog();
	        } else {
	            RootShell.execute("M","Protect:",  command_str,false);
	            db.addProtectedFile(new ProtectedFile(selected_path,"P"));
	            Log.d("Insert: ", "Inserting ..");
	            showMessage("Selected file has been protected.");
                    refreshProtectedList();
	        }
    }


	/**
	 * Runs the binary with -i on gn_path, then deletes that path's database record and rebuilds
	 * the list. No item limit applies when unprotecting.
	 */
	public void unprotectPath(String gn_path) {
		Log.d("do_unprotect: ", "do_unprotect ..");
		 RootShell.log("gn_path-->"+gn_path);
		String command_str = binaryPath + " -i " + shellQuote(gn_path);
		 if (gn_path.contains(" ")) {
	            Log.d("do_unprotect: ", "selected_path has space.." + gn_path);
	            Log.d("do_unprotect: ", "selected_path has space - escaped." + gn_path);
	        }

		RootShell.execute("M","Unprotect:",command_str,false);
        ProtectedFileDbHelper db = new ProtectedFileDbHelper(this);
	db.deleteProtectedFile(gn_path);
	showMessage("Selected file has been unprotected.");
    refreshProtectedList();

    }
    
	/**
	 * Returns the same status text for every path; the argument is not read.
	 */
	public String getProtectionStatus(String path) {
		return "\n Status : Protected";
	}
	public void showMessage(String msg) {
		new cn.pedant.SweetAlert.n(this, 4)
        .a("Root Protector!")
        .b(R.drawable.ic_launcher)
       .b(msg)
        .d("Okay.").show();
	}
	
	/**
	 * unlockPath is handed to UnlockConfirmListener, so the chosen path travels with the dialog
	 * rather than through a field.
	 */
	public void showUnlockDialog(String unlockPath) {
		new cn.pedant.SweetAlert.n(this, 4)
        .a("Unlock")
        .b(R.drawable.ic_launcher)
        .b("Do you want to remove the protection?")
        .d("Yes!")
        .c("No!")
        .b(new UnlockConfirmListener(MainActivity.this, unlockPath))
        .a(new SafeDataAlertListener(MainActivity.this))
        .show();
	}

	public void setDataPermissions() {
		 // Runs chmod 775 on /data through the root shell. onCreate calls this only after root is
		 // found.
		 RootShell.execute("M","Protect:",  "chmod 775 /data",false);
	}
	
	/**
	 * Rebuilds the list from the database each time. The name column holds the full path and the
	 * phone_number column holds the status letter "P".
	 */
	public void refreshProtectedList()
	{
		 ProtectedFileDbHelper db = new ProtectedFileDbHelper(this);
	        Log.d("Reading: ", "Reading all contacts..");
	        List<ProtectedFile> protectedFiles = db.getAllProtectedFiles();

	   	  ArrayList<Card> cards = new ArrayList<Card>();
            // An empty table hands the list over to the onboarding cards, and no adapter is built
            // here.
            if(protectedFiles.size()==0){
		Log.d("Its empty : ", "log");
		showOnboardingCards();
	   } else {
	        for (ProtectedFile entry : protectedFiles) {
	    	 Card card;
	    	 card = new Card(MainActivity.this);
		     CardHeader cardHeader = new CardHeader(MainActivity.this);

			// The header shows only the last path segment, for example a.jpg for
			// /data/media/0/DCIM/a.jpg.
			cardHeader.a(new File(entry.getPath()).getName());
			cardHeader.a(true);
			cardHeader.a(new UnprotectMenuListener(this));
			cardHeader.a(new UnprotectMenuPreparer(this));
			card.a(cardHeader);
			// Set the card inner text
			card.a(getProtectionStatus(entry.getPath()));
			card.b(entry.getPath());
			String filepath = entry.getPath();

			CardThumbnail thumb = new CardThumbnail(MainActivity.this);
			// The extension test is case-insensitive through toUpperCase, so photo.jpg and
			// CLIP.MP4 both get a MediaThumbnailSource. Other files get the launcher icon.
			if(filepath.toUpperCase().endsWith(".JPG") || filepath.toUpperCase().endsWith(".PNG") || filepath.toUpperCase().endsWith(".MP4")  ){
				thumb.a(new MediaThumbnailSource(this,filepath));
			}else{
				thumb.a(R.drawable.ic_launcher);
			}
			card.a(thumb);

			cards.add(card);
	        }
	        // Set the arry adapter
		CardArrayRecyclerViewAdapter mCardArrayAdapter = new CardArrayRecyclerViewAdapter(this, cards);

		CardRecyclerView mRecyclerView = this.findViewById(R.id.mainListView);

		mRecyclerView.setHasFixedSize(false);

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mLayoutManager);

		if (mRecyclerView != null) {
		    mRecyclerView.setAdapter(mCardArrayAdapter);
		}
	   }

		}

	public void showFreeLimitDialog() {
		new cn.pedant.SweetAlert.n(this, 4)
		 .b(R.drawable.ic_launcher)
       .a(" Free version limit!")
       .b("To manage more than 10 items, Please consider upgrade.")
      .show();
	}
	/**
	 * Starts the media picker with request code 1, multi-select on and directory creation off. The
	 * picked items arrive in onActivityResult.
	 */
	public void openMediaPicker() {
	  Intent i = new Intent(this, MultimediaPickerActivity.class);

		i.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
		i.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
		i.putExtra("nononsense.intent.MODE", 0);

		startActivityForResult(i, 1);
	}

	    /**
	     * Uses the same request code 1 as the media picker and starts at /, so onActivityResult
	     * handles both pickers alike.
	     */
	    public void openFileBrowser() {
	      Intent i = new Intent(this, RootFilePicker.class);

	                                                                 i.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
	                                                                 i.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
	                                                                 i.putExtra("nononsense.intent.MODE", 0);
	                                                                 i.putExtra("nononsense.intent.START_PATH", "/");
	         startActivityForResult(i, 1);
	    }

    /**
     * Only request code 1 with RESULT_OK is acted on; anything else is just logged. A missing
     * ALLOW_MULTIPLE extra counts as true, because true is the default passed to getBooleanExtra.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
    protected void onActivityResult(int requestcode, int resultcode, Intent intent) {
    	Log.d("onActivityResult: ", "onActivityResult..");
        if (requestcode == 1 && resultcode == RESULT_OK) {
            if (intent.getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", true)) {
                // For JellyBean and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // On JellyBean and later, the picked items come as ClipData, and a null clip
                    // protects nothing. Each item passes its index, so only the first one shows
                    // the message.
                    ClipData clip = intent.getClipData();

                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            Uri path  = clip.getItemAt(i).getUri();
                            Log.d("onActivityResult: ", "onActivityResult.."+path);
                            protectUri(path,i);
                        }
                    }

                // For Ice Cream Sandwich
                } else {
                    // Older releases return plain path strings under nononsense.intent.PATHS. Each
                    // is parsed into a Uri and passed with index 0, so every item shows the
                    // message.
                    ArrayList<String> paths = intent.getStringArrayListExtra("nononsense.intent.PATHS");
                    if (paths != null) {
                        for (String path: paths) {
                            Uri uri = Uri.parse(path);
                            protectUri(uri,0);
                        }
                    }
                }

            } else {
                // Single-pick result: the one Uri comes from getData.
                Uri selectedUri  = intent.getData();
                Log.d("onActivityResult: ", "onActivityResult.."+selectedUri);
                protectUri(selectedUri,0);
            }
        }
		Log.d("onActivityResult: ", "onActivityResult..Shouldnt HERe");

    }

    @Override
	public void onBackPressed() {
	    DrawerLayout drawer = findViewById(R.id.drawer_layout);
	    if (drawer.g(GravityCompat.START)) {
		drawer.f(GravityCompat.START);
	    } else {
		super.onBackPressed();
	    }
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = findViewById(R.id.toolbar);
		a(toolbar);
 		analytics = com.google.firebase.a.a.a(this);
 		 // With a DCIM directory of /storage/emulated/0/DCIM, removing "0/DCIM" leaves
 		 // /storage/emulated/. If the path does not contain "0/DCIM", the whole DCIM path stays as
 		 // the prefix.
 		 this.emulatedPath =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "";
 	     emulatedPath= emulatedPath.replace("0/DCIM", "");
	     RootShell.log(":EMULATED_PATH: " + emulatedPath);

			// The library directory serves as a first-run marker. Assets are copied and the binary
			// is chmodded only while the directory is missing, so later starts skip both steps.
			String path = "/data/data/" + this.getPackageName() + "/library/";
			File fLibraryDir = new File(path);
			if (!fLibraryDir.exists()) {
				try {
					fLibraryDir.mkdir();
					this.copyFileOrDir("armeabi");
					// Makes the copied binary executable through the root shell. This runs before
					// the root check further down.
					RootShell.execute("Main", "chmod", "/system/bin/chmod 755 " + path + "armeabi/libext2fs", false);

				} catch (Exception e) {
					RootShell.log("While copying libraries ");
					StringWriter errors = new StringWriter();
					e.printStackTrace(new PrintWriter(errors));
					RootShell.log("While copying libraries."+errors.toString());
				}
			}
			// Assigned whether or not the copy ran, so later commands use this path either way.
			this.binaryPath = path + "armeabi/libext2fs";

	
	
	// Get intent, action and mime type
	Intent mintent = getIntent();
	String action = mintent.getAction();
	String type = mintent.getType();
 
	// An image or video shared into this activity is protected right away, before the root check.
	if (Intent.ACTION_SEND.equals(action) && type != null) {
		RootShell.log("Gallery type:::"+type);
		if (type.startsWith("image/") || type.startsWith("video/")) {
 			Uri imageUri = mintent.getParcelableExtra(Intent.EXTRA_STREAM);
 			if (imageUri != null) {
				String resolvedPath;
 				// The resolver is chosen by platform release: below Honeycomb, Honeycomb up to
 				// KitKat, and KitKat onward each use their own MediaPathResolver method. A null
 				// result shows an error toast instead.
 				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					resolvedPath =  MediaPathResolver.queryDataPath(this, imageUri);
 				} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					resolvedPath = MediaPathResolver.getDataPathWithLoader(this, imageUri);
 				} else {
					resolvedPath= MediaPathResolver.getDataPath(this, imageUri);
				}

				RootShell.log("imageUri:::"+imageUri + " :path is:--"+ resolvedPath);

				if(resolvedPath!=null)
				{
					// ls through the root shell checks whether the resolved path is visible to
					// root. If it is not and it starts with the emulated prefix, that prefix is
					// swapped for /data/media/.
					RootShell.execute("M","Protect:",  "ls " + shellQuote(resolvedPath),false);
					// The output is read right after the ls call. For example,
					// /storage/emulated/0/DCIM/b.mp4 that ls cannot find becomes
					// /data/media/0/DCIM/b.mp4.
					String res = RootShell.getOutput();
					if(res.contains("No such file or directory") && resolvedPath.startsWith(this.emulatedPath))
					{
				   	RootShell.log("Its emulated Path : find real path"+res);
				  	String realPath = mediaPath + resolvedPath.substring(this.emulatedPath.length(), resolvedPath.length());
				  	RootShell.log("Its ==? : "+realPath);
					protectPath(realPath);
					}
					else
					{
						RootShell.log("Path exists: call do_protect"+res);
						protectPath(resolvedPath);
					}
				}else
				{
					Toast.makeText(this, "Error occurred, path "+imageUri+" is invalid", Toast.LENGTH_LONG).show();
				}
			}else
			{
				Toast.makeText(this, "Error occurred, URI is invalid", Toast.LENGTH_LONG).show();
			}
			 
 		}
	}
		// Without root, only the dialog is shown. The fab, the drawer toggle, the navigation
		// listener and the protected list are never set up.
		if(!RootShell.isRootAvailable())
		{
			showRootMissingDialog();
			
		}else
		{
	 
		setDataPermissions();

		FloatingActionButton fab = findViewById(R.id.fab);
		fab.setOnClickListener(new FabClickListener(MainActivity.this));

		 
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
			drawer.setDrawerListener(toggle);
	    toggle.a();

			NavigationView navigationView = findViewById(R.id.nav_view);
			navigationView.setNavigationItemSelectedListener(MainActivity.this);
 			// The first list build happens only when root is available. From then on, each protect
 			// or unprotect rebuilds the list again.
 			refreshProtectedList();
		}
   				 
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed with no action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	public void showRootMissingDialog() {
			new cn.pedant.SweetAlert.n(this, 4)
         .a("Is this rooted device?!")
         .b(R.drawable.ic_launcher)
         .b("su binary missing! Exiting..")
         .d("Please fix to continue.").show();
	}

	public void showWritableFsDialog() {
	   new cn.pedant.SweetAlert.n(this, 4)
                .a("Root Protector")
                .b(R.drawable.ic_launcher)
                .b("Please choose data from writable ext2,ext3 or ext4FS!")
                .d("Got it.")
                .b(new DismissAlertListener(MainActivity.this))
		.show();
	}

    public void showGalleryHelpDialog() {
       new cn.pedant.SweetAlert.n(this, 4)
                .a("Gallery Protector")
                .b(R.drawable.ic_launcher)
                .b("Choose Root Protector from Share icon.\n\n Android-6.0 : If this selection via Gallery option didn't work, please use file browser.")
                .d("OK.")
                .b(new GalleryHelpCallback(MainActivity.this))
                .show();
    }

    /**
     * Fallback content for an empty protected table, called from refreshProtectedList. Like the
     * other card builders, it attaches a fresh adapter to mainListView.
     */
    public void showOnboardingCards() {
        // Init a list of cards
        ArrayList<Card> cards = new ArrayList<Card>();
        Card card = new Card(MainActivity.this);
        CardHeader cardHeader = new CardHeader(MainActivity.this);
        cardHeader.a("Step 1 : Lets get started!");
	    card.a(cardHeader);
	    card.a("             \n From the Menu select Gallery or browser directory.");
	  cards.add(card); //section, first card
	
	    card =  new Card(MainActivity.this);
	    cardHeader = new CardHeader(MainActivity.this);
	    cardHeader.a("Step 2 : Choose a File & Protect");
	    card.a(cardHeader);
	    card.a("\n With-in Gallery click on image Share and select Root Protector icon.\n\n Congrats! Data is protected. No other Android app or Root browser can remove them, until you unprotect it!");
         cards.add(card);

	     card =  new Card(MainActivity.this);
	     cardHeader = new CardHeader(MainActivity.this);
	     cardHeader.a("Limitation ");
	     card.a(cardHeader);
	    card.a("\n Data should reside on a writable ext2, ext3 or ext4FS. \n It's possible that Root may intentionally search and reset the hidden permission to unprotect the data.");
	    cards.add(card);

	    
	     card = new Card(MainActivity.this);
	    cardHeader = new CardHeader(MainActivity.this);
	    cardHeader.a("Many thanks for following users");
	    card.a(cardHeader);
	    card.a("\n tester_one,tester_two,tester_three,Alex Example.");
	    	
	    cards.add(card);
	     
	    CardArrayRecyclerViewAdapter mCardArrayAdapter1 = new CardArrayRecyclerViewAdapter(this, cards);
	
		CardRecyclerView mRecyclerView = findViewById(R.id.mainListView);
		mRecyclerView.setHasFixedSize(false);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mLayoutManager);
		if (mRecyclerView != null) {
		    mRecyclerView.setAdapter(mCardArrayAdapter1);
		}

	    
	    
	}
 }
