/*
 * Searches the app's APKs (the base APK first, then any splits) for a native library stored under
 * lib/<abi>/<name>. findLibrary returns the first match as an open zip together with its entry.
 * content lists every ABI folder, across all APKs, that holds the library. Both methods get the
 * APK list from getApkPaths.
 */
package app.player;

import com.getkeepsafe.relinker.ReLinkerInstance;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibraryLocator implements LibraryLocator {

	public static class LibraryEntry {
		public ZipFile  zipFile;
		public ZipEntry zipEntry;

		public LibraryEntry(ZipFile file, ZipEntry entry) {
			this.zipFile  = file;
			this.zipEntry = entry;
		}
	}

	/**
	 * Returns null if no APK has the library. On success the ZipFile is left open and passes to
	 * the caller, who must close it.
	 */
	public final LibraryEntry findLibrary(Context context, String[] abis, String libraryName, ReLinkerInstance listener) {
		String[] apks = getApkPaths(context);

		for (String apk : apks) {
			ZipFile zipFile = null;

			// Opening the APK may fail, so it is tried a few times.
			for (int i = 0; i < 5 && null == zipFile; i++) {
				try {
					zipFile = new ZipFile(new File(apk), ZipFile.OPEN_READ);
				} catch (IOException ignored) {}
			}

			if (null == zipFile) {
				continue;
			}

			// Then look up the library entry for each ABI in the APK file.
			for (int i = 0; i < 5; i++) {
				for (String abi : abis) {
					// Example: abi "arm64-v8a" and libraryName "libfoo.so" give
					// "lib/arm64-v8a/libfoo.so".
					String entryName = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
					// Throws NullPointerException if listener is null and there is at least one
					// ABI to check.
					Objects.requireNonNull(listener);
					String.format(Locale.US, "Looking for %s in APK %s...", entryName, apk);

					ZipEntry entry = zipFile.getEntry(entryName);
					if (entry != null) {
						// The order of abis sets the priority: the first ABI with a matching entry
						// wins.
						return new LibraryEntry(zipFile, entry);
					}
				}
			}

			try {
				zipFile.close();
			} catch (IOException ignored) {}
		}

		return null;
	}

	public final String[] content(
		Context context, String libName
	) {
		String[] sourceApks = getApkPaths(context);
		// Group 1 captures the single folder between lib/ and the library name. Example:
		// "lib/x86/libfoo.so" yields "x86".
		Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName);
		// The set removes ABIs found in more than one APK. The returned array has no defined
		// order.
		HashSet<String> result = new HashSet<>();
		ZipFile zipFile = null;
		for (String sa : sourceApks) {
			try {
				zipFile = new ZipFile(new File(sa), ZipFile.OPEN_READ);
			} catch (IOException ignored) {
				// Skip APKs that cannot be opened
				continue;
			}

			Enumeration<? extends ZipEntry> apkIterator = zipFile.entries();
			while (apkIterator.hasMoreElements()) {
				ZipEntry entry = apkIterator.nextElement();
				Matcher matcher = pattern.matcher(entry.getName());
				if (matcher.matches()) {
					result.add(matcher.group(1));
				}
			}
		}

		return result.toArray(new String[result.size()]);
	}

	public final String[] getApkPaths(Context context) {
		final ApplicationInfo applicationInfo = context.getApplicationInfo();
		final String[]        splitSourceDirs = applicationInfo.splitSourceDirs;

		// With no splits, only sourceDir is returned.
		if (null == splitSourceDirs || splitSourceDirs.length == 0) {
			String[] apks = new String[1];
			apks[0] = applicationInfo.sourceDir;

			return apks;
		}

		// The result is the base APK at index 0, followed by the splits in their order.
		String[] apks = new String[splitSourceDirs.length + 1];
		apks[0]       = applicationInfo.sourceDir;
		System.arraycopy(splitSourceDirs, 0, apks, 1, splitSourceDirs.length);

		return apks;
	}
}
