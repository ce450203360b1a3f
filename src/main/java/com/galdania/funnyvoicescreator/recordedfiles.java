package com.galdania.funnyvoicescreator;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;

/**
 * Only one instance is meant to be live at a time: mostCurrent points at the foreground one, and
 * the static fields below keep their values across instances for as long as the process lives.
 */
public class recordedfiles extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null between a pause and the
	 * next resume; every static event handler below reaches its views through it.
	 */
	public static recordedfiles mostCurrent;
	/**
	 * False from setContentView until WaitForLayout sees a measured width, and true after that, so
	 * WaitForLayout runs afterFirstLayout at most once per layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed on as
	 * FirstTime, so the player and the playback timers are initialized once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only on the first onCreate of the process and kept by later instances; it holds the
	 * event subs loaded from this class and raises every event below.
	 */
	public static BA processBA;
    /**
     * Bound to this instance's layout and null until afterFirstLayout runs; onResume uses that
     * null to tell that creation is still waiting for the layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read only in onCreateOptionsMenu; it stays null when no
     * item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the subExists lookup has not run yet; the first key press fills it in and later
     * presses reuse it.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA and loads its subs from this class.
		// Later creations instead finish the instance that paused without finishing, which leaves
		// a single live instance.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galdania.funnyvoicescreator", "com.galdania.funnyvoicescreator.recordedfiles");
			processBA.loadHtSubs(this.getClass());
	        // The display density becomes the scale BALayout uses from here on.
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (recordedfiles).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Drops the weak link to the previous instance's activity BA, so nothing reaches it until
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the flag so that the new layout is measured again before creation continues.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout wait is handed to the starter helper, and it is posted here 5 ms later only
        // when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes its layout params to
	 * the measured pixel size and continues creation on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance paused before its layout was measured, so creation waits for another
			// run of the wait.
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured size so that later layout passes keep the dimensions the views
			// were placed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A wait that belongs to an instance already replaced does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galdania.funnyvoicescreator", "com.galdania.funnyvoicescreator.recordedfiles");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Numbering of generated view ids restarts for each new layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode are SHELL (first time only) and CREATE raised, after which the
        // activity wrapper is re-initialized for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galdania.funnyvoicescreator.recordedfiles", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before the activity globals, and both run before activity_create, so
        // that LoadLayout below finds fresh wrappers to bind.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (recordedfiles) Create, isFirst = " + isFirst + " **");
        // activity_create gets isFirst, which is still true for the first creation because it is
        // cleared only after this call.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs handler code, so mostCurrent is checked again before the instance
		// is marked resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (recordedfiles) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked through reflection on Honeycomb and later so that menu items added during
        // activity_create show up in the action bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
    public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item added, so it stays null when no item is ever
		// added.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when a home-click handler exists; any
            // failure is only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu, and the items below are then not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when no items exist means no menu is shown.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar go into the action bar when there is room for them.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with BA.cul, and a click raises name_click with the item
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick; any other item goes to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    // Always returns true, after the hook has had its chance to change the menu.
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus "_click" with the clicked item's title as sender, and always reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this activity's class.
     */
    public static Class<?> getObject() {
		return recordedfiles.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The handler lookup runs once per instance and is cached after that.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From Jelly Bean MR2 on, the back key is consumed at once and its handler is posted
            // to run after onKeyDown returns. Other keys run the handler directly and fall through
            // to super only when it returns false.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress. A result of null or true consumes the key; false on back finishes
     * the activity, and false on any other key lets default handling proceed.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // Null is treated like true. Here _activity_keypress returns false for back only when
            // no panel is open, which leads to finish below.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
        }
    }
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a null or true result consumes the key and false passes it to
			// super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	} 
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so that later getIntent calls return it rather than the one the
		// activity started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // When the activity pauses before afterFirstLayout has run, there is no wrapper and no
        // pause event is raised.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before activity_pause runs.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (recordedfiles) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing: true when the activity is going away, false for a plain pause
        // such as switching apps.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that will come back is remembered, so that a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes the current instance again before the posted resume message checks it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted, so activity_resume runs after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, but only if the instance it was created for is still the
     * current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume when the activity paused again or was replaced before this message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (recordedfiles) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook sees only the two codes, without the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which resets the instance fields through _globals before
		// activity_create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		Object[] o;
		// Only the first permission is reported. With no permissions the event gets "" and false.
		if (permissions.length > 0)
			o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		else
			o = new Object[] {"", false};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		
	}
    /**
     * Calls the static initializeProcessGlobals of the class named main in the application package
     * through reflection; any failure is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
		try {
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Used only to measure multiline text height in the three fit methods.
 */
public static anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
/**
 * A single player shared by every instance, with event prefix "mp", so its completion reaches
 * _mp_complete.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _player = null;
/**
 * Ticks every 100 ms to refresh the position label while playing.
 */
public static anywheresoftware.b4a.objects.Timer _positiontimer = null;
/**
 * Ticks every 1000 ms to move the position bar while playing.
 */
public static anywheresoftware.b4a.objects.Timer _seektimer = null;
/**
 * Ticks every 100 ms while the forward button is held.
 */
public static anywheresoftware.b4a.objects.Timer _forwardtimer = null;
/**
 * Ticks every 100 ms while the rewind button is held.
 */
public static anywheresoftware.b4a.objects.Timer _rewindtimer = null;
/**
 * Fires once, 3000 ms after each activity_create, to try showing the interstitial ad.
 */
public static anywheresoftware.b4a.objects.Timer _interstitialtimer = null;
/**
 * File names from ivr/rec, sorted ascending; its size is the count shown in the title.
 */
public anywheresoftware.b4a.objects.collections.List _filelist = null;
public static String _recordingspath = "";
/**
 * Name of the file _loadfilelist is working on; after a reload it holds the last file in the list.
 */
public static String _currentname = "";
/**
 * Output of _readduration, read by _loadfilelist right after each call.
 */
public static String _durationtext = "";
public autotextsizelabel _titlelabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelfile = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _baseplay = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public anywheresoftware.b4a.objects.ButtonWrapper _indietrobutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pausabutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _avantibutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _chiudibutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _titololabel = null;
public autotextsizelabel _lenghtlabel = null;
public autotextsizelabel _positionlabel = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _barposition = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _barvolume = null;
public autotextsizelabel _volumelabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _notabutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _editbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _emailbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _deletebutton = null;
/**
 * Read only by _mp_complete, to decide whether to restart playback.
 */
public static boolean _loopenabled = false;
public anywheresoftware.b4a.objects.ButtonWrapper _loopbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _savebutton = null;
/**
 * The selected file name with ".wav" removed; the note path, the email attachment and the rename
 * default are built from it.
 */
public static String _recordingname = "";
/**
 * The selected file name as listed, extension included; delete and rename act on it.
 */
public static String _selectedfile = "";
public autotextsizelabel _notalabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _notaet = null;
public anywheresoftware.b4a.objects.ButtonWrapper _oknotabutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnota = null;
/**
 * The note text as loaded, compared on OK to decide whether a "modified" toast is shown.
 */
public static String _originalnote = "";
public autotextsizelabel _nomelabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _nomeet = null;
public anywheresoftware.b4a.objects.ButtonWrapper _oknomebutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnome = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _interstitialads = null;
/**
 * Its _language value, "it", "es" or any other, picks the text of labels, dialogs and toasts; any
 * other value gets English labels.
 */
public com.galdania.funnyvoicescreator.main _main = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
int _adheight = 0;
// Binds the views of the RecordedFiles layout to the wrapper fields that _globals has just
// recreated.
mostCurrent._activity.LoadLayout("RecordedFiles",mostCurrent.activityBA);
// The player and the playback timers are set up only on the first creation of the process, because
// they are static and outlive instances.
if (_firsttime) { 
_player.Initialize2(processBA,"mp");
_positiontimer.Initialize(processBA,"positiontimer",(long) (100));
_seektimer.Initialize(processBA,"seektimer",(long) (1000));
_forwardtimer.Initialize(processBA,"forwardtimer",(long) (100));
_rewindtimer.Initialize(processBA,"rewindtimer",(long) (100));
 };
// Fits "OK!" into the two confirm buttons using the sizes the layout gave them.
_fitbuttontext(mostCurrent._oknotabutton,"OK!");
_fitbuttontext(mostCurrent._oknomebutton,"OK!");
// The note, name and file panels all start hidden; only the list shows.
mostCurrent._panelnota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._barvolume.setValue((int) (50));
// The bar value 50 becomes 0.5 for both the left and the right channel.
_player.SetVolume((float) (mostCurrent._barvolume.getValue()/100.0),(float) (mostCurrent._barvolume.getValue()/100.0));
mostCurrent._panelfile.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._baseplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"base-play.png").getObject()));
// Sizes the edit text fonts against empty text.
_fitedittext(mostCurrent._notaet,"");
mostCurrent._notaet.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_fitedittext(mostCurrent._nomeet,"");
mostCurrent._nomeet.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Each asset is loaded into the shared _bitmap in turn and set as one button's background.
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bottone.png");
mostCurrent._oknotabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._oknomebutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pulsante-indietro.png");
mostCurrent._indietrobutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pulsante-pausa.png");
mostCurrent._pausabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pulsante-avanti.png");
mostCurrent._avantibutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bottone.png");
mostCurrent._chiudibutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nota-icon.png");
mostCurrent._notabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"modifica-icon.png");
mostCurrent._editbutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"email-icon.png");
mostCurrent._emailbutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"elimina.png");
mostCurrent._deletebutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loop-icon-g.png");
mostCurrent._loopbutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"salva-icon.png");
mostCurrent._savebutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
// Labels and the close button follow the language; "es" sets no title here, but _loadfilelist
// below sets the title for every language anyway.
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
_fitbuttontext(mostCurrent._chiudibutton,"Chiudi");
mostCurrent._titlelabel._setlabeltext("I Tuoi Files");
mostCurrent._volumelabel._setlabeltext("Volume 50%");
mostCurrent._nomelabel._setlabeltext("Scrivi il nuovo nome e clicca Ok");
mostCurrent._activity.setTitle((Object)("I Voice Recorder"));
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
_fitbuttontext(mostCurrent._chiudibutton,"Cierrar");
mostCurrent._titlelabel._setlabeltext("Tus Archivos");
mostCurrent._volumelabel._setlabeltext("Volumen 50%");
mostCurrent._nomelabel._setlabeltext("Escribe el nuevo nombre y haz clic en Ok");
 }else {
_fitbuttontext(mostCurrent._chiudibutton,"Close");
mostCurrent._titlelabel._setlabeltext("Your Files");
mostCurrent._volumelabel._setlabeltext("Volume 50%");
mostCurrent._nomelabel._setlabeltext("Write the new name and click Ok");
 };
// Fills the list and replaces the title with the file count.
_loadfilelist();
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"Ad","YOUR_BANNER_AD_UNIT_ID",anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
// banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// On screens under 6 inches the banner is 32 dip in landscape (width greater than height) and 50
// dip in portrait; larger screens get 90 dip.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// Places the banner across the full width at the bottom edge; for example, an 800 px tall activity
// with a 50 dip banner at density 2 (100 px) puts the top at 700.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_adheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_adheight);
mostCurrent._adview.LoadAd();
// The interstitial starts loading now, so it can be ready when the timer fires 3000 ms later.
mostCurrent._interstitialads.Initialize(mostCurrent.activityBA,"mwadi","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._interstitialads.LoadAd(mostCurrent.activityBA);
// One-shot: _interstitialtimer_tick turns it off after its first tick, 3000 ms after create.
_interstitialtimer.Initialize(processBA,"interstitialtimer",(long) (3000));
_interstitialtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Back closes the topmost open panel, checked in the order note, name, file, and returns true to
 * consume the key. When nothing is open it returns false, which makes HandleKeyDelayed finish the
 * activity. Other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panelnota.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelnota.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._panelnome.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._panelfile.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// Closing the file panel also stops playback and its timers.
_chiudibutton_click();
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Pauses playback and stops the label and bar timers, so nothing updates views while the activity
// is away.
if (_player.IsPlaying()) { 
_player.Pause();
 };
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_seektimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Does nothing, so playback paused by _activity_pause stays paused until the user presses the play
 * button again.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Holding the button fast-forwards through _forwardtimer, and releasing it stops.
 */
public static String  _avantibutton_down() throws Exception{
_forwardtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _avantibutton_up() throws Exception{
_forwardtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Besides seeking, it starts playback when the user drags the bar while the player is paused or
 * stopped.
 */
public static String  _barposition_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
// Maps the 0 to 100 bar back to milliseconds: 50 on a 60000 ms file seeks to 30000. Only user
// moves seek, so the setValue calls from _seektimer_tick do not feed back into the player.
_player.setPosition((int) (_value/100.0*_player.getDuration()));
if (_player.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
// Toggling from the not-playing state starts playback and both update timers.
_pausabutton_click();
 };
 };
return "";
}
public static String  _barvolume_valuechanged(int _value,boolean _userchanged) throws Exception{
// Reads the bar itself rather than _value; for example, 75 sets both channels to 0.75.
_player.SetVolume((float) (mostCurrent._barvolume.getValue()/100.0),(float) (mostCurrent._barvolume.getValue()/100.0));
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
mostCurrent._volumelabel._setlabeltext("Volume "+BA.NumberToString(mostCurrent._barvolume.getValue())+"%");
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
mostCurrent._volumelabel._setlabeltext("Volumen "+BA.NumberToString(mostCurrent._barvolume.getValue())+"%");
 }else {
mostCurrent._volumelabel._setlabeltext("Volume "+BA.NumberToString(mostCurrent._barvolume.getValue())+"%");
 };
return "";
}
/**
 * Stores in _durationtext the recording's length as "MMm : SSs"; it returns "" like the other
 * subs.
 */
public static String  _readduration(String _soundfile) throws Exception{
int _dur = 0;
int _dur_min = 0;
int _dur_sec = 0;
String _sec = "";
String _min = "";
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// MediaMetadataRetriever is created and called through JavaObject reflection.
_jo.InitializeNewInstance("android.media.MediaMetadataRetriever",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo.RunMethod("setDataSource",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/rec/"+_soundfile))});
// the duration comes in milliseconds
_dur = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((float) (Double.parseDouble(BA.ObjectToString(_jo.RunMethod("extractMetadata",new Object[]{(Object)(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)})))/1000.0),1,0,0,false)));
// The retriever is released once the duration has been read.
_jo.RunMethod("release",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Under a minute the text is "00m : SSs", so 7 s shows as "00m : 07s".
if (_dur<60) { 
if (_dur<10) { 
_durationtext = "00m : 0"+BA.NumberToString(_dur)+"s";
 }else {
_durationtext = "00m : "+BA.NumberToString(_dur)+"s";
 };
 }else {
// Splits whole seconds into minutes and seconds: 135 s gives 2 and 15, shown as "02m : 15s".
_dur_min = (int) (_dur/(double)60);
_dur_sec = (int) (_dur%60);
if (_dur_sec<10) { 
_sec = "0"+BA.NumberToString(_dur_sec);
 }else {
_sec = BA.NumberToString(_dur_sec);
 };
if (_dur_min<10) { 
_min = "0"+BA.NumberToString(_dur_min);
 }else {
_min = BA.NumberToString(_dur_min);
 };
_durationtext = _min+"m : "+_sec+"s";
 };
return "";
}
/**
 * Called only from _interstitialtimer_tick; it shows the ad when Status is 2 and asks for a new
 * one when Status is 5, and does nothing for any other status.
 */
public static String  _showinterstitial() throws Exception{
if (mostCurrent._interstitialads.Status==2) { 
mostCurrent._interstitialads.Show(mostCurrent.activityBA);
 };
if (mostCurrent._interstitialads.Status==5) { 
mostCurrent._interstitialads.LoadAd(mostCurrent.activityBA);
 };
return "";
}
/**
 * Also used by the back key, by delete and by rename. It re-enables the list, which was disabled
 * while the panel was open, and stops the player and its update timers.
 */
public static String  _chiudibutton_click() throws Exception{
mostCurrent._panelfile.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Resets the play button to its pause icon for the next opening, which starts playback.
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pulsante-pausa.png");
mostCurrent._pausabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
_player.Stop();
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_seektimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _deletebutton_click() throws Exception{
int _userresponse = 0;
if ((mostCurrent._main._language /*String*/ ).equals("es")) { 
// Msgbox2 blocks until the user answers, and only the positive button deletes.
_userresponse = anywheresoftware.b4a.keywords.Common.Msgbox2("Estas eliminando la grabacion: \""+_recordingname+"\". \u00bfQuieres seguir?","Atenci\u00f2n","Si!","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else if((mostCurrent._main._language /*String*/ ).equals("it")) { 
_userresponse = anywheresoftware.b4a.keywords.Common.Msgbox2("Stai per eliminare la registrazione: \""+_recordingname+"\". Vuoi continuare?","Attenzione","Si!","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_userresponse = anywheresoftware.b4a.keywords.Common.Msgbox2("You're about to delete the recording: \""+_recordingname+"\". Do you wish to continue?","Attention","Yes!","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
if (_userresponse==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Removes the recording by its full file name and then its note, if one exists, by the name
// without the extension.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ivr/rec/",_selectedfile);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/notes/"+_recordingname+".txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ivr/notes/",_recordingname+".txt");
 };
_chiudibutton_click();
// Clears the loop flag, so the next recording opened does not loop.
_loopenabled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._listview1.Clear();
// Reloads the list so that the deleted row disappears and the count in the title drops by one.
_loadfilelist();
// The toast is shown only for "it", "es" and "en".
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("File audio eliminato con successo!",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Archivo audio eliminado con exito!",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._main._language /*String*/ ).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Audio file succesfully deleted!",anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _editbutton_click() throws Exception{
// Opens the rename panel filled with the current name without ".wav"; _oknomebutton_click applies
// it.
mostCurrent._panelnome.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nomeet.setText((Object)(_recordingname));
return "";
}
/**
 * Builds an email intent with the selected .wav file attached; the subject is set only for "it",
 * "es" and "en".
 */
public static String  _emailbutton_click() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = null;
_email = new anywheresoftware.b4a.phone.Phone.Email();
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
_email.Subject = "File Audio "+_recordingname+".wav";
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
_email.Subject = "Archivo Audio "+_recordingname+".wav";
 }else if((mostCurrent._main._language /*String*/ ).equals("en")) { 
_email.Subject = "Audio File "+_recordingname+".wav";
 };
_email.Attachments.Add((Object)(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/rec/"+_recordingname+".wav")));
// The intent goes to StartActivity, which hands it to whichever app takes it.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_email.GetIntent());
return "";
}
/**
 * Runs on every creation, before activity_create, giving LoadLayout fresh wrappers and clearing
 * the selection, the note text and the loop flag.
 */
public static String  _globals() throws Exception{
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
_recordingspath = "";
_currentname = "";
_durationtext = "";
mostCurrent._filelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._titlelabel = new autotextsizelabel();
mostCurrent._panelfile = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._baseplay = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._indietrobutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pausabutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._avantibutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chiudibutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._titololabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lenghtlabel = new autotextsizelabel();
mostCurrent._positionlabel = new autotextsizelabel();
mostCurrent._barposition = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._barvolume = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._volumelabel = new autotextsizelabel();
mostCurrent._notabutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._editbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._emailbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._deletebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._loopbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._savebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_loopenabled = anywheresoftware.b4a.keywords.Common.False;
_recordingname = "";
_selectedfile = "";
mostCurrent._notalabel = new autotextsizelabel();
mostCurrent._notaet = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._oknotabutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelnota = new anywheresoftware.b4a.objects.PanelWrapper();
_originalnote = "";
_recordingname = "";
mostCurrent._nomelabel = new autotextsizelabel();
mostCurrent._nomeet = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._oknomebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelnome = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitialads = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
return "";
}
/**
 * Holding the button rewinds through _rewindtimer, and releasing it stops.
 */
public static String  _indietrobutton_down() throws Exception{
_rewindtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _indietrobutton_up() throws Exception{
_rewindtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * _value is the _listviewdata that _loadfilelist stored as the row's return value.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
com.galdania.funnyvoicescreator.recordedfiles._listviewdata _info = null;
_info = (com.galdania.funnyvoicescreator.recordedfiles._listviewdata)(_value);
mostCurrent._panelfile.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The list stays disabled while the file panel is open, so a second row cannot be opened
// underneath it.
mostCurrent._listview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_selectedfile = _info.FirstRow;
// For example, "take1.wav" becomes the name "take1", which is used for the note file and for
// renaming.
_recordingname = _info.FirstRow.replace(".wav","");
_fitlabeltext(mostCurrent._titololabel,_recordingname);
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
mostCurrent._lenghtlabel._setlabeltext("Durata File: "+_info.SecondRow);
mostCurrent._notalabel._setlabeltext("Nota File: "+_recordingname);
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
mostCurrent._lenghtlabel._setlabeltext("Duraci\u00f2n Archivo: "+_info.SecondRow);
mostCurrent._notalabel._setlabeltext("Nota Archivo: "+_recordingname);
 }else {
mostCurrent._lenghtlabel._setlabeltext("Lenght File: "+_info.SecondRow);
mostCurrent._notalabel._setlabeltext("Note File: "+_recordingname);
 };
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pulsante-pausa.png");
mostCurrent._pausabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
anywheresoftware.b4a.keywords.Common.Log(_info.FirstRow);
// Loads the file from ivr/rec by its listed name and starts playing it at once.
_player.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/rec/"+_info.FirstRow);
_player.Play();
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// One immediate tick sets the bar before the first 1000 ms interval has passed.
_seektimer_tick();
_seektimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The note button is enabled only when ivr/notes holds a note for this recording; otherwise it
// gets the grey icon and is disabled.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/notes/"+_recordingname+".txt")) { 
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nota-icon.png");
mostCurrent._notabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._notabutton.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nota-icon-gr.png");
mostCurrent._notabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
mostCurrent._notabutton.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _loopbutton_click() throws Exception{
// Toggles the flag and switches between the two loop icons.
if (_loopenabled==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loop-icon-v.png");
mostCurrent._loopbutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
_loopenabled = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loop-icon-g.png");
mostCurrent._loopbutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
_loopenabled = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * On completion it shows the play icon and stops the update timers; with loop on, toggling play
 * starts the track again.
 */
public static String  _mp_complete() throws Exception{
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pulsante-play2.png");
mostCurrent._pausabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_seektimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_loopenabled==anywheresoftware.b4a.keywords.Common.True) { 
_pausabutton_click();
 };
// Sets the bar back to 0 in both cases; when looping, the next seek tick moves it again.
mostCurrent._barposition.setValue((int) (0));
return "";
}
/**
 * Reachable only when a note exists, because _listview1_itemclick disables the button otherwise;
 * the loaded text is remembered in _originalnote.
 */
public static String  _notabutton_click() throws Exception{
mostCurrent._panelnota.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._notaet.setText((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/notes/"+_recordingname+".txt")));
_originalnote = mostCurrent._notaet.getText();
return "";
}
public static String  _oknomebutton_click() throws Exception{
// An empty name or an unchanged name leaves the files as they are; in every case the panel closes
// and the list reloads.
mostCurrent._panelnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._nomeet.getText()).equals("")) { 
 }else if(((mostCurrent._nomeet.getText()+".wav")).equals(_selectedfile) == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/rec/"+_selectedfile)) { 
// _movefile returns false when the target name already exists or the rename fails, and no toast is
// shown then; for example, renaming "take1" to "memo" moves take1.wav to memo.wav.
if (_movefile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ivr/rec/",_selectedfile,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ivr/rec/",mostCurrent._nomeet.getText()+".wav")) { 
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("File audio rinominato con successo!",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Archivo audio renombrado con exito!",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._main._language /*String*/ ).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Audio file succesfully renamed!",anywheresoftware.b4a.keywords.Common.True);
 };
// The note follows only a recording that was renamed, from the old _recordingname to the typed
// name.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/notes/"+_recordingname+".txt")) { 
_movefile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ivr/notes/",_recordingname+".txt",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ivr/notes/",mostCurrent._nomeet.getText()+".txt");
 };
 };
 };
 };
// Closing stops playback of the file that may have just been renamed before the list is rebuilt.
_chiudibutton_click();
// _loadfilelist leaves _currentname set to the last listed file, not to the one just renamed.
_loadfilelist();
return "";
}
public static String  _oknotabutton_click() throws Exception{
int _userresponse = 0;
// Empty text asks for the note to be deleted, with a confirmation first; any other text is written
// as the note.
if ((mostCurrent._notaet.getText()).equals("")) { 
if ((mostCurrent._main._language /*String*/ ).equals("es")) { 
_userresponse = anywheresoftware.b4a.keywords.Common.Msgbox2("Estas eliminando la nota escrita: \""+_recordingname+".txt\". \u00bfQuieres seguir?","Atenci\u00f2n","Si!","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else if((mostCurrent._main._language /*String*/ ).equals("it")) { 
_userresponse = anywheresoftware.b4a.keywords.Common.Msgbox2("Stai per eliminare la nota scritta: \""+_recordingname+".txt\". Vuoi continuare?","Attenzione","Si!","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_userresponse = anywheresoftware.b4a.keywords.Common.Msgbox2("You're about to delete the written note: \""+_recordingname+".txt\". Do you wish to continue?","Attention","Yes!","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
if (_userresponse==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/notes/"+_recordingname+".txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ivr/notes/",_recordingname+".txt");
 };
// Reloads the list so that the row's icon changes to the one without a note.
mostCurrent._listview1.Clear();
_loadfilelist();
mostCurrent._panelnota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nota-icon-gr.png");
mostCurrent._notabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
// Grey icon and disabled button, because no note exists any more.
mostCurrent._notabutton.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Nota eliminata con successo!",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Nota eliminada con exito!",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._main._language /*String*/ ).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Note succesfully deleted!",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
// WriteString creates the note or replaces it completely with the edited text.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/notes/"+_recordingname+".txt",mostCurrent._notaet.getText());
mostCurrent._panelnota.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The toast appears only when the text differs from the text loaded into the editor.
if ((mostCurrent._notaet.getText()).equals(_originalnote) == false) { 
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Nota modificata con successo!",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Nota modificada con exito!",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._main._language /*String*/ ).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Note succesfully modified!",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return "";
}
public static String  _pausabutton_click() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// Toggles play and pause. _positiontimer updates the position label every 100 ms and _seektimer
// updates the bar every 1000 ms.
if (_player.IsPlaying()) { 
_player.Pause();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_player));
// Logs the pause position read through JavaObject.
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_jo.RunMethod("getPosition",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pulsante-play2.png");
mostCurrent._pausabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_seektimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_player.Play();
mostCurrent._bitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pulsante-pausa.png");
mostCurrent._pausabutton.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmap.getObject()));
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// An immediate tick refreshes the bar, since _seektimer first fires 1000 ms later.
_seektimer_tick();
_seektimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Creates the static player and the five timers; only activity_create initializes them, and the
 * interstitial timer is initialized on every creation.
 */
public static String  _process_globals() throws Exception{
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_positiontimer = new anywheresoftware.b4a.objects.Timer();
_seektimer = new anywheresoftware.b4a.objects.Timer();
_forwardtimer = new anywheresoftware.b4a.objects.Timer();
_rewindtimer = new anywheresoftware.b4a.objects.Timer();
_interstitialtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Renames a file and reports whether it did: it returns false for any null argument, a missing
 * source, an existing target or a target path equal to the source, and otherwise returns the
 * result of java.io.File.renameTo.
 */
public static boolean  _movefile(String _fromdir,String _fromfile,String _todir,String _tofile) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _to = null;
boolean _success = false;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
if (_fromfile== null || _tofile== null || _fromdir== null || _todir== null) { 
if (true) return _success;
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_fromdir,_fromfile)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return _success;
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_todir,_tofile)==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return _success;
 };
if ((anywheresoftware.b4a.keywords.Common.File.Combine(_todir,_tofile)).equals(anywheresoftware.b4a.keywords.Common.File.Combine(_fromdir,_fromfile))) { 
if (true) return _success;
 };
// rename through java.io.File.renameTo
_to = _r.CreateObject2("java.io.File",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.File.Combine(_todir,_tofile))},new String[]{"java.lang.String"});
_r.Target = _r.CreateObject2("java.io.File",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.File.Combine(_fromdir,_fromfile))},new String[]{"java.lang.String"});
_success = BA.ObjectToBoolean(_r.RunMethod4("renameTo",new Object[]{_to},new String[]{"java.io.File"}));
if (true) return _success;
return false;
}
public static String  _savebutton_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.phone.Phone _c = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/rec/"+_recordingname+".wav"));
_c = new anywheresoftware.b4a.phone.Phone();
_c.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Il File audio "+_recordingname+".wav \u00e8 stato copiato nella cartella audio del tuo apparecchio!",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("El archivo de audio "+_recordingname+".wav se ha copiado en la carpeta audio del dispositivo!",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._main._language /*String*/ ).equals("en")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("The audio file "+_recordingname+".wav has been copied to the audio folder of your device!",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Searches for a font size that fits the text's height in the button: it starts at 72 and moves
 * the size down or up by a step that halves on each pass, also subtracting 3 on every pass.
 */
public static String  _fitbuttontext(anywheresoftware.b4a.objects.ButtonWrapper _b,String _text) throws Exception{
float _txtsize = 0f;
int _height = 0;
_b.setText((Object)(_text));
_b.setTextSize((float) (72));
_txtsize = _b.getTextSize();
// Heights are measured at the size in force before each adjustment; for example, a first pass
// measured too tall sets 72 - 36 - 3 = 33, and a next pass that fits sets 33 + 18 - 3 = 48.
_height = _stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_b.getObject()),_text);
// The loop ends only once the step is at most 0.5 and the last measured height fits the button.
while (!(_txtsize<=0.5 && _height<=_b.getHeight())) {
_txtsize = (float) ((_txtsize)/(double)2);
_height = _stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_b.getObject()),_text);
if (_height>_b.getHeight()) { 
_b.setTextSize((float) (_b.getTextSize()-_txtsize));
_b.setTextSize((float) (_b.getTextSize()-3));
 }else {
_b.setTextSize((float) (_b.getTextSize()+_txtsize));
_b.setTextSize((float) (_b.getTextSize()-3));
 };
 }
;
return "";
}
/**
 * Same search as _fitbuttontext, applied to an edit text, except that 14 is subtracted on each
 * pass.
 */
public static String  _fitedittext(anywheresoftware.b4a.objects.EditTextWrapper _e,String _text) throws Exception{
float _txtsize = 0f;
int _height = 0;
_e.setText((Object)(_text));
_e.setTextSize((float) (72));
_txtsize = _e.getTextSize();
_height = _stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_e.getObject()),_text);
while (!(_txtsize<=0.5 && _height<=_e.getHeight())) {
_txtsize = (float) ((_txtsize)/(double)2);
_height = _stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_e.getObject()),_text);
if (_height>_e.getHeight()) { 
_e.setTextSize((float) (_e.getTextSize()-_txtsize));
_e.setTextSize((float) (_e.getTextSize()-14));
 }else {
_e.setTextSize((float) (_e.getTextSize()+_txtsize));
_e.setTextSize((float) (_e.getTextSize()-14));
 };
 }
;
return "";
}
/**
 * Same search as _fitbuttontext, applied to a label, except that 1 is subtracted on each pass.
 */
public static String  _fitlabeltext(anywheresoftware.b4a.objects.LabelWrapper _l,String _text) throws Exception{
float _txtsize = 0f;
int _height = 0;
_l.setText((Object)(_text));
_l.setTextSize((float) (72));
_txtsize = _l.getTextSize();
_height = _stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),_text);
while (!(_txtsize<=0.5 && _height<=_l.getHeight())) {
_txtsize = (float) ((_txtsize)/(double)2);
_height = _stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),_text);
if (_height>_l.getHeight()) { 
_l.setTextSize((float) (_l.getTextSize()-_txtsize));
_l.setTextSize((float) (_l.getTextSize()-1));
 }else {
_l.setTextSize((float) (_l.getTextSize()+_txtsize));
_l.setTextSize((float) (_l.getTextSize()-1));
 };
 }
;
return "";
}
/**
 * Refreshes the position label every 100 ms as "MMm : SSs : CCc", in the current language.
 */
public static String  _positiontimer_tick() throws Exception{
float _time = 0f;
int _time_int = 0;
String _time_dec = "";
List _timeparts = null;
String _timetext = "";
String _sec = "";
String _min = "";
int _time_min = 0;
int _time_sec = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(_player));
// getPosition is read through JavaObject and divided by 1000 into seconds.
_time = (float) ((float)(BA.ObjectToNumber(_jo.RunMethod("getPosition",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))/1000.0);
// Position arrives in milliseconds. 75340 ms gives 75.34, whose whole part is 75 seconds, and
// its "34" after the dot becomes the hundredths, so it shows as "01m : 15s : 34c".
_time_int = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_time,1,2,2,false)));
_time_dec = anywheresoftware.b4a.keywords.Common.NumberFormat2(_time,1,(int) (2),(int) (2),false);
// Splitting on the dot keeps the two digits after it as hundredths; the check below pads a single
// digit with a leading zero.
_timeparts = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_time_dec));
if (_timeparts.getSize()>1) { 
_time_dec = BA.ObjectToString(_timeparts.Get((int) (1)));
 };
if (_time_dec.length()==1) { 
_time_dec = "0"+_time_dec;
 };
// Minutes and seconds are split as in _readduration; for example, 605 s gives "10m : 05s" before
// the hundredths.
if (_time_int<60) { 
if (_time_int<10) { 
_timetext = "00m : 0"+BA.NumberToString(_time_int)+"s : "+_time_dec+"c";
 }else {
_timetext = "00m : "+BA.NumberToString(_time_int)+"s : "+_time_dec+"c";
 };
 }else {
_time_min = (int) (_time_int/(double)60);
_time_sec = (int) (_time_int%60);
if (_time_sec<10) { 
_sec = "0"+BA.NumberToString(_time_sec);
 }else {
_sec = BA.NumberToString(_time_sec);
 };
if (_time_min<10) { 
_min = "0"+BA.NumberToString(_time_min);
 }else {
_min = BA.NumberToString(_time_min);
 };
_timetext = _min+"m : "+_sec+"s : "+_time_dec+"c";
 };
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
mostCurrent._positionlabel._setlabeltext("Posizione Attuale: "+_timetext);
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
mostCurrent._positionlabel._setlabeltext("Posici\u00f2n Actual: "+_timetext);
 }else {
mostCurrent._positionlabel._setlabeltext("Current Position: "+_timetext);
 };
return "";
}
/**
 * Converts the position to a 0 to 100 bar value, so 15000 ms of 60000 gives 25; it changes nothing
 * unless the player is playing.
 */
public static String  _seektimer_tick() throws Exception{
if (_player.IsPlaying()) { 
mostCurrent._barposition.setValue((int) ((_player.getPosition()/(double)_player.getDuration())*100));
 };
return "";
}
/**
 * Moves ahead by 2% of the duration on each 100 ms tick, so a 60000 ms file jumps 1200 ms per
 * tick, 12 seconds for each second the button is held; if the player was not playing, it also
 * starts playback.
 */
public static String  _forwardtimer_tick() throws Exception{
_player.setPosition((int) (_player.getPosition()+_player.getDuration()*0.02));
if (_player.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_pausabutton_click();
 };
return "";
}
public static String  _rewindtimer_tick() throws Exception{
// Mirror of _forwardtimer_tick: 2% of the duration backwards on each 100 ms tick.
_player.setPosition((int) (_player.getPosition()-_player.getDuration()*0.02));
if (_player.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_pausabutton_click();
 };
return "";
}
/**
 * Disabled after its first tick, so the ad is tried once per creation.
 */
public static String  _interstitialtimer_tick() throws Exception{
_showinterstitial();
_interstitialtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Rebuilds the list from every file in ivr/rec in ascending name order, with its duration, the
 * note icon and its _listviewdata as the row's return value, then shows the count in the title. An
 * empty folder adds no rows and gives a count of 0.
 */
public static String  _loadfilelist() throws Exception{
com.galdania.funnyvoicescreator.recordedfiles._listviewdata _info = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _rowpicture = null;
int _i = 0;
String _rowname = "";
mostCurrent._listview1.Clear();
_rowpicture = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_recordingspath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/ivr/rec";
mostCurrent._filelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_recordingspath);
mostCurrent._filelist.Sort(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._filelist.getSize()>0) { 
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._filelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
// Each file name is read into _currentname first, and _readduration then reads its length from
// disk.
_currentname = BA.ObjectToString(mostCurrent._filelist.Get(_i));
_rowname = _currentname.replace(".wav","");
// A note is looked up by the name without ".wav", the same key that the note editor uses.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"ivr/notes/"+_rowname+".txt")) { 
_rowpicture.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mic-e-nota-pic.png");
 }else {
_rowpicture.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mic-pic.png");
 };
// Must run before _info is filled, because SecondRow copies the _durationtext that this call
// leaves behind.
_readduration(_currentname);
_info = new com.galdania.funnyvoicescreator.recordedfiles._listviewdata();
_info.Initialize();
_info.FirstRow = _currentname;
_info.SecondRow = _durationtext;
_info.Picture = _rowpicture;
mostCurrent._listview1.AddTwoLinesAndBitmap2(_info.FirstRow,_info.SecondRow,(android.graphics.Bitmap)(_info.Picture.getObject()),(Object)(_info));
// Colors and the 80 dip height are set on the list's shared two-line layout, so they apply to
// every row alike.
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (71),(int) (16),(int) (16)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (14),(int) (20),(int) (147)));
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 }
};
 };
// The count includes every file in the folder, whatever its extension.
if ((mostCurrent._main._language /*String*/ ).equals("it")) { 
mostCurrent._activity.setTitle((Object)(BA.NumberToString(mostCurrent._filelist.getSize())+" files registrati"));
 }else if((mostCurrent._main._language /*String*/ ).equals("es")) { 
mostCurrent._activity.setTitle((Object)(BA.NumberToString(mostCurrent._filelist.getSize())+" archivos grabados"));
 }else {
mostCurrent._activity.setTitle((Object)(BA.NumberToString(mostCurrent._filelist.getSize())+" recorded files"));
 };
return "";
}
/**
 * One row's data: FirstRow holds the file name with its extension, SecondRow the duration text,
 * and Picture the row icon; Initialize sets empty defaults and marks the row initialized.
 */
public static class _listviewdata{
public boolean IsInitialized;
public String FirstRow;
public String SecondRow;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Picture;
public void Initialize() {
IsInitialized = true;
FirstRow = "";
SecondRow = "";
Picture = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
