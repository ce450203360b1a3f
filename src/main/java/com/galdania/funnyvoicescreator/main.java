/*
 * Runs the main screen of a voice recorder: it captures microphone PCM through an AudioStreamer
 * and writes it to WAV files under ivr/rec on external storage. It plays the current recording
 * back and lets the user rename it, attach a text note, delete it or open the list of recordings.
 * The Android lifecycle methods at the top forward into the B4A runtime held in processBA, which
 * raises the lowercase static handlers further down, such as activity_create and
 * btnstartrecording_click. Static fields hold process-wide state shared by those handlers, while
 * the view wrappers are instance fields reached through mostCurrent. Settings live in an
 * eight-entry string array that the changing handlers rewrite to ivr/ListMessaggi.txt. A recording
 * needs _openwavwriter before audio arrives and _fixwavheader after the stream is closed.
 */
package com.galdania.funnyvoicescreator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.audio.AudioStreamer;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class main extends Activity implements B4AActivity{
	/**
	 * The foreground instance. onCreate and onResume set it and onPause clears it. The static
	 * handlers dereference it to reach the views, so they run only while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width. onCreate resets it so that each
	 * new instance waits for its own first layout before any events are raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. onCreate uses it to choose
	 * between building processBA and finishing a stale instance, and it is passed to
	 * activity_create as the firsttime flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the _process_globals routines once per process, however
     * many instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing, so the next onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
		
@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The first creation in the process builds the process-wide BA and loads its table of
		// handlers. A later creation instead finishes any earlier instance that is still alive and
		// is not this one.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galdania.funnyvoicescreator", "com.galdania.funnyvoicescreator.main");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Hooks receive the lifecycle call before the window is configured, so a hook may still
        // request window features.
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
   
		// mostCurrent is set before the layout exists, and the old activity BA reference is
		// dropped until afterFirstLayout builds a fresh one.
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true; a
        // false result leaves the runnable unposted here.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
       
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout, and then this
        // stale instance does nothing.
        if (this != mostCurrent)
			return;
        // The activity BA ties events to this instance and layout, and the shared process BA keeps
        // only a weak reference to it so that a finished activity can be collected.
        activityBA = new BA(this, layout, processBA, "com.galdania.funnyvoicescreator", "com.galdania.funnyvoicescreator.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views created by this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galdania.funnyvoicescreator.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and activity_create run, because
        // activity_create initializes the static recorder, timers and player that _process_globals
        // creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed to activity_create and then cleared, so every later instance in the
        // same process gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The same check is repeated because activity_create may have let another instance become
		// current, and then activity_resume is skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is rebuilt through reflection, so menu items added during
        // activity_create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily. While it is null, onCreateOptionsMenu returns false and no
		// menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
                // The action bar home button is enabled only when a handler for it exists.
                // Reflection is used, and any failure is printed and ignored.
                if (processBA.subExists("activity_actionbarhomeclick")) {
	                Method m = Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class);
	                m.invoke(getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
		// A hook that returns true takes over menu building completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are placed in the action bar if there is room, and
                    // this happens only on API 11 and above.
                    if (bmi.addToBar) {
				        Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with BA.cul. A click raises name_click with the item
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection. Every
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
		    return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }    
	@Override
	 protected void onStart() {
		 super.onStart();
        processBA.runHook("onstart", this, null);
	}
	@Override
    protected void onStop() {
        super.onStop();
		 processBA.runHook("onstop", this, null);
    }
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class token that other code passes to start this activity, in the same way that
     * _apriregistrazionibtn_click passes recordedfiles.getObject().
     */
    public static Class<?> getObject() {
		return main.class;
	}
	 /**
	  * Lazily cached results of subExists for the key handlers. Null means not yet checked, and
	  * the lookup happens on the first key event.
	  */
	 private Boolean onKeySubExist = null;
	    private Boolean onKeyUpSubExist = null;
@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    	if (onKeySubExist == null)
	    		onKeySubExist = processBA.subExists("activity_keypress");
	    	if (onKeySubExist) {
	    		// On API 18 and above, Back is reported as consumed at once and the handler runs
	    		// on a later loop turn. Its answer then decides whether the activity finishes.
	    		if (keyCode == KeyCodes.KEYCODE_BACK &&
	    				Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
	    			HandleKeyDelayed hk = new HandleKeyDelayed();
	    			hk.kc = keyCode;
	    			BA.handler.post(hk);
	    			return true;
	    		}
	    		else {
				// Other keys run the handler now, and keys it does not consume fall through to the
				// default onKeyDown.
				if (new HandleKeyDelayed().runDirectly(keyCode))
	    			return true;
	    		}
	    	}
	    	return super.onKeyDown(keyCode, event);		
	    }
	    private class HandleKeyDelayed implements Runnable {
	    	int kc;
	    	@Override
			public void run() {
				runDirectly(kc);
			}
			public boolean runDirectly(int keyCode) {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A null or true result means the handler consumed the key. A false result for
				// Back finishes the activity, and false for any other key returns false.
				if (res == null || res == true) {
                    return true;
                }
                else if (keyCode == KeyCodes.KEYCODE_BACK) {
					finish();
					return true;
				}
				return false;
			}
	    	
	    }
@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
	    	if (onKeyUpSubExist == null)
	    		onKeyUpSubExist = processBA.subExists("activity_keyup");
	    	if (onKeyUpSubExist) {
	    		// As in onKeyDown, a null or true answer consumes the key and false passes it to
	    		// the default handling.
	    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
	    		if (res == null || res == true)
	    			return true;
	    	}
			return super.onKeyUp(keyCode, event);
		}
@Override
		public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
	    	// The new intent replaces the stored one, so later getIntent calls see it.
	    	this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
		}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no create event was raised and no
        // pause event is raised either.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // userClosed is isFinishing(), so it is true when the activity is going away, for example
        // after Back, and false when it is only hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // mostCurrent is cleared so that ResumeMessage and isAnyActivityVisible see this instance
        // as gone. A non-finishing instance is kept in previousOne so the next onCreate can finish
        // it.
        mostCurrent = null;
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here, so it runs after onResume
        	// returns. activityBA is null during creation, where afterFirstLayout raises resume
        	// itself.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
    	@Override
		public void run() {
			// The message is dropped if the activity paused or another instance became current
			// before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The process BA receives the result first and the hook runs afterwards, with only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // only the first permission of the request is reported
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    /**
     * True while either this activity or recordedfiles has a current instance.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (recordedfiles.mostCurrent != null);
        return vis;}

/**
 * Within this class it is initialized only on the first create, with "streamer" as event prefix,
 * and its buffers arrive in _streamer_recordbuffer.
 */
public static AudioStreamer _recorder = null;
public static List _recordedchunks = null;
public static Timer _playbacktimer = null;
public static Timer _recordblinktimer = null;
/**
 * Append stream returned by _openwavwriter. It stays open from the start of a recording until the
 * stop branch of _btnstartrecording_click closes it.
 */
public static File.OutputStreamWrapper _wavoutput = null;
/**
 * Toggled by _btnstartrecording_click. It gates writes in _streamer_recordbuffer and makes
 * _activity_pause stop a running recording.
 */
public static boolean _isrecording = false;
public static int _bitspersample = 0;
/**
 * Starts at 22050 and is replaced by _barvoice_valuechanged. _openwavwriter writes its current
 * value into each new header.
 */
public static int _samplerate = 0;
public static boolean _ismono = false;
public static String _currentfilename = "";
public static MediaPlayerWrapper _player = null;
public static StringUtils _stringutils = null;
public static List _savedsettings = null;
public static String _language = "";
/**
 * Eight entries. Index 2 holds the language code or "no", index 3 the recording counter and index
 * 4 the current file name.
 */
public static String[] _settings = null;
/**
 * Flips on every tick of the record blink timer to choose between the two lit microphone images.
 */
public static boolean _blinkstate = false;
public static boolean _recordingarmed = false;
public static int _playbackposition = 0;
public static String _recordingsdirpath = "";
/**
 * After _refreshrecordinglist it holds the last name in sorted order, or keeps its old value when
 * the folder is empty.
 */
public static String _lastrecordingname = "";
public Common __c = null;
/**
 * The view wrappers from here on are created empty in _globals and bound to the layout's views
 * when _activity_create loads "Main".
 */
public ButtonWrapper _btnplay = null;
public ButtonWrapper _btnstartrecording = null;
public CanvasWrapper.BitmapWrapper _bitmaphelper = null;
public ButtonWrapper _buttonenglish = null;
public ButtonWrapper _buttonespanol = null;
public ButtonWrapper _buttonitaliano = null;
public autotextsizelabel _chooselanguagelabel = null;
public autotextsizelabel _reportvoicelabel = null;
public SeekBarWrapper _barvoice = null;
public PanelWrapper _panellanguage = null;
public ImageViewWrapper _setvoiceimg = null;
public AdViewWrapper _adview = null;
public ButtonWrapper _languagebutton = null;
public autotextsizelabel _audionamelabel = null;
public autotextsizelabel _audiotimelabel = null;
public PanelWrapper _panelname = null;
public autotextsizelabel _filenamelabel = null;
public EditTextWrapper _filenameet = null;
public autotextsizelabel _notalabel = null;
public EditTextWrapper _notaet = null;
public ButtonWrapper _oknotabutton = null;
public ButtonWrapper _btndelete = null;
/**
 * File names found in ivr/rec. Each call to _refreshrecordinglist replaces the list with a fresh
 * sorted one.
 */
public List _recordedfileslist = null;
public ButtonWrapper _apriregistrazionibtn = null;
public recordedfiles _recordedfiles = null;

/**
 * Checked exceptions from the globals routines are rethrown wrapped in RuntimeException. The flag
 * is set before they run, so a failure is not retried.
 */
public static void initializeProcessGlobals() {
                if (main.processGlobalsRun == false) {
	                main.processGlobalsRun = true;
	                try {
		                main._process_globals();
recordedfiles._process_globals();
                
                    } catch (Exception e) {
			            throw new RuntimeException(e);
		            }
                }
            }
public static String  _activity_create(boolean _firsttime) throws Exception{
int _adheight = 0;
// The layout must load first, because every call below acts on the views it binds.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
// These objects are initialized only in the first create of the process, and later creates reuse
// them. The recorder keeps the sample rate, channel and bit settings that _samplerate, _ismono and
// _bitspersample had at this moment.
if (_firsttime) { 
_recorder.Initialize(processBA,"streamer",_samplerate,_ismono,_bitspersample,AudioManager.STREAM_MUSIC);
_recordedchunks.Initialize();
_playbacktimer.Initialize(processBA,"playbacktimer",(long) (100));
_recordblinktimer.Initialize(processBA,"recordblinktimer",(long) (500));
_player.Initialize2(processBA,"mp");
 };
mostCurrent._activity.setTitle("I Voice Recorder");
_playbackposition = (int) (0);
_blinkstate = false;
_recordingarmed = false;
// One bitmap helper is reused: each Initialize replaces its bitmap, so each SetBackgroundImage
// call takes the image loaded just before it. All five plain buttons share bottone.png.
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"pulsante-play.png");
mostCurrent._btnplay.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"elimina.png");
mostCurrent._btndelete.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"bottone.png");
mostCurrent._buttonenglish.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._buttonitaliano.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._buttonespanol.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._oknotabutton.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._apriregistrazionibtn.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
// The text sizes depend on measured view heights, so fitting happens here after the layout has
// sized the views.
_fitbuttontext(mostCurrent._buttonenglish,"English");
_fitbuttontext(mostCurrent._buttonitaliano,"Italiano");
_fitbuttontext(mostCurrent._buttonespanol,"Espa\u00f1ol");
_fitbuttontext(mostCurrent._oknotabutton,"OK!");
_fitedittext(mostCurrent._filenameet,"");
_fitnotetext(mostCurrent._notaet,"");
mostCurrent._filenameet.setColor(Colors.White);
mostCurrent._notaet.setColor(Colors.White);
// settings: 2 = language, 3 = recording counter, 4 = current recording file name
if (File.Exists(File.getDirRootExternal(),"ivr/ListMessaggi.txt")) { 
// An existing settings file must hold at least eight lines, because indexes 0 to 7 are read.
_savedsettings = File.ReadList(File.getDirRootExternal(),"ivr/ListMessaggi.txt");
_settings[(int) (0)] = BA.ObjectToString(_savedsettings.Get((int) (0)));
_settings[(int) (1)] = BA.ObjectToString(_savedsettings.Get((int) (1)));
_settings[(int) (2)] = BA.ObjectToString(_savedsettings.Get((int) (2)));
_settings[(int) (3)] = BA.ObjectToString(_savedsettings.Get((int) (3)));
_settings[(int) (4)] = BA.ObjectToString(_savedsettings.Get((int) (4)));
_settings[(int) (5)] = BA.ObjectToString(_savedsettings.Get((int) (5)));
_settings[(int) (6)] = BA.ObjectToString(_savedsettings.Get((int) (6)));
_settings[(int) (7)] = BA.ObjectToString(_savedsettings.Get((int) (7)));
 }else {
// On first run the ivr, ivr/rec and ivr/notes folders are created before the defaults are written.
File.MakeDir(File.getDirRootExternal(),"ivr");
File.MakeDir(File.getDirRootExternal(),"ivr/rec");
File.MakeDir(File.getDirRootExternal(),"ivr/notes");
_settings[(int) (0)] = "si";
_settings[(int) (1)] = "si";
// "no" means no language has been chosen yet, and counter "0" makes the first recording rec1.wav.
_settings[(int) (2)] = "no";
_settings[(int) (3)] = "0";
_settings[(int) (4)] = "";
_settings[(int) (5)] = "0";
_settings[(int) (6)] = "16";
_settings[(int) (7)] = "22050";
File.WriteList(File.getDirRootExternal(),"ivr/ListMessaggi.txt",Common.ArrayToList(_settings));
 };
mostCurrent._audionamelabel._setlabeltext(_settings[(int) (4)]);
// A non-empty saved name shows that file's duration. An empty name shows zero time and disables
// play and delete.
if (Common.Not(_settings[(int) (4)].equals(""))) { 
_updateaudioduration();
 }else {
mostCurrent._audiotimelabel._setlabeltext("00m : 00s");
mostCurrent._btnplay.setEnabled(false);
mostCurrent._btndelete.setEnabled(false);
 };
// With no language chosen, the language panel is shown and recording stays disabled until a
// language button is pressed.
if ((_settings[(int) (2)].equals("no"))) { 
mostCurrent._panellanguage.setVisible(true);
mostCurrent._btnstartrecording.setEnabled(false);
 }else {
_applylanguage();
 };
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",AdViewWrapper.SIZE_SMART_BANNER);
// Banner height: 32 dip on screens with approximate size below 6 when wider than tall, 50 dip on
// those screens in portrait, and 90 dip on larger screens.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>Common.PerYToCurrent((float) (100),mostCurrent.activityBA))) { 
_adheight = Common.DipToCurrent((int) (32));
 }else {
_adheight = Common.DipToCurrent((int) (50));
 };
 }else {
_adheight = Common.DipToCurrent((int) (90));
 };
// banner docked to the bottom of the screen
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),Common.DipToCurrent((int) (0)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_adheight),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_adheight);
mostCurrent._adview.LoadAd();
return "";
}
/**
 * Back with only the name panel visible hides it and still returns false, so runDirectly then
 * finishes the activity. Only a visible language panel makes Back return true and keep the
 * activity open.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panelname.getVisible()) { 
mostCurrent._panelname.setVisible(false);
 };
if (mostCurrent._panellanguage.getVisible()) { 
mostCurrent._panellanguage.setVisible(false);
return true;
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A running recording is stopped through the same toggle the button uses, so the stream is closed
// and the header sizes are written before pausing.
if (_isrecording) { 
_btnstartrecording_click();
 };
if (_player.IsPlaying()) { 
_player.Pause();
 };
// Both timers stop while paused, and playback is paused rather than stopped.
_playbacktimer.setEnabled(false);
_recordblinktimer.setEnabled(false);
return "";
}
public static String  _activity_resume() throws Exception{
// The list is reread from the folder on every resume, so the count on the recordings button
// reflects the folder's current contents.
_refreshrecordinglist();
if ((_language.equals("it"))) { 
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Files Registrati "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
 }else if((_language.equals("es"))) { 
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Archivos Grabados "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
 }else {
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Recorded Files "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
 };
return "";
}
public static String  _apriregistrazionibtn_click() throws Exception{
// Opens the recordedfiles activity. On return, _activity_resume recounts the files.
Common.StartActivity(mostCurrent.activityBA,recordedfiles.getObject());
return "";
}
public static String  _barvoice_valuechanged(int _value,boolean _userchanged) throws Exception{
// The slider value maps linearly to a rate: 120 gives (120+100)*100 = 22000, which is "Kinda Low",
// and 125 gives 22500, which is "Normal". Rates above 50000, meaning values above 400, match no
// band and leave the label unchanged.
_samplerate = (int) ((mostCurrent._barvoice.getValue()+100)*100);
if ((_language.equals("it"))) { 
if (_samplerate<=12000) { 
mostCurrent._reportvoicelabel._setlabeltext("Molto Molto Bassa!!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>12000) && (_samplerate<=15000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Molto Bassa!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>15000) && (_samplerate<=18000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Bassa! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>18000) && (_samplerate<=22000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Bassina ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>22000) && (_samplerate<=23000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Normale ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>23000) && (_samplerate<=29000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Alta! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>29000) && (_samplerate<=35000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Molto Alta!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>35000) && (_samplerate<=41000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Molto Molto Alta!!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>41000) && (_samplerate<=45000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Troppo Alta! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>45000) && (_samplerate<=48000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Troppo Troppo Alta!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>48000) && (_samplerate<=50000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Alien! ("+BA.NumberToString(_samplerate)+")");};
 }else if((_language.equals("es"))) { 
if (_samplerate<=12000) { 
mostCurrent._reportvoicelabel._setlabeltext("Muy Muy Baja!!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>12000) && (_samplerate<=15000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Muy Baja!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>15000) && (_samplerate<=18000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Baja! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>18000) && (_samplerate<=22000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Bajita ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>22000) && (_samplerate<=23000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Normal ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>23000) && (_samplerate<=29000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Alta! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>29000) && (_samplerate<=35000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Muy Alta!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>35000) && (_samplerate<=41000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Muy Muy Alta!!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>41000) && (_samplerate<=45000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Demasiado Alta! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>45000) && (_samplerate<=48000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Exageratamente Alta!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>48000) && (_samplerate<=50000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Alien! ("+BA.NumberToString(_samplerate)+")");};
 }else {
if (_samplerate<=12000) { 
mostCurrent._reportvoicelabel._setlabeltext("Very Very Low!!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>12000) && (_samplerate<=15000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Very Low!! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>15000) && (_samplerate<=18000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Low! ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>18000) && (_samplerate<=22000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Kinda Low ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>22000) && (_samplerate<=23000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Normal ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>23000) && (_samplerate<=29000)) { 
mostCurrent._reportvoicelabel._setlabeltext("High ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>29000) && (_samplerate<=35000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Very High ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>35000) && (_samplerate<=41000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Very Very High ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>41000) && (_samplerate<=45000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Too Much High ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>45000) && (_samplerate<=48000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Too Too Much High ("+BA.NumberToString(_samplerate)+")");}
else if ((_samplerate>48000) && (_samplerate<=50000)) { 
mostCurrent._reportvoicelabel._setlabeltext("Alien! ("+BA.NumberToString(_samplerate)+")");};
 };
return "";
}
public static String  _btndelete_click() throws Exception{
int _userresponse = 0;
if ((_language.equals("es"))) { 
// Msgbox2 blocks until a choice is made. Only the positive button deletes.
_userresponse = Common.Msgbox2("Estas eliminando la grabacion: \""+_settings[(int) (4)]+"\". \u00bfQuieres seguir?","Atenci\u00f2n","Si!","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
 }else if((_language.equals("it"))) { 
_userresponse = Common.Msgbox2("Stai per eliminare la registrazione: \""+_settings[(int) (4)]+"\". Vuoi continuare?","Attenzione","Si!","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
 }else {
_userresponse = Common.Msgbox2("You're about to delete the recording: \""+_settings[(int) (4)]+"\". Do you wish to continue?","Attention","Yes!","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
 };
if (_userresponse==DialogResponse.POSITIVE) { 
// The current file in settings index 4 is deleted. The refresh then makes the last remaining name
// current, or clears it when the folder is empty.
File.Delete(File.getDirRootExternal()+"/ivr/rec/",_settings[(int) (4)]);
_refreshrecordinglist();
if ((_language.equals("it"))) { 
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Files Registrati "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
 }else if((_language.equals("es"))) { 
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Archivos Grabados "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
 }else {
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Recorded Files "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
 };
 };
return "";
}
public static String  _btnplay_click() throws Exception{
if (Common.Not(_settings[(int) (4)].equals("si"))) { 
// Playback toggles. When idle, the stop icon is shown and the current file is loaded and played.
// When playing, the player stops and the play icon returns.
if (Common.Not(_player.IsPlaying())) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"pulsante-stop.png");
mostCurrent._btnplay.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
_player.Load(File.getDirRootExternal(),"ivr/rec/"+_settings[(int) (4)]);
_player.Play();
// The 100 ms timer notices when playback ends on its own and restores the play icon.
_playbacktimer.setEnabled(true);
 }else {
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"pulsante-play.png");
mostCurrent._btnplay.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
_player.Stop();
_playbacktimer.setEnabled(false);
 };
 };
return "";
}
public static String  _btnstartrecording_click() throws Exception{
int _currrecnumb = 0;
int _userresponse = 0;
if ((_isrecording==false)) { 
// The counter is parsed as a double: "3" gives 3, so the new file is rec4.wav and "4" is saved
// before recording starts. The number is therefore not reused on the next press.
_currrecnumb = (int) (Double.parseDouble(_settings[(int) (3)]));
_currentfilename = "rec"+BA.NumberToString((_currrecnumb+1))+".wav";
_settings[(int) (3)] = BA.NumberToString((_currrecnumb+1));
_settings[(int) (4)] = _currentfilename;
File.WriteList(File.getDirRootExternal(),"ivr/ListMessaggi.txt",Common.ArrayToList(_settings));
// The lit microphone image appears at once, and the 500 ms blink timer alternates it afterwards.
if ((_language.equals("it"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-luce-it.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 }else if((_language.equals("es"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-luce-es.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 }else {
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-luce-en.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 };
_recordblinktimer.setEnabled(true);
_recordedchunks.Clear();
// The header is written and the append stream opened before _isrecording becomes true and the
// recorder starts, so every buffer lands after the 44-byte header.
_wavoutput = _openwavwriter(File.getDirRootExternal(),"ivr/rec/"+_currentfilename,_samplerate,_ismono,_bitspersample);
_isrecording = true;
_recorder.StartRecording();
// Play stays disabled while recording, because the file is incomplete until its header is fixed.
mostCurrent._btnplay.setEnabled(false);
 }else {
_playbackposition = (int) (0);
if ((_language.equals("it"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-it.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 }else if((_language.equals("es"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-es.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 }else {
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-en.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 };
_recordblinktimer.setEnabled(false);
if ((_language.equals("it"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-it.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 }else if((_language.equals("es"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-es.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 }else {
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-en.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 };
_blinkstate = false;
// Order matters: stop capture, clear the flag so late buffers are dropped, close the stream, then
// fix the header from the file's final length.
_recorder.StopRecording();
_isrecording = false;
_wavoutput.Close();
_fixwavheader(File.getDirRootExternal(),"ivr/rec/"+_currentfilename);
mostCurrent._btnplay.setEnabled(true);
mostCurrent._btndelete.setEnabled(true);
// The refresh replaces settings index 4 with the last name in sorted order and updates the
// recordings count on the button.
_refreshrecordinglist();
if ((_language.equals("it"))) { 
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Files Registrati "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
 }else if((_language.equals("es"))) { 
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Archivos Grabados "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
 }else {
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Recorded Files "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
 };
mostCurrent._audionamelabel._setlabeltext(_settings[(int) (4)]);
_updateaudioduration();
if ((_language.equals("es"))) { 
_userresponse = Common.Msgbox2("\u00bfQuieres dar un nombre a la grabaci\u00f2n o anadir una nota escrita?","I Voice Recorder","Si!","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
 }else if((_language.equals("it"))) { 
_userresponse = Common.Msgbox2("Vuoi dare un nome alla registrazione o aggiungere una nota scritta?","I Voice Recorder","Si!","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
 }else {
_userresponse = Common.Msgbox2("Do you want to give a name to your recording or add a written note?","I Voice Recorder","Yes!","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
 };
// "Yes" opens the name and note panel and disables recording until _oknotabutton_click closes it.
if ((_userresponse==DialogResponse.POSITIVE)) { 
mostCurrent._panelname.setVisible(true);
mostCurrent._btnstartrecording.setEnabled(false);
 }else {
// This restores the new recording as current after the refresh chose the last sorted name, which
// is rec9.wav when both rec9.wav and rec10.wav exist.
_settings[(int) (4)] = _currentfilename;
File.WriteList(File.getDirRootExternal(),"ivr/ListMessaggi.txt",Common.ArrayToList(_settings));
mostCurrent._audionamelabel._setlabeltext(_settings[(int) (4)]);
_updateaudioduration();
 };
 };
return "";
}
public static String  _buttonenglish_click() throws Exception{
// Each language button saves its code to index 2, hides the panel, re-enables recording and
// applies the texts and images for that language.
_settings[(int) (2)] = "en";
File.WriteList(File.getDirRootExternal(),"ivr/ListMessaggi.txt",Common.ArrayToList(_settings));
mostCurrent._panellanguage.setVisible(false);
mostCurrent._btnstartrecording.setEnabled(true);
_applylanguage();
return "";
}
public static String  _buttonespanol_click() throws Exception{
_settings[(int) (2)] = "es";
File.WriteList(File.getDirRootExternal(),"ivr/ListMessaggi.txt",Common.ArrayToList(_settings));
mostCurrent._panellanguage.setVisible(false);
mostCurrent._btnstartrecording.setEnabled(true);
_applylanguage();
return "";
}
public static String  _buttonitaliano_click() throws Exception{
_settings[(int) (2)] = "it";
File.WriteList(File.getDirRootExternal(),"ivr/ListMessaggi.txt",Common.ArrayToList(_settings));
mostCurrent._panellanguage.setVisible(false);
mostCurrent._btnstartrecording.setEnabled(true);
_applylanguage();
return "";
}
public static String  _updateaudioduration() throws Exception{
JavaObject _mmr = null;
int _seconds = 0;
int _minutes = 0;
String _secondsstring = "";
String _minutestring = "";
// MediaMetadataRetriever is driven through JavaObject on the current file and released after the
// duration is read.
_mmr = new JavaObject();
_mmr.InitializeNewInstance("android.media.MediaMetadataRetriever",(Object[])(Common.Null));
_mmr.RunMethod("setDataSource",new Object[]{(Object)(File.Combine(File.getDirRootExternal(),"ivr/rec/"+_settings[(int) (4)]))});
// the duration comes in milliseconds; rounded to whole seconds
_seconds = (int) (Double.parseDouble(Common.NumberFormat2((float) (Double.parseDouble(BA.ObjectToString(_mmr.RunMethod("extractMetadata",new Object[]{(Object)(MediaMetadataRetriever.METADATA_KEY_DURATION)})))/1000.0),1,0,0,false)));
_mmr.RunMethod("release",(Object[])(Common.Null));
// Examples: 9 s shows "00m : 09s", 75 s shows "01m : 15s" and 605 s shows "10m : 05s".
if (_seconds<60) { 
if (_seconds<10) { 
mostCurrent._audiotimelabel._setlabeltext("00m : 0"+BA.NumberToString(_seconds)+"s");
 }else {
mostCurrent._audiotimelabel._setlabeltext("00m : "+BA.NumberToString(_seconds)+"s");
 };
 }else {
// The division truncates on the cast, so 75 s gives 1 minute and 15 seconds.
_minutes = (int) (_seconds/60.0);
_seconds = (int) ((_seconds%60));
if (_seconds<10) { 
_secondsstring = "0"+BA.NumberToString(_seconds);
 }else {
_secondsstring = BA.NumberToString(_seconds);
 };
if (_minutes<10) { 
_minutestring = "0"+BA.NumberToString(_minutes);
 }else {
_minutestring = BA.NumberToString(_minutes);
 };
mostCurrent._audiotimelabel._setlabeltext(_minutestring+"m : "+_secondsstring+"s");
 };
return "";
}
public static String  _fixwavheader(String _dirPath,String _filename) throws Exception{
RandomAccessFile _raf = null;
_raf = new RandomAccessFile();
// The file is opened writable and little-endian, which matches the byte order of WAV size fields.
// Example: a 44-byte header plus 88200 data bytes gives size 88244, so the RIFF size becomes 88236
// and the data size 88200.
_raf.Initialize2(_dirPath,_filename,false,true);
// RIFF chunk size
_raf.WriteInt((int) ((_raf.getSize()-8)),(long) (4));
// data chunk size
_raf.WriteInt((int) ((_raf.getSize()-44)),(long) (40));
_raf.Close();
return "";
}
public static String  _refreshrecordinglist() throws Exception{
int _i = 0;
// The list holds bare file names, and sorting compares them as text, so rec10.wav comes before
// rec2.wav.
_recordingsdirpath = File.getDirRootExternal()+"/ivr/rec";
mostCurrent._recordedfileslist = File.ListFiles(_recordingsdirpath);
mostCurrent._recordedfileslist.Sort(true);
if (mostCurrent._recordedfileslist.getSize()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._recordedfileslist.getSize()-1);
_i = (int) (0) ;
// The loop leaves the last sorted name in _lastrecordingname.
for (;_i <= limit5 ;_i = _i + step5 ) {
_lastrecordingname = BA.ObjectToString(mostCurrent._recordedfileslist.Get(_i));
 }
};
 };
// When recordings exist, the last sorted name becomes current, is saved and is shown. When none
// exist, the current name is cleared and play and delete are disabled.
if (mostCurrent._recordedfileslist.getSize()>0) { 
mostCurrent._btnplay.setEnabled(true);
mostCurrent._btndelete.setEnabled(true);
_settings[(int) (4)] = BA.ObjectToString(mostCurrent._recordedfileslist.Get((int) (mostCurrent._recordedfileslist.getSize()-1)));
File.WriteList(File.getDirRootExternal(),"ivr/ListMessaggi.txt",Common.ArrayToList(_settings));
mostCurrent._audionamelabel._setlabeltext(_settings[(int) (4)]);
 }else {
mostCurrent._btnplay.setEnabled(false);
mostCurrent._btndelete.setEnabled(false);
_settings[(int) (4)] = "";
File.WriteList(File.getDirRootExternal(),"ivr/ListMessaggi.txt",Common.ArrayToList(_settings));
mostCurrent._audionamelabel._setlabeltext(_settings[(int) (4)]);
 };
// The duration is read only when a current file is named. Otherwise the time shows zero.
if (Common.Not(_settings[(int) (4)].equals(""))) { 
_updateaudioduration();
 }else {
mostCurrent._audiotimelabel._setlabeltext("00m : 00s");
 };
return "";
}
/**
 * Creates fresh, unbound view wrappers for this instance before the layout binds them, and resets
 * a few static display values.
 */
public static String  _globals() throws Exception{
mostCurrent._btnplay = new ButtonWrapper();
mostCurrent._btnstartrecording = new ButtonWrapper();
mostCurrent._bitmaphelper = new CanvasWrapper.BitmapWrapper();
mostCurrent._buttonenglish = new ButtonWrapper();
mostCurrent._buttonespanol = new ButtonWrapper();
mostCurrent._buttonitaliano = new ButtonWrapper();
mostCurrent._chooselanguagelabel = new autotextsizelabel();
mostCurrent._reportvoicelabel = new autotextsizelabel();
mostCurrent._barvoice = new SeekBarWrapper();
mostCurrent._panellanguage = new PanelWrapper();
mostCurrent._setvoiceimg = new ImageViewWrapper();
mostCurrent._adview = new AdViewWrapper();
_blinkstate = false;
_recordingarmed = false;
mostCurrent._languagebutton = new ButtonWrapper();
_playbackposition = (int) (0);
mostCurrent._audionamelabel = new autotextsizelabel();
mostCurrent._audiotimelabel = new autotextsizelabel();
mostCurrent._panelname = new PanelWrapper();
mostCurrent._filenamelabel = new autotextsizelabel();
mostCurrent._filenameet = new EditTextWrapper();
mostCurrent._notalabel = new autotextsizelabel();
mostCurrent._notaet = new EditTextWrapper();
mostCurrent._oknotabutton = new ButtonWrapper();
mostCurrent._btndelete = new ButtonWrapper();
_recordingsdirpath = "";
_lastrecordingname = "";
mostCurrent._recordedfileslist = new List();
mostCurrent._apriregistrazionibtn = new ButtonWrapper();
return "";
}
public static String  _applylanguage() throws Exception{
// "no" is treated as English. A code other than it, es, en or no leaves _language as it was.
if ((_settings[(int) (2)].equals("it"))) { 
_language = "it";
 }else if((_settings[(int) (2)].equals("es"))) { 
_language = "es";
 }else if((_settings[(int) (2)].equals("en"))||(_settings[(int) (2)].equals("no"))) { 
_language = "en";
 };
// The list is refreshed before the labels are set, so the button text carries the current file
// count.
_refreshrecordinglist();
if ((_language.equals("it"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"bandiera-it.png");
mostCurrent._languagebutton.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._filenamelabel._setlabeltext("Nome Registrazione");
mostCurrent._notalabel._setlabeltext("Nota");
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Files Registrati "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
mostCurrent._setvoiceimg.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"set-voice-it.png").getObject()));
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-it.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
// The voice label reads "Normal" with the current rate whatever band that rate falls in, until the
// slider next changes.
mostCurrent._reportvoicelabel._setlabeltext("Normale ("+BA.NumberToString(_samplerate)+")");
 }else if((_language.equals("es"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"bandiera-es.png");
mostCurrent._languagebutton.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._filenamelabel._setlabeltext("Nombre Grabaci\u00f2n");
mostCurrent._notalabel._setlabeltext("Nota");
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Archivos Grabados "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
mostCurrent._setvoiceimg.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"set-voice-es.png").getObject()));
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-es.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._reportvoicelabel._setlabeltext("Normal ("+BA.NumberToString(_samplerate)+")");
 }else {
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"bandiera-en.png");
mostCurrent._languagebutton.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._filenamelabel._setlabeltext("Recording Name");
mostCurrent._notalabel._setlabeltext("Note");
_fitbuttontext(mostCurrent._apriregistrazionibtn,"Recorded Files "+BA.NumberToString(mostCurrent._recordedfileslist.getSize()));
mostCurrent._setvoiceimg.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"set-voice-en.png").getObject()));
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-en.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
mostCurrent._reportvoicelabel._setlabeltext("Normal ("+BA.NumberToString(_samplerate)+")");
 };
return "";
}
public static String  _languagebutton_click() throws Exception{
// Reopens the language panel and disables recording until a language is picked.
mostCurrent._panellanguage.setVisible(true);
mostCurrent._btnstartrecording.setEnabled(false);
return "";
}
public static String  _mp_complete() throws Exception{
Common.Log("PlaybackComplete");
// Recording is re-enabled when the player reports completion.
mostCurrent._btnstartrecording.setEnabled(true);
return "";
}
public static String  _oknotabutton_click() throws Exception{
mostCurrent._panelname.setVisible(false);
// The panel closes first. A rename needs a non-empty name that differs from the current file, an
// existing source file and a successful rename.
mostCurrent._btnstartrecording.setEnabled(true);
if ((mostCurrent._filenameet.getText()).equals("") == false) { 
// ".wav" is appended before comparing, so typing "rec3" while rec3.wav is current renames nothing.
if ((mostCurrent._filenameet.getText()+".wav").equals(_currentfilename) == false) { 
if (File.Exists(File.getDirRootExternal(),"ivr/rec/"+_currentfilename)) { 
if (_renamefile(File.getDirRootExternal()+"/ivr/rec/",_currentfilename,File.getDirRootExternal()+"/ivr/rec/",mostCurrent._filenameet.getText()+".wav")) { 
// After a successful rename the new name is saved, becomes current and is shown with its duration.
_settings[(int) (4)] = mostCurrent._filenameet.getText()+".wav";
File.WriteList(File.getDirRootExternal(),"ivr/ListMessaggi.txt",Common.ArrayToList(_settings));
_currentfilename = _settings[(int) (4)];
mostCurrent._audionamelabel._setlabeltext(_settings[(int) (4)]);
_updateaudioduration();
// The toast texts cover only it, es and en.
if ((_language.equals("it"))) { 
Common.ToastMessageShow("File audio rinominato con successo!",true);
 }else if((_language.equals("es"))) { 
Common.ToastMessageShow("Archivo audio renombrado con exito!",true);
 }else if((_language.equals("en"))) { 
Common.ToastMessageShow("Audio file succesfully renamed!",true);
 };
 };
 };
 };
 };
if ((mostCurrent._notaet.getText()).equals("") == false) { 
// The note path uses _currentfilename, which already carries the new name if the rename succeeded.
// Typing "party" writes ivr/notes/party.txt, and an empty note writes no file.
File.WriteString(File.getDirRootExternal(),"ivr/notes/"+_currentfilename.replace(".wav","")+".txt",mostCurrent._notaet.getText());
 };
// Both fields are cleared so the next recording starts with an empty panel.
mostCurrent._filenameet.setText("");
mostCurrent._notaet.setText("");
return "";
}
public static String  _process_globals() throws Exception{
// Default format is 16-bit mono at 22050 Hz. _activity_create uses these values when it first
// initializes the recorder.
_recorder = new AudioStreamer();
_recordedchunks = new List();
_playbacktimer = new Timer();
_recordblinktimer = new Timer();
_wavoutput = new File.OutputStreamWrapper();
_isrecording = false;
_bitspersample = (int) (16);
_samplerate = (int) (22050);
_ismono = true;
_currentfilename = "";
_player = new MediaPlayerWrapper();
_stringutils = new StringUtils();
_savedsettings = new List();
_language = "";
// Eight slots filled with "", so any entry read before being set compares as empty.
_settings = new String[(int) (8)];
Arrays.fill(_settings,"");
return "";
}
public static boolean  _renamefile(String _frompath,String _fromfilename,String _topath,String _tofilename) throws Exception{
boolean _renamed = false;
Reflection _rs = null;
Object _toname = null;
_rs = new Reflection();
// The result is false when any argument is null, the source is missing, the target exists or both
// full paths are equal. Otherwise it is the result of java.io.File.renameTo.
if (_fromfilename != null && _tofilename != null && _frompath != null && _topath != null) { 
if (File.Exists(_frompath,_fromfilename)) { 
if (Common.Not(File.Exists(_topath,_tofilename))) { 
String _tofullpath = File.Combine(_topath,_tofilename);
String _fromfullpath = File.Combine(_frompath,_fromfilename);
if (Common.Not(_tofullpath.equals(_fromfullpath))) { 
// Both java.io.File objects are built by reflection with the String constructor, and renameTo is
// invoked with the File parameter type.
_toname = _rs.CreateObject2("java.io.File",new Object[]{_tofullpath},new String[]{"java.lang.String"});
_rs.Target = _rs.CreateObject2("java.io.File",new Object[]{_fromfullpath},new String[]{"java.lang.String"});
_renamed = BA.ObjectToBoolean(_rs.RunMethod4("renameTo",new Object[]{_toname},new String[]{"java.io.File"}));
 };
 };
 };
 };
return _renamed;
}
/**
 * The step starts at the size read back after setting 72 and halves each pass (72, 36, 18, ...).
 * The loop ends only once the step is 0.5 or less and the text fits the height. _fitedittext and
 * _fitnotetext follow the same scheme.
 */
public static String  _fitbuttontext(ButtonWrapper _button,String _text) throws Exception{
float _desiredsize = 0f;
int _actualheight = 0;
// The text is set before measuring, and the size starts at 72.
_button.setText(_text);
_button.setTextSize((float) (72));
_desiredsize = _button.getTextSize();
_actualheight = _stringutils.MeasureMultilineTextHeight(_button.getObject(),_text);
// binary search on the text size until the text fits the button height
while ((_desiredsize>0.5) || (_actualheight>_button.getHeight())) {
_desiredsize = (float) (_desiredsize/(double)2);
// The height is measured before this pass resizes, so it reflects the size left by the previous
// pass.
_actualheight = _stringutils.MeasureMultilineTextHeight(_button.getObject(),_text);
if (_actualheight>_button.getHeight()) { 
_button.setTextSize((float) (_button.getTextSize()-_desiredsize));
// Each pass also takes 3 from the size, whichever direction it moved.
_button.setTextSize((float) (_button.getTextSize()-3));
 }else {
_button.setTextSize((float) (_button.getTextSize()+_desiredsize));
_button.setTextSize((float) (_button.getTextSize()-3));
 };
 }
;
return "";
}
/**
 * Same fitting loop applied to an EditText.
 */
public static String  _fitedittext(EditTextWrapper _edittext,String _text) throws Exception{
float _desiredsize = 0f;
int _actualheight = 0;
_edittext.setText(_text);
_edittext.setTextSize((float) (72));
_desiredsize = _edittext.getTextSize();
_actualheight = _stringutils.MeasureMultilineTextHeight(_edittext.getObject(),_text);
while ((_desiredsize>0.5) || (_actualheight>_edittext.getHeight())) {
_desiredsize = (float) (_desiredsize/(double)2);
_actualheight = _stringutils.MeasureMultilineTextHeight(_edittext.getObject(),_text);
if (_actualheight>_edittext.getHeight()) { 
_edittext.setTextSize((float) (_edittext.getTextSize()-_desiredsize));
_edittext.setTextSize((float) (_edittext.getTextSize()-3));
 }else {
_edittext.setTextSize((float) (_edittext.getTextSize()+_desiredsize));
_edittext.setTextSize((float) (_edittext.getTextSize()-3));
 };
 }
;
return "";
}
/**
 * Same loop, but each pass subtracts 14 instead of 3, so the final size ends up well below the
 * height that fits.
 */
public static String  _fitnotetext(EditTextWrapper _edittext,String _text) throws Exception{
float _desiredsize = 0f;
int _actualheight = 0;
_edittext.setText(_text);
_edittext.setTextSize((float) (72));
_desiredsize = _edittext.getTextSize();
_actualheight = _stringutils.MeasureMultilineTextHeight(_edittext.getObject(),_text);
while ((_desiredsize>0.5) || (_actualheight>_edittext.getHeight())) {
_desiredsize = (float) (_desiredsize/(double)2);
_actualheight = _stringutils.MeasureMultilineTextHeight(_edittext.getObject(),_text);
if (_actualheight>_edittext.getHeight()) { 
_edittext.setTextSize((float) (_edittext.getTextSize()-_desiredsize));
_edittext.setTextSize((float) (_edittext.getTextSize()-14));
 }else {
_edittext.setTextSize((float) (_edittext.getTextSize()+_desiredsize));
_edittext.setTextSize((float) (_edittext.getTextSize()-14));
 };
 }
;
return "";
}
public static File.OutputStreamWrapper  _openwavwriter(String _dir,String _filename,int _samplerate,boolean _mono,int _bitspersample) throws Exception{
RandomAccessFile _raf = null;
int _channels = 0;
// The old file is deleted first so a longer leftover file cannot keep trailing bytes after the new
// data.
File.Delete(_dir,_filename);
_raf = new RandomAccessFile();
_raf.Initialize2(_dir,_filename,false,true);
// 44-byte WAV header; the two size fields are filled in later by _fixwavheader
_raf.WriteBytes("RIFF".getBytes("ASCII"),(int) (0),(int) (4),_raf.CurrentPosition);
// Bytes 4 to 7 are skipped, leaving the RIFF size for _fixwavheader. The writes that follow
// advance CurrentPosition through offsets 8, 12, 16, 20, 22, 24, 28, 32, 34, 36 and 40.
_raf.CurrentPosition = (long) (8);
_raf.WriteBytes("WAVE".getBytes("ASCII"),(int) (0),(int) (4),_raf.CurrentPosition);
_raf.WriteBytes("fmt ".getBytes("ASCII"),(int) (0),(int) (4),_raf.CurrentPosition);
_raf.WriteInt((int) (16),_raf.CurrentPosition);
// PCM format
_raf.WriteShort((short) (1),_raf.CurrentPosition);
// Example: 22050 Hz, mono, 16 bits gives 1 channel, a byte rate of 44100 and a block align of 2.
_channels = (int) (((_mono)?(1):(2)));
_raf.WriteShort((short) (_channels),_raf.CurrentPosition);
// The header takes the current _samplerate while the recorder keeps its initial rate. With a
// header rate of 44000 over audio captured at 22050, playback runs about twice as fast and higher
// in pitch.
_raf.WriteInt((int) (_samplerate),_raf.CurrentPosition);
// byte rate
_raf.WriteInt((int) ((_samplerate*_channels*_bitspersample/(double)8)),_raf.CurrentPosition);
// block align
_raf.WriteShort((short) ((_channels*_bitspersample/(double)8)),_raf.CurrentPosition);
_raf.WriteShort((short) (_bitspersample),_raf.CurrentPosition);
_raf.WriteBytes("data".getBytes("ASCII"),(int) (0),(int) (4),_raf.CurrentPosition);
// The data size is 0 until _fixwavheader writes the real value.
_raf.WriteInt((int) (0),_raf.CurrentPosition);
_raf.Close();
// The file is reopened in append mode, so the samples follow the 44-byte header.
return File.OpenOutput(_dir,_filename,true);
}
public static String  _streamer_recordbuffer(byte[] _buffer) throws Exception{
// Raw PCM bytes are appended unchanged, and buffers arriving after _isrecording turns false are
// dropped.
if (_isrecording) { 
_wavoutput.WriteBytes(_buffer,(int) (0),_buffer.length);
 };
return "";
}
public static String  _playbacktimer_tick() throws Exception{
// Polls every 100 ms and stops itself once playback has ended, after restoring the play icon.
if ((_player.IsPlaying()==false)) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"pulsante-play.png");
mostCurrent._btnplay.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
_playbacktimer.setEnabled(false);
 };
return "";
}
public static String  _recordblinktimer_tick() throws Exception{
// At 500 ms per tick, each lit image shows for half a second and a full cycle takes one second.
if (_blinkstate==false) { 
if ((_language.equals("it"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-luce-it.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 }else if((_language.equals("es"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-luce-es.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 }else {
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-luce-en.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 };
_blinkstate = true;
 }else {
if ((_language.equals("it"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-luce2-it.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 }else if((_language.equals("es"))) { 
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-luce2-es.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 }else {
mostCurrent._bitmaphelper.Initialize(File.getDirAssets(),"mic-luce2-en.png");
mostCurrent._btnstartrecording.SetBackgroundImage((Bitmap)(mostCurrent._bitmaphelper.getObject()));
 };
_blinkstate = false;
 };
return "";
}
    /**
     * Polls until the layout has a width, then runs afterFirstLayout on the current instance once.
     */
    static class WaitForLayout implements Runnable {
    	@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means layout has not happened yet, so the check retries after 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is pinned into the layout parameters before the views are loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call, so any further run of this runnable returns at
			// once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
    }
}
