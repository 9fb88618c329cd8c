package com.ixtelix.rebooter;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Reboots toward the 2nd-init recovery when its button is clicked. A su shell writes 1 to a flag
 * file and then reboots, and a toast is shown through the parent activity.
 */
class SecondInitRecoveryClickListener implements View.OnClickListener {

	final Reboot_Activity parent;
	
	SecondInitRecoveryClickListener (Reboot_Activity p) {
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
			// Because the commands are separated by a semicolon, the reboot runs even if writing
			// the flag file fails.
			outstr.write("echo 1 > /data/local/tmp/.recovery_mode; /system/bin/reboot");
	        outstr.flush();
	        outstr.close();
	        
			Toast.makeText(parent.getApplicationContext(), "Rebooting to 2nd-int Recovery", Toast.LENGTH_SHORT).show();
				
		} catch (IOException e) {
			// If su is unavailable, only a stack trace is printed.
			e.printStackTrace();
		}
	}
}
