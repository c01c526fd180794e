package com.ibm.datastudio.developer.perspective.factory;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.views.IViewDescriptor;

/**
 * Builds three folders around the editor: left, bottom and right. Folder views are placed only if
 * registered; shortcuts skip that check.
 */
public class OptimJavaAndDBDevelopmentPerspectiveFactory implements
		IPerspectiveFactory {

	public static final String PERSPECTIVE_ID = "com.ibm.datastudio.developer.perspective.OptimJavaAndDBDevelopmentPerspectiveFactory";
	public static final String PACKAGE_EXPLORER_VIEW_ID = "org.eclipse.jdt.ui.PackageExplorer";
	public static final String SQL_OUTLINE_VIEW_ID = "com.ibm.datatools.javatool.plus.ui.profile.ProfileView"; 
	public static final String pureQuery_ANALYSIS_VIEW_ID = "com.ibm.datatools.javatool.analysis.ui.views.AnalysisView";
	public static final String SERVERS_VIEW_VIEWER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator";
	

	/**
	 * The workbench creates the factory from its extension, so a public no-argument constructor is
	 * needed.
	 */
	public OptimJavaAndDBDevelopmentPerspectiveFactory() {
	}

	public void createInitialLayout(IPageLayout layout) {
		// The editorArea reference here do not deal with the real name of the
		// editor area,
		// but uses this special id for reference
		String editorRefID = layout.getEditorArea();

		// Positioning of initial three panels
		// Define the left of the editor area to show the package explorer
		IFolderLayout left = layout.createFolder("left", IPageLayout.LEFT,
				0.27f, editorRefID);
		addIfExists(left, PACKAGE_EXPLORER_VIEW_ID);

		// Add problems, SQL Outline, pureQuery Analysis, properties and
		// console views below the editor area
		IFolderLayout bottom = layout.createFolder("bottom",
				IPageLayout.BOTTOM, 0.7f, editorRefID);
		// The bottom folder is split off before the right one, so it spans under both the editor
		// and the right folder. Tabs follow call order.
		addIfExists(bottom, "org.eclipse.ui.views.ProblemView");
		addIfExists(bottom, SQL_OUTLINE_VIEW_ID);
		addIfExists(bottom, pureQuery_ANALYSIS_VIEW_ID);
		addIfExists(bottom, "org.eclipse.ui.views.PropertySheet");
		addIfExists(bottom, "org.eclipse.ui.console.ConsoleView");

		// Add data source explorer and outline on the right of the editor area
		IFolderLayout right = layout.createFolder("right", IPageLayout.RIGHT,
				0.7f, editorRefID);
		// The 0.7 ratio applies to the editor column left after the 0.27 split. For 1000 px, left
		// gets 270, right about 219 and the editor about 511.
		addIfExists(right, SERVERS_VIEW_VIEWER_ID);
		addIfExists(right, "org.eclipse.ui.views.ContentOutline");

		// Add view shortcut for default views
		layout.addShowViewShortcut(PACKAGE_EXPLORER_VIEW_ID);
		layout.addShowViewShortcut(SERVERS_VIEW_VIEWER_ID);
		layout.addShowViewShortcut(SQL_OUTLINE_VIEW_ID);
		layout.addShowViewShortcut(pureQuery_ANALYSIS_VIEW_ID);
		layout.addShowViewShortcut("org.eclipse.ui.views.ContentOutline");
		layout.addShowViewShortcut("org.eclipse.ui.views.PropertySheet");
		layout.addShowViewShortcut("org.eclipse.ui.views.ProblemView");
		layout.addShowViewShortcut("org.eclipse.ui.console.ConsoleView");
	}

	/**
	 * True only when the view registry holds a descriptor for the id. A null from find means no
	 * installed plug-in supplies the view.
	 */
	protected boolean isViewExists(String viewID) {
		IViewDescriptor viewDesc = Workbench.getInstance().getViewRegistry()
				.find(viewID);

		return viewDesc != null;
	}

	protected void addIfExists(IFolderLayout folderLayout, String viewID) {
		if (isViewExists(viewID))
			folderLayout.addView(viewID);
	}

}
