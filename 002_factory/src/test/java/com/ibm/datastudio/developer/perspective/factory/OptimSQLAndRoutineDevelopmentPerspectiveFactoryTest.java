/*
 * Opens the SQL and routine development perspective and reads its layout from the e4 model: the
 * views in three named folders, a no-close tag on the Project Explorer, and the ordered show-view
 * and new-wizard shortcuts. The result view's id comes from ResultViewUIUtil at run time, so the
 * expected lists follow whatever id that helper returns. Both fields are filled in when the test
 * instance is built, so a workbench must already be running at that point.
 */
package com.ibm.datastudio.developer.perspective.factory;

import static com.ibm.datastudio.developer.perspective.factory.OptimSQLAndRoutineDevelopmentPerspectiveFactory.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.datatools.sqltools.result.ui.ResultViewUIUtil;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

/** Opens the perspective of 002_factory in the running workbench, as Window > Perspective does. */
class OptimSQLAndRoutineDevelopmentPerspectiveFactoryTest {

	/**
	 * PlatformUI.getWorkbench throws IllegalStateException when no workbench has been created, so
	 * the instance cannot even be constructed outside a running workbench.
	 */
	private final IWorkbench workbench = PlatformUI.getWorkbench();

	private final EModelService model = workbench.getService(EModelService.class);

	@Test
	void placesPinnedProjectExplorerResultViewAndShortcuts() throws Exception {
		IWorkbenchPage page = workbench.showPerspective(PERSPECTIVE_ID, workbench.getActiveWorkbenchWindow());
		assertEquals(PERSPECTIVE_ID, page.getPerspective().getId());
		MUIElement perspective = model.find(PERSPECTIVE_ID, workbench.getService(MApplication.class));
		// The same call supplies the result view's id in both the bottom-right folder check and
		// the shortcut check below.
		String resultViewId = ResultViewUIUtil.findRegisteredResultView();

		assertEquals(List.of(PROJECT_EXPLORER_VIEW_ID), viewsIn(perspective, "com.ibm.datatools.developer.perspective.LeftFolder"));
		// The NO_CLOSE tag tells the presentation engine not to offer a close control, and find
		// returns null here if the view was not placed, which fails with NullPointerException.
		assertTrue(model.find(PROJECT_EXPLORER_VIEW_ID, perspective).getTags().contains(IPresentationEngine.NO_CLOSE));
		assertEquals(List.of(SERVERS_VIEW_VIEWER_ID, SERVER_PROFILE_MANAGER_VIEW_ID),
				viewsIn(perspective, "com.ibm.datatools.developer.perspective.BottomLeftFolder"));
		assertEquals(List.of(IPageLayout.ID_PROP_SHEET, resultViewId),
				viewsIn(perspective, "com.ibm.datatools.developer.perspective.BottomRightFolder"));
		assertEquals(List.of(PROJECT_EXPLORER_VIEW_ID, SERVER_PROFILE_MANAGER_VIEW_ID, DEPLOYMENT_MANAGER_VIEW_ID, resultViewId,
				SERVERS_VIEW_VIEWER_ID, IPageLayout.ID_OUTLINE, IPageLayout.ID_PROP_SHEET), List.of(page.getShowViewShortcuts()));
		// The wizard ids are written out as literals rather than the factory's constants, so a
		// change to those constants fails this check.
		assertEquals(List.of("com.ibm.datatools.project.dev.DatabaseDevelopmentProjectCreationWizard",
				"com.ibm.datatools.routines.ui.wizard.StoredProcedureCreateWizard",
				"com.ibm.datatools.routines.ui.wizard.UserDefinedFunctionCreateWizard",
				"com.ibm.datatools.routines.plsql.plsqlpackage.ui.wizard.PLSQLPackageCreateWizard",
				"com.ibm.datatools.sqlxeditor.extensions.wizards.newSQLScriptWizard2",
				"com.ibm.datatools.server.profile.framework.ui.wizard.NewServerConnectionProfileWizard",
				"com.ibm.datatools.deployment.manager.ui.wizard.NewDeploymentGroupWizard"), List.of(page.getNewWizardShortcuts()));
	}

	/** The ids of the views in the folder, read from the workbench model, where a folder is a part stack. */
	private List<String> viewsIn(MUIElement perspective, String folderId) {
		// The cast fails with ClassCastException if the id names something other than a part
		// stack, and an unknown id makes getChildren throw NullPointerException.
		MPartStack folder = (MPartStack) model.find(folderId, perspective);
		return folder.getChildren().stream().map(MUIElement::getElementId).toList();
	}
}
