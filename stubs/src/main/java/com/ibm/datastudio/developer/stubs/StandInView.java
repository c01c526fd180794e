package com.ibm.datastudio.developer.stubs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

/**
 * Stand-in for the database views that no served plug-in supplies: an empty view that shows its
 * name under the id the perspectives place.
 */
public class StandInView extends ViewPart {

	@Override
	public void createPartControl(Composite parent) {
		new Label(parent, SWT.NONE).setText(getPartName() + " (stand-in)");
	}

	@Override
	public void setFocus() {
	}
}
