/*
 * Reads configuration strings from the app's resources through the given context, one getter per
 * resource, and reads the device id from the telephony service. Nothing is cached, so each call
 * looks the value up again.
 */
package com.welvavex.login.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.welvavex.login.R;

public class SysConfigs {
	
	private Context context;
	
	public SysConfigs(Context context) {
		this.context = context;
	}
	
	public String getUrl() {
		return context.getResources().getString(R.string.url);
	}
	
	public String getGid() {
		return context.getResources().getString(R.string.gid);
	}
	
	public String getPayUrl() {
		return context.getResources().getString(R.string.payUrl);
	}

	public String getKey() {
		return context.getResources().getString(R.string.key);
	}

	public String getUaid() {
		return context.getResources().getString(R.string.uaid);
	}

	public String getUwid() {
		return context.getResources().getString(R.string.uwid);
	}

	public String getUadid() {
		return context.getResources().getString(R.string.uadid);
	}

	public String getUsite() {
		return context.getResources().getString(R.string.usite);
	}
	
	public String getIMEI() {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// An empty string is returned when the telephony service is not available.
		String umacid = "";
		if (tm != null)
			umacid = tm.getDeviceId();

		return umacid;
	}
}
