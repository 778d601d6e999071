/*
 * Checks whether a package is installed and starts its launcher activity. launchApp combines the
 * other two steps: getOtherAppContext supplies the context that starts the activity, and
 * buildLaunchIntent resolves the package's launcher component. The launch happens only when both
 * results are non-null.
 */
package com.rennofen.store.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

public class AppLauncher {

	/**
	 * Returns false when the package manager throws NameNotFoundException for the name; the stack
	 * trace is printed and not rethrown.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo == null) {
			return false;
		}
		return true;
	}
	
	public static Intent buildLaunchIntent(Context context, String packageName) {
		PackageManager pm = context.getPackageManager(); 
		Intent intent = new Intent(Intent.ACTION_MAIN); 
	
		intent.addCategory(Intent.CATEGORY_LAUNCHER); 

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED); 
		// Lists every launcher activity on the device; the loop keeps the first one whose package
		// matches, so a package with several launcher entries starts whichever the query returns
		// first.
		List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES); 
	
		String targetClsName = null;
		for (int i = 0; i < list.size(); i++) { 
			// get the target activity 
			ResolveInfo info = list.get(i); 
			if (info.activityInfo.packageName.equals(packageName)) { 
				targetClsName = info.activityInfo.name;
			    break;
			} 
		} 
		// Null when nothing matched, for example for a package that is not installed or has no
		// launcher activity.
		if (TextUtils.isEmpty(targetClsName)) {
			return null;
		}
		intent.setComponent(new ComponentName(packageName, targetClsName));
		return intent;
	}
	
	public static Context getOtherAppContext(Context context, String packageName) {
		// For the caller's own package the given context comes back unchanged; otherwise a context
		// for the other package is created, or null is returned if that package is not found.
		if (!context.getPackageName().equals(packageName)) {
			try {
				Context packageContext = context.createPackageContext(
						packageName, 
						Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
				return packageContext;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				return null;
			}
		}
		return context;
	}
	
	public static boolean launchApp(Context context, String packageName) {
		Context pkgContext = getOtherAppContext(context, packageName);
		Intent launchIntent = buildLaunchIntent(context, packageName);
		if (pkgContext != null && launchIntent != null) {
			pkgContext.startActivity(launchIntent);
			return true;
		}
		return false;
	}
}
