package com.ibm.datastudio.developer.perspective.factory;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.views.IViewDescriptor;

/**
 * Same left, bottom and right arrangement as the Java perspective, plus a lower-left folder and
 * New wizard shortcuts.
 */
public class OptimSQLAndRoutineDevelopmentPerspectiveFactory implements
		IPerspectiveFactory {

	public static final String PERSPECTIVE_ID = "com.ibm.datastudio.developer.perspective.OptimSQLAndRoutineDevelopmentPerspective";
	public static final String PROJECT_EXPLORER_VIEW_ID = "com.ibm.datatools.project.ui.projectExplorer";
	public static final String DEPLOYMENT_MANAGER_VIEW_ID = "com.ibm.datatools.deployment.manager.ui.view.DeploymentManagerView";
	public static final String SERVER_PROFILE_MANAGER_VIEW_ID = "com.ibm.datatools.server.profile.framework.ui.view.serverProfileManagerView";	
	public static final String SQL_RESULTS_VIEW_ID = "org.eclipse.datatools.sqltools.result.resultView";
	public static final String SERVERS_VIEW_VIEWER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator";
	
	// New Database Development Project Wizard
	public static final String NEW_WIZ_DDP_ID = "com.ibm.datatools.project.dev.DatabaseDevelopmentProjectCreationWizard";
	// New Deployment Group Wizard
	public static final String NEW_WIZ_DEPLOYMENT_GROUP_ID = "com.ibm.datatools.deployment.manager.ui.wizard.NewDeploymentGroupWizard";
	// New Server Connection Profile Wizard
	public static final String NEW_WIZ_SERVER_PROFILE_ID = "com.ibm.datatools.server.profile.framework.ui.wizard.NewServerConnectionProfileWizard";
	// New PL/SQL Package Wizard
	public static final String NEW_WIZ_PLSQL_PACKAGE_ID = "com.ibm.datatools.routine.wizard.NewPLSQLPackageWizard";
	// New SQL Script Wizard
	public static final String NEW_WIZ_SQL_SCRIPT_ID = "com.ibm.datatools.sqlxeditor.extensions.wizards.newSQLScriptWizard2";
	// New Stored Procedure Wizard
	public static final String NEW_WIZ_SP_ID = "com.ibm.datatools.routine.wizard.NewStoredProcedureWizard";
	// New User Defined Function Wizard
	public static final String NEW_WIZ_UDF_ID = "com.ibm.datatools.routine.wizard.NewUSerDefinedFunctionWizard";
		
	/**
	 * The workbench creates the factory from its extension, so a public no-argument constructor is
	 * needed.
	 */
	public OptimSQLAndRoutineDevelopmentPerspectiveFactory() {
	}

	public void createInitialLayout(IPageLayout layout) {
		// The editorArea reference here do not deal with the real name of the
		// editor area,
		// but uses this special id for reference
		String editorRefID = layout.getEditorArea();

		// Positioning of initial three panels
		// Define the left of the editor area to show the project explorer
		IFolderLayout left = layout.createFolder("left", IPageLayout.LEFT,
				0.27f, editorRefID);
		addIfExists(left, PROJECT_EXPLORER_VIEW_ID);

		// Add properties and SQL results views below the editor area
		IFolderLayout bottom = layout.createFolder("bottom",
				IPageLayout.BOTTOM, 0.7f, editorRefID);
		// Ratio 0.7 keeps the top 70% of the height for the editor, and this folder gets the
		// bottom 30%.
		addIfExists(bottom, "org.eclipse.ui.views.PropertySheet");
		addIfExists(bottom, SQL_RESULTS_VIEW_ID);

		// Add Deployment Manager view on the right of the editor area
		IFolderLayout right = layout.createFolder("right", IPageLayout.RIGHT,
				0.7f, editorRefID);
		// This folder is created after "bottom", so it sits beside the editor only, above the
		// bottom folder. Of a 730 px editor column it takes about 219 px.
		addIfExists(right, DEPLOYMENT_MANAGER_VIEW_ID);
		addIfExists(right, "org.eclipse.ui.views.ContentOutline");
		
		// Split bottom left for data source explorer and server profile manager
		IFolderLayout bottomLeft = layout.createFolder("bottomLeft",
				IPageLayout.BOTTOM, 0.5f, "left");
		// "bottomLeft" refers to the "left" folder by its id, so it must be created after that
		// folder. Ratio 0.5 gives the upper half to the project explorer and the lower half to
		// these views.
		addIfExists(bottomLeft, SERVERS_VIEW_VIEWER_ID);
		addIfExists(bottomLeft, SERVER_PROFILE_MANAGER_VIEW_ID);
		
		// Add view shortcuts for default views
		layout.addShowViewShortcut(PROJECT_EXPLORER_VIEW_ID);
		// Show View shortcuts do not go through the registry check used for the folder views.
		layout.addShowViewShortcut(SERVER_PROFILE_MANAGER_VIEW_ID);
		layout.addShowViewShortcut(DEPLOYMENT_MANAGER_VIEW_ID);
		layout.addShowViewShortcut(SQL_RESULTS_VIEW_ID);
		layout.addShowViewShortcut(SERVERS_VIEW_VIEWER_ID);
		layout.addShowViewShortcut("org.eclipse.ui.views.ContentOutline");
		layout.addShowViewShortcut("org.eclipse.ui.views.PropertySheet");
		
		// Add New Wizard shortcuts
		layout.addNewWizardShortcut(NEW_WIZ_DDP_ID);
		// These wizards appear in the File > New menu while this perspective is active.
		layout.addNewWizardShortcut(NEW_WIZ_SP_ID);
		layout.addNewWizardShortcut(NEW_WIZ_UDF_ID);
		layout.addNewWizardShortcut(NEW_WIZ_PLSQL_PACKAGE_ID);
		layout.addNewWizardShortcut(NEW_WIZ_SQL_SCRIPT_ID);
		layout.addNewWizardShortcut(NEW_WIZ_SERVER_PROFILE_ID);
		layout.addNewWizardShortcut(NEW_WIZ_DEPLOYMENT_GROUP_ID);
			
	}

	/**
	 * True only when a descriptor is registered for the id. A null from find means no installed
	 * plug-in supplies that view.
	 */
	protected boolean isViewExists(String viewID) {
		IViewDescriptor viewDesc = Workbench.getInstance().getViewRegistry()
				.find(viewID);

		return viewDesc != null;
	}

	protected void addIfExists(IFolderLayout folderLayout, String viewID) {
		// Skips views whose plug-ins are not installed, so the layout still opens. A folder whose
		// views are all absent gets none.
		if (isViewExists(viewID))
			folderLayout.addView(viewID);
	}
}
