package com.ixtelix.rebooter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AboutDialog extends Dialog {

	/**
	 * Set by each constructor call and read by readRawText, so that method only works after a
	 * dialog has been constructed.
	 */
	private static Context context = null;
	
	public AboutDialog(Context ctx) {
		super(ctx);
		AboutDialog.context = ctx;
	}

	/** Read the given raw resource, and return its lines joined into a string,
	 *  or null if reading fails.
	 * 
	 ** @param id  the id of the raw resource */

	public static String readRawText(int id) {
		InputStream inputStream = context.getResources().openRawResource(id);
		InputStreamReader in = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(in);
		StringBuilder text = new StringBuilder();
		String line;
		try (buffreader) {
			// Each line is appended with its line break, so the resource keeps its lines.
			while (( line = buffreader.readLine()) != null) {
				text.append(line).append('\n');
			}
		} catch (IOException e) {
			return null;
		}
		return text.toString();
	}

	public void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.about);

		TextView tv = findViewById(R.id.legal_text);
        tv.setText(readRawText(R.raw.legal));

        tv = findViewById(R.id.info_text);
        // The info resource is parsed as HTML, then its links are made clickable.
        tv.setText(Html.fromHtml(readRawText(R.raw.info)));
		tv.setLinkTextColor(Color.WHITE);
		Linkify.addLinks(tv, Linkify.ALL);
	}
}
