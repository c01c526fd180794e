/*
 * Asks OdsDdlSupportFilter its six answers through the abstract type the DDL tooling holds:
 * browsing and editing are allowed and direct execution is refused, for both data-preservation and
 * destructive DDL.
 */
package com.ibm.datastudio.developer.support.ddl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.ddlSupportFilter.AbstractDdlSupportFilter;

/** Asks the filter what the DDL tooling asks it, through the tooling's own type. */
class OdsDdlSupportFilterTest {

	/**
	 * Typed as the abstract class, so only members reachable through the tooling's type are
	 * exercised.
	 */
	private final AbstractDdlSupportFilter filter = new OdsDdlSupportFilter();

	@Test
	void bothKindsOfDdlMayBeBrowsedAndEditedButNeverExecutedDirectly() {
		assertTrue(filter.allowDataPreservationDdlBrowse());
		assertTrue(filter.allowDataPreservationDdlEdit());
		assertFalse(filter.allowDataPreservationDdlDirectExecute());
		assertTrue(filter.allowDestructiveDdlBrowse());
		assertTrue(filter.allowDestructiveDdlEdit());
		assertFalse(filter.allowDestructiveDdlDirectExecute());
	}
}
