/*
 * Opens two perspectives in the running workbench and checks, through the e4 application model,
 * which views each factory placed in which folder and which show-view and new-wizard shortcuts it
 * registered. show() must run first in each test, because it sets the page field that every later
 * helper and assertion reads. perspective() finds the perspective element by the page's
 * perspective id, and viewsIn() finds a folder under it and lists its views in the order they sit
 * there.
 */
package com.ibm.datastudio.developer.perspective.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

/** Opens each perspective of 001_factory in the running workbench, as Window > Perspective does. */
class PerspectiveFactoriesTest {

	/**
	 * Set only by show(), so it is null until show() runs; calling perspective() or viewsIn()
	 * before that throws NullPointerException.
	 */
	private IWorkbenchPage page;

	@Test
	void javaAndDBDevelopmentPlacesRegisteredViewsAndAllShortcuts() throws Exception {
		show(OptimJavaAndDBDevelopmentPerspectiveFactory.PERSPECTIVE_ID);
		// JDT is not installed, so the Package Explorer is skipped and its folder stays empty.
		assertEquals(List.of(), viewsIn("left"));
		// Searching by id under the perspective rather than the whole application confirms the
		// view was not placed anywhere else in the layout.
		assertNull(model().find(OptimJavaAndDBDevelopmentPerspectiveFactory.PACKAGE_EXPLORER_VIEW_ID, perspective()));
		// The lists are compared with order, so the expected order is the order of the part
		// stack's children, not the order the views appear on screen as tabs.
		assertEquals(List.of("org.eclipse.ui.views.ProblemView", OptimJavaAndDBDevelopmentPerspectiveFactory.SQL_OUTLINE_VIEW_ID,
				OptimJavaAndDBDevelopmentPerspectiveFactory.pureQuery_ANALYSIS_VIEW_ID, "org.eclipse.ui.views.PropertySheet",
				"org.eclipse.ui.console.ConsoleView"), viewsIn("bottom"));
		assertEquals(List.of(OptimJavaAndDBDevelopmentPerspectiveFactory.SERVERS_VIEW_VIEWER_ID,
				"org.eclipse.ui.views.ContentOutline"), viewsIn("right"));
		// Shortcuts are compared as bare ids, so the Package Explorer id still heads this list
		// although no Package Explorer view was placed above.
		assertEquals(List.of(OptimJavaAndDBDevelopmentPerspectiveFactory.PACKAGE_EXPLORER_VIEW_ID,
				OptimJavaAndDBDevelopmentPerspectiveFactory.SERVERS_VIEW_VIEWER_ID,
				OptimJavaAndDBDevelopmentPerspectiveFactory.SQL_OUTLINE_VIEW_ID,
				OptimJavaAndDBDevelopmentPerspectiveFactory.pureQuery_ANALYSIS_VIEW_ID, "org.eclipse.ui.views.ContentOutline",
				"org.eclipse.ui.views.PropertySheet", "org.eclipse.ui.views.ProblemView",
				"org.eclipse.ui.console.ConsoleView"), List.of(page.getShowViewShortcuts()));
	}

	@Test
	void sqlAndRoutineDevelopmentPlacesViewsAndShortcuts() throws Exception {
		show(OptimSQLAndRoutineDevelopmentPerspectiveFactory.PERSPECTIVE_ID);
		assertEquals(List.of(OptimSQLAndRoutineDevelopmentPerspectiveFactory.PROJECT_EXPLORER_VIEW_ID), viewsIn("left"));
		assertEquals(List.of("org.eclipse.ui.views.PropertySheet", OptimSQLAndRoutineDevelopmentPerspectiveFactory.SQL_RESULTS_VIEW_ID),
				viewsIn("bottom"));
		assertEquals(List.of(OptimSQLAndRoutineDevelopmentPerspectiveFactory.DEPLOYMENT_MANAGER_VIEW_ID,
				"org.eclipse.ui.views.ContentOutline"), viewsIn("right"));
		// The bottomLeft folder is checked only here, because only this perspective's expected
		// layout has such a folder.
		assertEquals(List.of(OptimSQLAndRoutineDevelopmentPerspectiveFactory.SERVERS_VIEW_VIEWER_ID,
				OptimSQLAndRoutineDevelopmentPerspectiveFactory.SERVER_PROFILE_MANAGER_VIEW_ID), viewsIn("bottomLeft"));
		assertEquals(List.of(OptimSQLAndRoutineDevelopmentPerspectiveFactory.PROJECT_EXPLORER_VIEW_ID,
				OptimSQLAndRoutineDevelopmentPerspectiveFactory.SERVER_PROFILE_MANAGER_VIEW_ID,
				OptimSQLAndRoutineDevelopmentPerspectiveFactory.DEPLOYMENT_MANAGER_VIEW_ID,
				OptimSQLAndRoutineDevelopmentPerspectiveFactory.SQL_RESULTS_VIEW_ID,
				OptimSQLAndRoutineDevelopmentPerspectiveFactory.SERVERS_VIEW_VIEWER_ID, "org.eclipse.ui.views.ContentOutline",
				"org.eclipse.ui.views.PropertySheet"), List.of(page.getShowViewShortcuts()));
		// getNewWizardShortcuts returns an array, and wrapping it in List.of lets assertEquals
		// compare element by element in order.
		assertEquals(List.of(OptimSQLAndRoutineDevelopmentPerspectiveFactory.NEW_WIZ_DDP_ID,
				OptimSQLAndRoutineDevelopmentPerspectiveFactory.NEW_WIZ_SP_ID, OptimSQLAndRoutineDevelopmentPerspectiveFactory.NEW_WIZ_UDF_ID,
				OptimSQLAndRoutineDevelopmentPerspectiveFactory.NEW_WIZ_PLSQL_PACKAGE_ID,
				OptimSQLAndRoutineDevelopmentPerspectiveFactory.NEW_WIZ_SQL_SCRIPT_ID,
				OptimSQLAndRoutineDevelopmentPerspectiveFactory.NEW_WIZ_SERVER_PROFILE_ID,
				OptimSQLAndRoutineDevelopmentPerspectiveFactory.NEW_WIZ_DEPLOYMENT_GROUP_ID), List.of(page.getNewWizardShortcuts()));
	}

	private void show(String perspectiveId) throws Exception {
		IWorkbench workbench = PlatformUI.getWorkbench();
		// The id check below confirms that the returned page shows the requested perspective
		// before any layout is read from it.
		page = workbench.showPerspective(perspectiveId, workbench.getActiveWorkbenchWindow());
		assertEquals(perspectiveId, page.getPerspective().getId());
	}

	private EModelService model() {
		return PlatformUI.getWorkbench().getService(EModelService.class);
	}

	private MUIElement perspective() {
		// The id is looked up in the whole application model, so the first element found with that
		// id is the one the other helpers search under.
		return model().find(page.getPerspective().getId(), PlatformUI.getWorkbench().getService(MApplication.class));
	}

	/**
	 * The ids of the views in the folder, read from the workbench model, where a folder is a part stack. The
	 * Minimap, which the platform's editors plug-in adds beside the Outline of every perspective, is left out.
	 */
	private List<String> viewsIn(String folderId) {
		// An id that is not found makes find return null and getChildren throw
		// NullPointerException, and an element that is not a part stack makes the cast throw
		// ClassCastException.
		MPartStack folder = (MPartStack) model().find(folderId, perspective());
		return folder.getChildren().stream().map(MUIElement::getElementId)
				.filter(id -> !id.equals("org.eclipse.ui.views.minimap.MinimapView")).toList();
	}
}
