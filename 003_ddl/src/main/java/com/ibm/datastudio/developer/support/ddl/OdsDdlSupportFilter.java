/*
 * Permits browsing and editing of both data-preservation and destructive DDL, but refuses direct
 * execution of either kind.
 */
package com.ibm.datastudio.developer.support.ddl;

import com.ibm.datatools.core.ddlSupportFilter.AbstractDdlSupportFilter;

public class OdsDdlSupportFilter extends AbstractDdlSupportFilter {

	@Override
	public boolean allowDataPreservationDdlBrowse() {
		return true;
	}

	@Override
	public boolean allowDataPreservationDdlDirectExecute() {
		// Returning false here, with browse and edit true, keeps data-preservation DDL from
		// running straight away.
		return false;
	}

	@Override
	public boolean allowDataPreservationDdlEdit() {
		return true;
	}

	@Override
	public boolean allowDestructiveDdlBrowse() {
		return true;
	}

	@Override
	public boolean allowDestructiveDdlDirectExecute() {
		// Destructive DDL follows the same rule: it can be viewed and edited but not executed
		// directly.
		return false;
	}

	@Override
	public boolean allowDestructiveDdlEdit() {
		return true;
	}
}
