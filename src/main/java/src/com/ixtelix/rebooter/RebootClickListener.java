package com.ixtelix.rebooter;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Does a normal reboot when its button is clicked. It writes the reboot command into a su shell's
 * standard input and then shows a toast using the parent activity's application context.
 */
class RebootClickListener implements View.OnClickListener {

	final Reboot_Activity parent;
	
	RebootClickListener (Reboot_Activity p) {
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
	        outstr.write("/system/bin/reboot");
	        outstr.flush();
	        // Closing the stream ends the shell's input so the command runs. The toast does not
	        // wait for the process.
	        outstr.close();

	        Toast.makeText(parent.getApplicationContext(), "Rebooting", Toast.LENGTH_SHORT).show();
	        
		} catch (IOException e) {
			// If su cannot be executed, the trace is printed and nothing else happens.
			e.printStackTrace();
		}
	}
}
