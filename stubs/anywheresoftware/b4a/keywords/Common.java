// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.Arrays;

/** B4A's keywords. */
public class Common {
	public static final Object Null = null;
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final Regex Regex = new Regex();

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return new LayoutValues(dm.widthPixels, dm.heightPixels, dm.density);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		NumberFormat nf = NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		nf.setMinimumFractionDigits(minimumFractions);
		nf.setGroupingUsed(groupingUsed);
		return nf.format(number);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(Arrays.asList(array));
		return list;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.Initialize(dir, fileName);
		return bw;
	}

	/** Starts an activity class, or an intent. */
	public static void StartActivity(BA ba, Object activity) {
		// Only an Intent or a Class works here, and any other object fails the cast; B4A's
		// StartActivity also accepts the activity's name as a string.
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
		Context context = ba.activity != null ? ba.activity : BA.applicationContext;
		if (ba.activity == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * A modal dialog: shows it, then runs the main looper's messages until a button answers. An
	 * empty button text leaves that button out. While the activity pauses it answers Cancel at once.
	 */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) throws Exception {
		if (Msgbox.isDismissing)
			return anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL;
		final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
		final boolean[] done = {false};
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			b.setNegativeButton(negative, listener);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		AlertDialog dialog = b.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				done[0] = true;
			}
		});
		Msgbox.visibleDialog = dialog;
		dialog.show();
		MessageQueue queue = Looper.myQueue();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		while (!done[0]) {
			Message msg = (Message) next.invoke(queue);
			if (msg == null)
				break;
			msg.getTarget().dispatchMessage(msg);
		}
		Msgbox.visibleDialog = null;
		return result[0];
	}
}
