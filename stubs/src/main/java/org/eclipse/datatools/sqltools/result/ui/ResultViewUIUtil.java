package org.eclipse.datatools.sqltools.result.ui;

/**
 * Stand-in for DTP's result-view UI helper, which no registry serves: only the member that the
 * perspective factory of 002_factory calls.
 */
public class ResultViewUIUtil {

	/** The id of the SQL Results view, the one result view that this runtime registers. */
	public static String findRegisteredResultView() {
		return "org.eclipse.datatools.sqltools.result.resultView";
	}
}
