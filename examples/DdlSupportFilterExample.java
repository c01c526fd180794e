import com.ibm.datastudio.developer.support.ddl.OdsDdlSupportFilter;
import com.ibm.datatools.core.ddlSupportFilter.AbstractDdlSupportFilter;

/**
 * Stands in for the DDL tooling, the host that loads a DDL support filter: it holds OdsDdlSupportFilter as
 * the tooling does, as an AbstractDdlSupportFilter, and prints what the filter allows for each kind of DDL.
 */
public class DdlSupportFilterExample {

	public static void main(String[] args) {
		AbstractDdlSupportFilter filter = new OdsDdlSupportFilter();
		System.out.println("Data-preservation DDL: browse " + answer(filter.allowDataPreservationDdlBrowse()) + ", edit "
				+ answer(filter.allowDataPreservationDdlEdit()) + ", direct execute "
				+ answer(filter.allowDataPreservationDdlDirectExecute()));
		System.out.println("Destructive DDL: browse " + answer(filter.allowDestructiveDdlBrowse()) + ", edit "
				+ answer(filter.allowDestructiveDdlEdit()) + ", direct execute " + answer(filter.allowDestructiveDdlDirectExecute()));
	}

	private static String answer(boolean allowed) {
		return allowed ? "allowed" : "refused";
	}
}
