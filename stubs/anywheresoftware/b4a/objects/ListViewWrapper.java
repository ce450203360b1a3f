// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * A list of rows of two lines and a picture; a click raises <name>_itemclick(position, value)
 * with the value that the row was added with.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;
	private BaseAdapter adapter;

	/** The look of every row: its two labels and its height. */
	public static class TwoLinesAndBitmapLayout {
		public final LabelWrapper Label = new LabelWrapper();
		public final LabelWrapper SecondLabel = new LabelWrapper();
		int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		final Context context = getObject().getContext();
		twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
		twoLinesAndBitmap.Label.setObject(new TextView(context));
		twoLinesAndBitmap.SecondLabel.setObject(new TextView(context));
		twoLinesAndBitmap.itemHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Object getItem(int position) {
				return items.get(position)[3];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				Object[] item = items.get(position);
				LinearLayout row = new LinearLayout(context);
				row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, twoLinesAndBitmap.itemHeight));
				ImageView image = new ImageView(context);
				image.setImageBitmap((Bitmap) item[2]);
				row.addView(image, new LinearLayout.LayoutParams(twoLinesAndBitmap.itemHeight, twoLinesAndBitmap.itemHeight));
				LinearLayout lines = new LinearLayout(context);
				lines.setOrientation(LinearLayout.VERTICAL);
				lines.addView(line(twoLinesAndBitmap.Label.getObject(), item[0]));
				lines.addView(line(twoLinesAndBitmap.SecondLabel.getObject(), item[1]));
				row.addView(lines);
				return row;
			}

			private TextView line(TextView template, Object text) {
				TextView tv = new TextView(context);
				tv.setText((CharSequence) text);
				// Rows copy only the template label's text colour and size, so other settings made
				// on Label or SecondLabel, such as gravity or typeface, do not reach the rows
				// here, unlike B4A, where the template labels style every row.
				tv.setTextColor(template.getTextColors());
				tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
				return tv;
			}
		};
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position)[3]);
			}
		});
	}

	public void AddTwoLinesAndBitmap2(String text1, String text2, Bitmap bitmap, Object returnValue) {
		items.add(new Object[] {text1, text2, bitmap, returnValue});
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}
}
