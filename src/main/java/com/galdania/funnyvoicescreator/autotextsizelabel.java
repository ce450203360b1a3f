/*
 * Wraps a label so that its text size is chosen to fill the label without overflowing. The
 * designer hook builds a tiny bitmap-backed canvas that is used only for measuring, and stretches
 * the label over the whole base panel. It then clears the label's padding and passes the label's
 * text to the sizing routine. Sizing steps the size upward, applies each candidate to the label,
 * measures width and height, and settles just below the first size that overflows. Initialization
 * must come first, because it creates the runtime and the wrapper objects the hook relies on.
 */
package com.galdania.funnyvoicescreator;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class autotextsizelabel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * This sub lookup table is shared by all instances. It is filled once, from the first instance's
 * class, and reused after that.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The runtime is built only on the first call, so initializing the same instance again
        // keeps its BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.galdania.funnyvoicescreator.autotextsizelabel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Globals setup runs by reflection in shell mode, and through the class_globals event
        // otherwise.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.galdania.funnyvoicescreator.autotextsizelabel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
    /**
     * This object can be used to calculate how much space a text will take. It is
     * initialized with a bitmap in _designercreateview, not in _class_globals.
     */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _measurecanvas = null;
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public com.galdania.funnyvoicescreator.main _main = null;
public com.galdania.funnyvoicescreator.recordedfiles _recordedfiles = null;

// Applies the text size and reports whether the text no longer fits in the label.
public boolean  _textoverflows(float _ts,boolean _multiline) throws Exception{
// Setting the size here has an effect that outlasts the check: the label keeps the last tested
// size until _setlabeltext applies the final one.
_label.setTextSize(_ts);
if (_multiline) { 
return (float)(_stringutils.MeasureMultilineTextHeight(_label.getObject(),_label.getText()))>_label.getHeight();
 }else {
// Single-line text is checked for width with the canvas at the candidate size, and also for
// height.
return (_measurecanvas.MeasureStringWidth(_label.getText(),_label.getTypeface(),_ts))>_label.getWidth() || (float)(_stringutils.MeasureMultilineTextHeight(_label.getObject(),_label.getText()))>_label.getHeight();
 }
}
public String  _class_globals() throws Exception{
_measurecanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// A 1x1 dip bitmap is enough, because the canvas only measures strings and draws nothing that is
// shown.
_bmp.InitializeMutable(__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)));
_measurecanvas.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
// The label fills the base panel from its origin, so the label's bounds are exactly the space the
// text must fit.
_base.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
_label = _lbl;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lbl.getObject());
// Removing padding and font padding keeps the label's measured text height in line with the space
// the label offers.
_r.RunMethod4("setPadding",new Object[]{(Object)(0),(Object)(0),(Object)(0),(Object)(0)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_r.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(__c.False)},new String[]{"java.lang.boolean"});
// Re-applying the text that came from the designer runs the first sizing pass.
_setlabeltext(_label.getText());
return "";
}
public String  _getlabeltext() throws Exception{
return _label.getText();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventname,String _compname) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _setlabeltext(String _s) throws Exception{
float _t = 0f;
boolean _multiline = false;
float _size = 0f;
_label.setText(_s);
// Text that contains the line-break constant is checked on height only.
_multiline = _label.getText().contains(__c.CRLF);
// Find the first size (2 to 80) at which the text overflows.
{
final double step = 1;
final double limit = 80;
_size = (float) (2) ;
for (;_size <= limit ;_size = (float) (_size + step )) {
if (_textoverflows(_size,_multiline)) { 
 break;
 }
 }
};
// If 15 is the first size that overflows, 14.5 is tried and, if it still overflows, 14 is used.
// When nothing up to 80 overflows, the loop exits at 81, giving 80.5 or 80. Text that overflows
// even at 2 ends at 1.5 or 1.
_t = _size;
_t = (float) (_t-0.5);
if (_textoverflows(_t,_multiline)) { 
_t = (float) (_t-0.5);
 };
_label.setTextSize(_t);
return "";
}
public String  _setlabeltextcolor(int _v) throws Exception{
_label.setTextColor(_v);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// The sender is recorded, but every name is reported as not found, so no sub of this class is
// dispatched here.
return BA.SubDelegator.SubNotFound;
}
}
