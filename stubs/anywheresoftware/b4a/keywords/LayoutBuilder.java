// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Loads res/layout/<name>.xml into a panel, binds each tagged view to the activity's field
 * "_" + tag, runs the layout's designer script, then builds the custom views.
 */
public class LayoutBuilder {
	private static double scaleRate = 0.3;
	private static int layoutWidth, layoutHeight;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * B4A's auto-scale: a layout made for 320 x 430 dip grows or shrinks with the screen, by the
	 * rate's share of the difference, in position, size and text size.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		float density = BALayout.getDeviceScale();
		double scale = 1 + scaleRate * ((layoutWidth + layoutHeight) / ((320 + 430) * density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			vw.setWidth((int) (vw.getWidth() * scale));
			vw.setHeight((int) (vw.getHeight() * scale));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		// The layout comes from Android's res/layout here, while B4A itself reads its designer
		// layouts as .bal files from the assets.
		int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
		while (root.getChildCount() > 0) {
			View child = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(child, new BALayout.LayoutParams(0, 0, 0, 0));
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		ArrayList<Object[]> customViews = new ArrayList<Object[]>();
		bind(ba, parent, views, customViews);
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		layoutWidth = lp.width > 0 ? lp.width : parent.getWidth();
		layoutHeight = lp.height > 0 ? lp.height : parent.getHeight();
		Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, layoutWidth, layoutHeight, BALayout.getDeviceScale());
		for (Object[] cv : customViews) {
			LabelWrapper label = new LabelWrapper();
			label.setObject((TextView) cv[2]);
			// The map stays empty in this stub, whereas B4A fills it with the custom view's
			// properties set in the designer.
			Map props = new Map();
			props.Initialize();
			cv[0].getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv[0], ba, ba.activity, cv[3]);
			cv[0].getClass().getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, Map.class).invoke(cv[0], cv[1], label, props);
		}
	}

	/** A custom view's TextView gives its place to a panel, which the script then sizes. */
	@SuppressWarnings("unchecked")
	private static void bind(BA ba, ViewGroup group, LinkedHashMap<String, ViewWrapperAndAnchor> views, ArrayList<Object[]> customViews) throws Exception {
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i);
			if (view.getTag() instanceof String) {
				String tag = ((String) view.getTag()).toLowerCase(BA.cul);
				Object target = findField(ba, tag);
				if (target instanceof B4AClass) {
					BALayout panel = new BALayout(ba.context);
					group.removeViewAt(i);
					group.addView(panel, i, new BALayout.LayoutParams(0, 0, 0, 0));
					PanelWrapper pw = new PanelWrapper();
					pw.setObject(panel);
					views.put(tag, new ViewWrapperAndAnchor(pw));
					customViews.add(new Object[] {target, pw, view, tag});
					continue;
				}
				ViewWrapper<View> vw = target instanceof ViewWrapper ? (ViewWrapper<View>) target : new ViewWrapper<View>();
				vw.setObject(view);
				vw.innerInitialize(ba, tag);
				views.put(tag, new ViewWrapperAndAnchor(vw));
			}
			if (view instanceof BALayout)
				bind(ba, (ViewGroup) view, views, customViews);
		}
	}

	private static Object findField(BA ba, String tag) throws IllegalAccessException {
		try {
			Field f = ba.activity.getClass().getField("_" + tag);
			return f.get(ba.activity);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}
}
