package com.ixtelix.rebooter;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Reboots into recovery when its button is clicked. It writes the reboot recovery command to a su
 * shell's standard input, then shows a toast through the parent activity's application context.
 */
class RecoveryClickListener implements View.OnClickListener {

	final Reboot_Activity parent;
	
	RecoveryClickListener (Reboot_Activity p) {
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
			outstr.write("/system/bin/reboot recovery");
	        outstr.flush();
	        // Closing the input makes the shell run the line and exit. The toast is shown right
	        // away, without waiting.
	        outstr.close();
	        
			Toast.makeText(parent.getApplicationContext(), "Rebooting to Recovery", Toast.LENGTH_SHORT).show();
				
		} catch (IOException e) {
			// If su cannot be started, the stack trace is printed and no toast is shown.
			e.printStackTrace();
		}
	}
}
