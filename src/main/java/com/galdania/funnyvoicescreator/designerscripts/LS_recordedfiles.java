/*
 * Sizes and places every view of one screen in pixels from the given width and height, as
 * fractions of those two numbers. Each view is looked up in the map by a lowercase key. Some views
 * take fixed fractions of the screen, while others take their position from a view already placed
 * above them in the method, so the statements must keep their order. The layout has a file list
 * under a title bar, a player panel whose controls stack down from its top, and two full-screen
 * panels, each with a label, an edit field and a confirm button. A key that is absent from the map
 * makes get return null, and the .vw access then throws.
 */
package com.galdania.funnyvoicescreator.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_recordedfiles {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
	// The scale rate is set before scaleAll so that scaling uses it; the explicit setters below
	// then replace the left, top, width and height of each view they name.
	LayoutBuilder.setScaleRate(0.3D);
	LayoutBuilder.scaleAll(views);
	//TitleLabel
	views.get("titlelabel").vw.setLeft((int)(0d*width));
	views.get("titlelabel").vw.setWidth((int)((1d-0d)*width));

	// Each (int) cast truncates, so with height 1000 the title is 100 pixels tall, and views
	// chained below inherit these rounded values.
	views.get("titlelabel").vw.setHeight((int)((0.1d- 0d) * height));
	views.get("titlelabel").vw.setTop((int)(0d*height));
	//ListView1
	views.get("listview1").vw.setLeft((int)(0d*width));
	views.get("listview1").vw.setWidth((int)((1d-0d)*width));


	views.get("listview1").vw.setHeight((int)((0.86d-0d)*height));
	// The list starts where the title ends, for example 0 + 100 = 100 when height is 1000, and
	// with height 860 it reaches 960.
	views.get("listview1").vw.setTop(views.get("titlelabel").vw.getTop() + views.get("titlelabel").vw.getHeight());
	//panelfile
	views.get("panelfile").vw.setLeft((int)(0d*width));
	views.get("panelfile").vw.setWidth((int)((1d -0d)*width));
	views.get("panelfile").vw.setHeight((int)((0.76d - 0d) * height));
	// The file panel spans 0.1 to 0.86 of the height, the same band the list covers.
	views.get("panelfile").vw.setTop((int)(0.1d*height));
	//basePlay
	views.get("baseplay").vw.setLeft((int)(0d*width));
	views.get("baseplay").vw.setWidth((int)((1d -0d)*width));
	views.get("baseplay").vw.setHeight((int)((0.76d- 0d) * height));
	views.get("baseplay").vw.setTop((int)(0d*height));
	//IndietroButton
	views.get("indietrobutton").vw.setLeft((int)(0.1d*width));
	views.get("indietrobutton").vw.setWidth((int)(0.2d*width));

	views.get("indietrobutton").vw.setHeight((int)((0.1d-0d)*height));
	// The button row is offset from the top of baseplay rather than the screen, so it moves if
	// baseplay moves; with height 1000 the row top is 0 + 30 = 30.
	views.get("indietrobutton").vw.setTop((int)(views.get("baseplay").vw.getTop()+ 0.03d*height));
	//PausaButton
	views.get("pausabutton").vw.setLeft((int)(views.get("indietrobutton").vw.getLeft() + views.get("indietrobutton").vw.getWidth() + 0.1d*width));
	views.get("pausabutton").vw.setWidth(views.get("indietrobutton").vw.getWidth());
	views.get("pausabutton").vw.setHeight(views.get("indietrobutton").vw.getHeight());
	views.get("pausabutton").vw.setTop(views.get("indietrobutton").vw.getTop());
	//AvantiButton
	views.get("avantibutton").vw.setLeft((int)(views.get("pausabutton").vw.getLeft() + views.get("pausabutton").vw.getWidth() + 0.1d*width));
	views.get("avantibutton").vw.setWidth(views.get("indietrobutton").vw.getWidth());
	views.get("avantibutton").vw.setHeight(views.get("indietrobutton").vw.getHeight());
	views.get("avantibutton").vw.setTop(views.get("indietrobutton").vw.getTop());
	//TitoloLabel
	views.get("titololabel").vw.setLeft((int)(0.1d*width));
	views.get("titololabel").vw.setWidth((int)(0.8d*width));

	views.get("titololabel").vw.setHeight((int)((0.1d-0d)*height));
	// The title sits directly under the button row, for example 30 + 100 = 130, and the labels and
	// bars below stack from it.
	views.get("titololabel").vw.setTop(views.get("avantibutton").vw.getTop() + views.get("avantibutton").vw.getHeight());
	//LenghtLabel
	views.get("lenghtlabel").vw.setLeft(views.get("titololabel").vw.getLeft());
	views.get("lenghtlabel").vw.setWidth(views.get("titololabel").vw.getWidth());

	views.get("lenghtlabel").vw.setHeight((int)((0.05d- 0d) * height));
	views.get("lenghtlabel").vw.setTop(views.get("titololabel").vw.getTop() + views.get("titololabel").vw.getHeight());
	//PositionLabel
	views.get("positionlabel").vw.setLeft(views.get("titololabel").vw.getLeft());
	views.get("positionlabel").vw.setWidth(views.get("titololabel").vw.getWidth());

	views.get("positionlabel").vw.setHeight((int)((0.05d- 0d) * height));
	views.get("positionlabel").vw.setTop(views.get("lenghtlabel").vw.getTop() + views.get("lenghtlabel").vw.getHeight());
	//BarPosition
	views.get("barposition").vw.setLeft(views.get("titololabel").vw.getLeft());
	views.get("barposition").vw.setWidth(views.get("titololabel").vw.getWidth());

	views.get("barposition").vw.setHeight((int)((0.07d- 0d) * height));
	// The gap above this bar is 0.01 of the width, not the height; with 1000 by 1000 the label
	// ends at 330 and the bar starts at 340.
	views.get("barposition").vw.setTop((int)(views.get("positionlabel").vw.getTop() + views.get("positionlabel").vw.getHeight() + 0.01d*width));
	//VolumeLabel
	views.get("volumelabel").vw.setLeft(views.get("titololabel").vw.getLeft());
	views.get("volumelabel").vw.setWidth(views.get("titololabel").vw.getWidth());

	views.get("volumelabel").vw.setHeight((int)((0.05d- 0d) * height));
	views.get("volumelabel").vw.setTop((int)(views.get("barposition").vw.getTop() + views.get("barposition").vw.getHeight() + 0.01d*width));
	//BarVolume
	views.get("barvolume").vw.setLeft(views.get("titololabel").vw.getLeft());
	views.get("barvolume").vw.setWidth(views.get("titololabel").vw.getWidth());

	views.get("barvolume").vw.setHeight((int)((0.07d- 0d) * height));
	views.get("barvolume").vw.setTop((int)(views.get("volumelabel").vw.getTop() + views.get("volumelabel").vw.getHeight() + 0.01d*width));
	//NotaButton
	views.get("notabutton").vw.setLeft((int)(views.get("baseplay").vw.getLeft() + 0.04d*width));
	views.get("notabutton").vw.setWidth((int)(0.14d*width));
	views.get("notabutton").vw.setHeight((int)(0.14d*width));
	// Every button in the row computes the same top from barvolume, so they all align. With 1000
	// by 1000 this top is 480 + 70 + 10 = 560.
	views.get("notabutton").vw.setTop((int)(views.get("barvolume").vw.getTop() + views.get("barvolume").vw.getHeight() + 0.01d*width));
	//EditButton
	views.get("editbutton").vw.setLeft((int)(views.get("notabutton").vw.getLeft() + views.get("notabutton").vw.getWidth() + 0.02d*width));
	views.get("editbutton").vw.setWidth((int)(0.14d*width));
	views.get("editbutton").vw.setHeight((int)(0.14d*width));
	views.get("editbutton").vw.setTop((int)(views.get("barvolume").vw.getTop() + views.get("barvolume").vw.getHeight() + 0.01d*width));
	//EmailButton
	views.get("emailbutton").vw.setLeft((int)(views.get("editbutton").vw.getLeft() + views.get("editbutton").vw.getWidth() + 0.02d*width));
	views.get("emailbutton").vw.setWidth((int)(0.14d*width));
	views.get("emailbutton").vw.setHeight((int)(0.14d*width));
	views.get("emailbutton").vw.setTop((int)(views.get("barvolume").vw.getTop() + views.get("barvolume").vw.getHeight() + 0.01d*width));
	//DeleteButton
	views.get("deletebutton").vw.setLeft((int)(views.get("emailbutton").vw.getLeft() + views.get("emailbutton").vw.getWidth() + 0.02d*width));
	views.get("deletebutton").vw.setWidth((int)(0.14d*width));
	views.get("deletebutton").vw.setHeight((int)(0.14d*width));
	views.get("deletebutton").vw.setTop((int)(views.get("barvolume").vw.getTop() + views.get("barvolume").vw.getHeight() + 0.01d*width));
	//LoopButton
	views.get("loopbutton").vw.setLeft((int)(views.get("deletebutton").vw.getLeft() + views.get("deletebutton").vw.getWidth() + 0.02d*width));
	views.get("loopbutton").vw.setWidth((int)(0.14d*width));
	views.get("loopbutton").vw.setHeight((int)(0.14d*width));
	views.get("loopbutton").vw.setTop((int)(views.get("barvolume").vw.getTop() + views.get("barvolume").vw.getHeight() + 0.01d*width));
	//SaveButton
	views.get("savebutton").vw.setLeft((int)(views.get("loopbutton").vw.getLeft() + views.get("loopbutton").vw.getWidth() + 0.02d*width));
	views.get("savebutton").vw.setWidth((int)(0.14d*width));
	views.get("savebutton").vw.setHeight((int)(0.14d*width));
	views.get("savebutton").vw.setTop((int)(views.get("barvolume").vw.getTop() + views.get("barvolume").vw.getHeight() + 0.01d*width));
	//ChiudiButton
	views.get("chiudibutton").vw.setLeft((int)(0.2d*width));
	views.get("chiudibutton").vw.setWidth((int)(0.6d*width));

	views.get("chiudibutton").vw.setHeight((int)(0.09d*height));
	// Close is centred (0.2 + 0.6 + 0.2 of width) below the button row, using loopbutton as the
	// reference; with 1000 by 1000 its top is 560 + 140 + 20 = 720.
	views.get("chiudibutton").vw.setTop((int)(views.get("loopbutton").vw.getTop() + views.get("loopbutton").vw.getHeight() + 0.02d*width));
	//panelnota
	views.get("panelnota").vw.setLeft((int)(0d*width));
	views.get("panelnota").vw.setWidth((int)((1d -0d)*width));
	// This panel covers the whole screen and its three children stack from near its top.
	views.get("panelnota").vw.setHeight((int)((1d - 0d) * height));
	views.get("panelnota").vw.setTop((int)(0d*height));
	//NotaLabel
	views.get("notalabel").vw.setLeft((int)(0.04d*width));
	views.get("notalabel").vw.setWidth((int)(0.92d*width));

	views.get("notalabel").vw.setHeight((int)((0.08d- 0d) * height));
	views.get("notalabel").vw.setTop((int)(0.01d*height));
	//NotaET
	views.get("notaet").vw.setLeft((int)(0.04d*width));
	views.get("notaet").vw.setWidth((int)(0.92d*width));

	views.get("notaet").vw.setHeight((int)((0.65d- 0d) * height));
	// The note field starts at 0.01 + 0.08 = 0.09 of height and, at 0.65 tall, ends at 0.74.
	views.get("notaet").vw.setTop(views.get("notalabel").vw.getTop() + views.get("notalabel").vw.getHeight());
	//OkNotaButton
	views.get("oknotabutton").vw.setLeft((int)(0.04d*width));
	views.get("oknotabutton").vw.setWidth((int)(0.92d*width));

	views.get("oknotabutton").vw.setHeight((int)((0.1d-0d)*height));
	// A 0.01-height gap puts the OK button at 0.75 to 0.85 of height.
	views.get("oknotabutton").vw.setTop((int)(views.get("notaet").vw.getTop() + views.get("notaet").vw.getHeight() + 0.01d*height));
	//panelnome
	views.get("panelnome").vw.setLeft((int)(0d*width));
	views.get("panelnome").vw.setWidth((int)((1d -0d)*width));
	// This second full-screen panel uses the same margins of 0.04 of width on both sides as the
	// note panel.
	views.get("panelnome").vw.setHeight((int)((1d - 0d) * height));
	views.get("panelnome").vw.setTop((int)(0d*height));
	//nomelabel
	views.get("nomelabel").vw.setLeft((int)(0.04d*width));
	views.get("nomelabel").vw.setWidth((int)(0.92d*width));

	views.get("nomelabel").vw.setHeight((int)((0.2d- 0d) * height));
	views.get("nomelabel").vw.setTop((int)(0.08d*height));
	//nomeet
	views.get("nomeet").vw.setLeft((int)(0.04d*width));
	views.get("nomeet").vw.setWidth((int)(0.92d*width));

	views.get("nomeet").vw.setHeight((int)((0.35d- 0d) * height));
	// The name field starts at 0.08 + 0.2 + 0.01 = 0.29 of height and ends at 0.64.
	views.get("nomeet").vw.setTop((int)(views.get("nomelabel").vw.getTop() + views.get("nomelabel").vw.getHeight() + 0.01d*height));
	//oknomebutton
	views.get("oknomebutton").vw.setLeft((int)(0.04d*width));
	views.get("oknomebutton").vw.setWidth((int)(0.92d*width));

	views.get("oknomebutton").vw.setHeight((int)((0.1d-0d)*height));
	// The larger 0.04 gap places this button from 0.68 to 0.78 of height; at height 1000 that is
	// 680 to 780.
	views.get("oknomebutton").vw.setTop((int)(views.get("nomeet").vw.getTop() + views.get("nomeet").vw.getHeight() + 0.04d*height));
	
}
}
