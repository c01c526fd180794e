/*
 * Builds the initial layout of an Eclipse workbench perspective: a folder left of the editor area,
 * a folder beneath that one, and a folder beneath the editor. Each folder receives only those
 * views that the workbench view registry knows, checked through addIfExists and isViewExists.
 * createInitialLayout then registers show-view and new-wizard shortcuts, and pins the project
 * explorer open through setViewCloseable.
 */
package com.ibm.datastudio.developer.perspective.factory;

import org.eclipse.datatools.sqltools.result.ui.ResultViewUIUtil;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IViewLayout;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.views.IViewDescriptor;

/**
 * This factory creates the OPTIM SQL and Routine Development perspective
 * 
 */

public class OptimSQLAndRoutineDevelopmentPerspectiveFactory implements IPerspectiveFactory
{
    public static final String PERSPECTIVE_ID = "com.ibm.datastudio.developer.perspective.OptimSQLAndRoutineDevelopmentPerspective";


    public static final String PROJECT_EXPLORER_VIEW_ID = "com.ibm.datatools.project.ui.projectExplorer";
    public static final String DEPLOYMENT_MANAGER_VIEW_ID  = "com.ibm.datatools.deployment.manager.ui.view.DeploymentManagerView";
    public static final String SERVER_PROFILE_MANAGER_VIEW_ID = "com.ibm.datatools.server.profile.framework.ui.view.serverProfileManagerView";   
    /**
     * Resolved once, when the class initializes, by asking ResultViewUIUtil for the registered
     * result view; createInitialLayout repeats that lookup instead of reading this constant.
     */
    public static final String SQL_RESULTS_VIEW_ID =  ResultViewUIUtil.findRegisteredResultView();
    public static final String SERVERS_VIEW_VIEWER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator";  

    public static final String NEW_WIZ_DDP_ID = "com.ibm.datatools.project.dev.DatabaseDevelopmentProjectCreationWizard" ;
    public static final String NEW_WIZ_DEPLOYMENT_GROUP_ID = "com.ibm.datatools.deployment.manager.ui.wizard.NewDeploymentGroupWizard" ;
    public static final String NEW_WIZ_SERVER_PROFILE_ID = "com.ibm.datatools.server.profile.framework.ui.wizard.NewServerConnectionProfileWizard" ;
    public static final String NEW_WIZ_PLSQL_PACKAGE_ID = "com.ibm.datatools.routines.plsql.plsqlpackage.ui.wizard.PLSQLPackageCreateWizard" ;
    public static final String NEW_WIZ_SQL_SCRIPT_ID =  "com.ibm.datatools.sqlxeditor.extensions.wizards.newSQLScriptWizard2" ;
    public static final String NEW_WIZ_SP_ID =  "com.ibm.datatools.routines.ui.wizard.StoredProcedureCreateWizard" ;
    public static final String NEW_WIZ_UDF_ID =  "com.ibm.datatools.routines.ui.wizard.UserDefinedFunctionCreateWizard" ;

    /**
     * The left folder's id also serves as the anchor of the bottom-left folder, so that folder
     * must be created before the bottom-left one.
     */
    private static final String ID_LEFT_FOLDER = "com.ibm.datatools.developer.perspective.LeftFolder";
    private static final String ID_BOTTOM_LEFT_FOLDER = "com.ibm.datatools.developer.perspective.BottomLeftFolder";
    private static final String ID_BOTTOM_RIGHT_FOLDER = "com.ibm.datatools.developer.perspective.BottomRightFolder"; 
	  
    
    /*
     * @see IPerspectiveFactory#createInitialLayout
     */
    public void createInitialLayout(IPageLayout layout)
    {
        
        // The ratio goes to the new left part: with 0.3, the left folder takes 30% of the width
        // and the editor area keeps 70%.
        IFolderLayout left = layout.createFolder(ID_LEFT_FOLDER,  
                            IPageLayout.LEFT, 0.3f, IPageLayout.ID_EDITOR_AREA);
        addIfExists(left, PROJECT_EXPLORER_VIEW_ID);
        // If the layout returns no view layout for this id, setViewCloseable does nothing, so a
        // missing project explorer causes no error here.
        setViewCloseable(layout, PROJECT_EXPLORER_VIEW_ID, false);
        
        // For BOTTOM the ratio goes to the reference part on top: the left folder keeps 60% of its
        // height and this folder gets the lower 40%.
        IFolderLayout bottomLeft = layout.createFolder(ID_BOTTOM_LEFT_FOLDER,
        			IPageLayout.BOTTOM, 0.6f, ID_LEFT_FOLDER);
        addIfExists(bottomLeft, SERVERS_VIEW_VIEWER_ID);     
        addIfExists(bottomLeft, SERVER_PROFILE_MANAGER_VIEW_ID);
        
        // The editor area keeps 70% of its height, leaving 30% for this folder.
        IFolderLayout bottom = 	layout.createFolder(ID_BOTTOM_RIGHT_FOLDER, 
        			IPageLayout.BOTTOM, 0.7f, IPageLayout.ID_EDITOR_AREA);         
		
        addIfExists(bottom, IPageLayout.ID_PROP_SHEET);
        // Looked up again at layout time; if no such view is registered, addIfExists leaves it
        // out, but the show-view shortcut below is still added.
        String result_view_id =  ResultViewUIUtil.findRegisteredResultView();
        addIfExists(bottom, result_view_id);
        

        // Unlike the folder contents, the shortcuts are added without checking the view registry.
        layout.addShowViewShortcut(PROJECT_EXPLORER_VIEW_ID);
        layout.addShowViewShortcut(SERVER_PROFILE_MANAGER_VIEW_ID);
        layout.addShowViewShortcut(DEPLOYMENT_MANAGER_VIEW_ID);
        layout.addShowViewShortcut(result_view_id);
        layout.addShowViewShortcut(SERVERS_VIEW_VIEWER_ID);
        layout.addShowViewShortcut(IPageLayout.ID_OUTLINE);
        layout.addShowViewShortcut(IPageLayout.ID_PROP_SHEET);

        // new wizard items
        layout.addNewWizardShortcut(NEW_WIZ_DDP_ID );
        layout.addNewWizardShortcut(NEW_WIZ_SP_ID );
        layout.addNewWizardShortcut(NEW_WIZ_UDF_ID );
        layout.addNewWizardShortcut(NEW_WIZ_PLSQL_PACKAGE_ID );
        layout.addNewWizardShortcut(NEW_WIZ_SQL_SCRIPT_ID );
        layout.addNewWizardShortcut(NEW_WIZ_SERVER_PROFILE_ID );
        layout.addNewWizardShortcut(NEW_WIZ_DEPLOYMENT_GROUP_ID );

    }

    /**
     * Determines if the viewer represented by the given id exists.
     * 
     * @param id Viewer id
     * @return <code>true</code>: viewer exists; <code>false</code> otherwise.
     */
    protected boolean isViewExists(final String id){
      // Uses the internal Workbench singleton's view registry; a null descriptor means no view
      // with this id is registered.
      IViewDescriptor viewDesc = Workbench.getInstance().getViewRegistry().find(id);
      return viewDesc != null;
    }
    
    protected void addIfExists(final IFolderLayout folderLayout,final String id){
      // A view id missing from the registry is skipped, so the folder ends up holding only the
      // registered views.
      if (isViewExists(id)){
    	  folderLayout.addView(id);
      }
    }

    protected void setViewCloseable(IPageLayout pageLayout, String id, boolean closeable ){
        IViewLayout viewLayout =  pageLayout.getViewLayout(id);
        if( viewLayout != null )
          viewLayout.setCloseable(closeable);
    }
}
