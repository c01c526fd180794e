package com.ibm.datatools.core.ddlSupportFilter;

/**
 * Stand-in for the DDL tooling's filter base class, which no registry serves. The tooling asks a
 * filter what may be done with data-preservation DDL and with destructive DDL.
 */
public abstract class AbstractDdlSupportFilter {

	public abstract boolean allowDataPreservationDdlBrowse();

	public abstract boolean allowDataPreservationDdlDirectExecute();

	public abstract boolean allowDataPreservationDdlEdit();

	public abstract boolean allowDestructiveDdlBrowse();

	public abstract boolean allowDestructiveDdlDirectExecute();

	public abstract boolean allowDestructiveDdlEdit();
}
