/*
 * Shows the help layout as a separate screen, started from the main activity's Help menu item.
 */
package com.ixtelix.rebooter;

import android.app.Activity;
import android.os.Bundle;

public class Help extends Activity {	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
