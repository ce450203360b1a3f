// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class Phone {
	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}

	/** An email to hand to the user's mail app, with files attached by path. */
	public static class Email {
		public String Subject = "";
		public final List Attachments = new List();

		public Email() {
			Attachments.Initialize();
		}

		public Object GetIntent() {
			ArrayList<Uri> files = new ArrayList<Uri>();
			for (Object path : Attachments.getObject())
				files.add(Uri.fromFile(new java.io.File(String.valueOf(path))));
			Intent intent = new Intent(files.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
			if (files.size() == 1)
				intent.putExtra(Intent.EXTRA_STREAM, files.get(0));
			else if (files.size() > 1)
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
			return intent;
		}
	}
}
