package com.ixtelix.rebooter;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Restarts the zygote service when its button is clicked. This restarts the Android framework
 * without a full device reboot. The command runs through a su shell's input, and a toast is shown.
 */
class HotRebootClickListener implements View.OnClickListener {

	final Reboot_Activity parent;
	
	HotRebootClickListener (Reboot_Activity p) {
		parent = p;
	}
	
	@Override
	public void onClick(View v) {
		Runtime runtime = Runtime.getRuntime();
		
        OutputStreamWriter outstr = null;
        Process proc = null;

		try {
			proc = runtime.exec("su");
			outstr = new OutputStreamWriter(proc.getOutputStream());
			outstr.write("/system/bin/setprop ctl.restart zygote");
	        outstr.flush();
	        // Closing the input lets the shell run the line and exit. The toast does not wait for
	        // the process to finish.
	        outstr.close();
	        
			Toast.makeText(parent.getApplicationContext(), "Hot Rebooting", Toast.LENGTH_SHORT).show();
				
		} catch (IOException e) {
			// If su is missing, the exec fails here and no toast appears.
			e.printStackTrace();
		}
	}
}
