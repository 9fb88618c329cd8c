/*
 * Reboots the device into the bootloader when its button is clicked. It starts a su shell, writes
 * the reboot command to the shell's input, and shows a toast through the parent activity.
 */
package com.ixtelix.rebooter;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;

class BootloaderClickListener implements View.OnClickListener {

	final Reboot_Activity parent;
	
	BootloaderClickListener (Reboot_Activity p) {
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
			outstr.write("/system/bin/reboot bootloader");
	        outstr.flush();
	        // Closing the stream ends the shell's input, so the shell runs the command and exits.
	        // The toast appears without waiting for the process.
	        outstr.close();

			Toast.makeText(parent.getApplicationContext(), "Rebooting to Bootloader", Toast.LENGTH_SHORT).show();
	        
		} catch (IOException e) {
			// If su cannot be started, the stack trace is printed and no toast is shown.
			e.printStackTrace();
		}
	}
}
