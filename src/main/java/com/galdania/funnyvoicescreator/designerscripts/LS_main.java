/*
 * Lays out the main screen's views for a given screen size. It first scales every view in the
 * designer map, then sets each named view's position and size as percentages of the width and
 * height. Three groups are laid out: the recording screen with its buttons, image, bar and labels;
 * a full-screen language panel with three stacked buttons; and a full-screen name panel holding a
 * stacked form. Many views are placed against the top, bottom or right edge of a view set earlier,
 * so the order of the statements matters. If a referenced view's lines were moved below their
 * users, those users would be placed against the view's scaled bounds instead of its final ones.
 */
package com.galdania.funnyvoicescreator.designerscripts;

public class LS_main {

/**
 * Every name used below must be present in the map, or get returns null and the call throws a
 * NullPointerException. Each int cast truncates the computed value toward zero.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap,int width,int height, float scale) {
// The rate must be set before scaleAll runs. The explicit left, width, height and top set below
// then replace the scaled bounds of every view they name.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerMap);
 // REFERENCES PANEL MAIN
designerMap.get("btnstartrecording").vw.setLeft((int)((14d / 100 * width)));
designerMap.get("btnstartrecording").vw.setWidth((int)((72d / 100 * width)));
designerMap.get("btnstartrecording").vw.setHeight((int)((57d / 100 * height)));
designerMap.get("btnstartrecording").vw.setTop((int)((24d / 100 * height)));
designerMap.get("setvoiceimg").vw.setLeft((int)((2d / 100 * width)));
designerMap.get("setvoiceimg").vw.setWidth((int)((96d / 100 * width)));
// The height is taken from the width, which keeps the image at a 3:1 aspect ratio whatever the
// screen height is; at width 1080 it is 345.
designerMap.get("setvoiceimg").vw.setHeight((int)((32d / 100 * width)));
designerMap.get("setvoiceimg").vw.setTop((int)((1d / 100 * height)));
designerMap.get("barvoice").vw.setLeft((int)((2d / 100 * width)));
designerMap.get("barvoice").vw.setWidth((int)((96d / 100 * width)));
designerMap.get("barvoice").vw.setHeight((int)((7d / 100 * height)));
// The top is the image's bottom minus 17% of the height. At 1080x1920 the image spans 19 to 364,
// so the bar's top is (int)(364 - 326.4) = 37, placing the bar over the lower part of the image.
designerMap.get("barvoice").vw.setTop((int)((designerMap.get("setvoiceimg").vw.getTop() + designerMap.get("setvoiceimg").vw.getHeight()) - (17d / 100 * height)));
designerMap.get("reportvoicelabel").vw.setLeft((int)((10d / 100 * width)));
designerMap.get("reportvoicelabel").vw.setWidth((int)((80d / 100 * width)));
designerMap.get("reportvoicelabel").vw.setHeight((int)((10d / 100 * width)));
// Sits directly on the image's bottom edge, at 364 in the same example.
designerMap.get("reportvoicelabel").vw.setTop((int)(designerMap.get("setvoiceimg").vw.getTop() + designerMap.get("setvoiceimg").vw.getHeight()));
designerMap.get("languagebutton").vw.setLeft((int)((70d / 100 * width)));
designerMap.get("languagebutton").vw.setWidth((int)((16d / 100 * width)));
designerMap.get("languagebutton").vw.setHeight((int)((10d / 100 * width)));
designerMap.get("languagebutton").vw.setTop((int)((70d / 100 * height)));
designerMap.get("btnplay").vw.setLeft((int)((3d / 100 * width)));
designerMap.get("btnplay").vw.setWidth((int)((13d / 100 * width)));
designerMap.get("btnplay").vw.setHeight((int)((13d / 100 * width)));
// The top is the record button's bottom minus 16% of the height: (int)(1554 - 307.2) = 1246,
// inside the record button's lower area. Its width and height both come from the width, so the
// button is square.
designerMap.get("btnplay").vw.setTop((int)((designerMap.get("btnstartrecording").vw.getTop() + designerMap.get("btnstartrecording").vw.getHeight()) - (16d / 100 * height)));
// Placed 1% of the width to the right of play: play's left 32 plus width 140 gives 172, and adding
// 10.8 gives 182. It shares play's top.
designerMap.get("btndelete").vw.setLeft((int)((designerMap.get("btnplay").vw.getLeft() + designerMap.get("btnplay").vw.getWidth()) + (1d / 100 * width)));
designerMap.get("btndelete").vw.setWidth((int)((13d / 100 * width)));
designerMap.get("btndelete").vw.setHeight((int)((13d / 100 * width)));
designerMap.get("btndelete").vw.setTop((int)(designerMap.get("btnplay").vw.getTop()));
designerMap.get("audionamelabel").vw.setLeft((int)((2d / 100 * width)));
designerMap.get("audionamelabel").vw.setWidth((int)((30d / 100 * width)));
designerMap.get("audionamelabel").vw.setHeight((int)((3d / 100 * height)));
// The name label and then the time label stack directly under the play button, each 3% of the
// height tall.
designerMap.get("audionamelabel").vw.setTop((int)(designerMap.get("btnplay").vw.getTop() + designerMap.get("btnplay").vw.getHeight()));
designerMap.get("audiotimelabel").vw.setLeft((int)((2d / 100 * width)));
designerMap.get("audiotimelabel").vw.setWidth((int)((30d / 100 * width)));
designerMap.get("audiotimelabel").vw.setHeight((int)((3d / 100 * height)));
designerMap.get("audiotimelabel").vw.setTop((int)(designerMap.get("audionamelabel").vw.getTop() + designerMap.get("audionamelabel").vw.getHeight()));
// Copies the record button's left and width and sits directly under it, at top 1554 in the
// example.
designerMap.get("apriregistrazionibtn").vw.setLeft((int)(designerMap.get("btnstartrecording").vw.getLeft()));
designerMap.get("apriregistrazionibtn").vw.setWidth((int)(designerMap.get("btnstartrecording").vw.getWidth()));
designerMap.get("apriregistrazionibtn").vw.setHeight((int)((13d / 100 * width)));
designerMap.get("apriregistrazionibtn").vw.setTop((int)(designerMap.get("btnstartrecording").vw.getTop() + designerMap.get("btnstartrecording").vw.getHeight()));
 // REFERENCES PANEL LANGUAGE
designerMap.get("panellanguage").vw.setLeft((int)((0d / 100 * width)));
designerMap.get("panellanguage").vw.setWidth((int)((100d / 100 * width)));
designerMap.get("panellanguage").vw.setHeight((int)((100d / 100 * height)));
designerMap.get("panellanguage").vw.setTop((int)((0d / 100 * height)));
designerMap.get("chooselanguagelabel").vw.setLeft((int)((4d / 100 * width)));
designerMap.get("chooselanguagelabel").vw.setWidth((int)((92d / 100 * width)));
designerMap.get("chooselanguagelabel").vw.setHeight((int)((30d / 100 * height)));
designerMap.get("chooselanguagelabel").vw.setTop((int)((2d / 100 * height)));
designerMap.get("buttonenglish").vw.setLeft((int)((4d / 100 * width)));
designerMap.get("buttonenglish").vw.setWidth((int)((92d / 100 * width)));
designerMap.get("buttonenglish").vw.setHeight((int)((14d / 100 * height)));
// The buttons stack below the label with gaps of 2% of the height. At height 1920 the label spans
// 38 to 614, English starts at (int)(614 + 38.4) = 652 with height 268, and Spanish starts at 958.
designerMap.get("buttonenglish").vw.setTop((int)((designerMap.get("chooselanguagelabel").vw.getTop() + designerMap.get("chooselanguagelabel").vw.getHeight()) + (2d / 100 * height)));
designerMap.get("buttonespanol").vw.setLeft((int)((4d / 100 * width)));
designerMap.get("buttonespanol").vw.setWidth((int)((92d / 100 * width)));
designerMap.get("buttonespanol").vw.setHeight((int)((14d / 100 * height)));
designerMap.get("buttonespanol").vw.setTop((int)((designerMap.get("buttonenglish").vw.getTop() + designerMap.get("buttonenglish").vw.getHeight()) + (2d / 100 * height)));
designerMap.get("buttonitaliano").vw.setLeft((int)((4d / 100 * width)));
designerMap.get("buttonitaliano").vw.setWidth((int)((92d / 100 * width)));
designerMap.get("buttonitaliano").vw.setHeight((int)((14d / 100 * height)));
designerMap.get("buttonitaliano").vw.setTop((int)((designerMap.get("buttonespanol").vw.getTop() + designerMap.get("buttonespanol").vw.getHeight()) + (2d / 100 * height)));
 // Name Panel
designerMap.get("panelname").vw.setLeft((int)((0d / 100 * width)));
designerMap.get("panelname").vw.setWidth((int)((100d / 100 * width)));
designerMap.get("panelname").vw.setHeight((int)((100d / 100 * height)));
designerMap.get("panelname").vw.setTop((int)((0d / 100 * height)));
designerMap.get("filenamelabel").vw.setLeft((int)((4d / 100 * width)));
designerMap.get("filenamelabel").vw.setWidth((int)((92d / 100 * width)));
designerMap.get("filenamelabel").vw.setHeight((int)((8d / 100 * height)));
designerMap.get("filenamelabel").vw.setTop((int)((2d / 100 * height)));
designerMap.get("filenameet").vw.setLeft((int)((4d / 100 * width)));
designerMap.get("filenameet").vw.setWidth((int)((92d / 100 * width)));
designerMap.get("filenameet").vw.setHeight((int)((8d / 100 * height)));
// The form fields stack with no gaps, each top taken from the bottom of the field above it.
// Heights are 8, 8, 8, 60 and 10 percent of the height, starting from a 2% top.
designerMap.get("filenameet").vw.setTop((int)(designerMap.get("filenamelabel").vw.getTop() + designerMap.get("filenamelabel").vw.getHeight()));
designerMap.get("notalabel").vw.setLeft((int)((4d / 100 * width)));
designerMap.get("notalabel").vw.setWidth((int)((92d / 100 * width)));
designerMap.get("notalabel").vw.setHeight((int)((8d / 100 * height)));
designerMap.get("notalabel").vw.setTop((int)(designerMap.get("filenameet").vw.getTop() + designerMap.get("filenameet").vw.getHeight()));
designerMap.get("notaet").vw.setLeft((int)((4d / 100 * width)));
designerMap.get("notaet").vw.setWidth((int)((92d / 100 * width)));
designerMap.get("notaet").vw.setHeight((int)((60d / 100 * height)));
designerMap.get("notaet").vw.setTop((int)(designerMap.get("notalabel").vw.getTop() + designerMap.get("notalabel").vw.getHeight()));
designerMap.get("oknotabutton").vw.setLeft((int)((4d / 100 * width)));
designerMap.get("oknotabutton").vw.setWidth((int)((92d / 100 * width)));
designerMap.get("oknotabutton").vw.setHeight((int)((10d / 100 * height)));
// At height 1920 the tops come out as 38, 191, 344, 497 and 1649. The OK button ends at 1841,
// about 96% of the height.
designerMap.get("oknotabutton").vw.setTop((int)(designerMap.get("notaet").vw.getTop() + designerMap.get("notaet").vw.getHeight()));
}
}
