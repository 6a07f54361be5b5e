/*
 * Picks a cache directory, builds picture file paths inside it, and reads or writes files through
 * byte streams. generatePicturePath goes through getAlbumDir, which relies on getCacheDir and then
 * makes sure the folder and its .nomedia marker exist. The stream helpers are independent:
 * getFileBytes reads a whole file into memory, and saveStreamToFile replaces a file with the
 * contents of a stream using copyStream. Most failures are printed and swallowed, so callers get a
 * fallback or null instead of an exception; getFileBytes and copyStream are the exceptions and
 * throw IOException.
 */
package net.brisabex.android_v2.view.utils;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.StringDef;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("unused") public class FileUtils {
	public static final String JPG_FILE_EXTENSION = "jpg";
	public static final String PNG_FILE_EXTENSION = "png";

	@StringDef({JPG_FILE_EXTENSION, PNG_FILE_EXTENSION})
	@Retention(RetentionPolicy.SOURCE)
	public @interface FileExtensionStringDef {

	}




	private static File getAlbumDir(Context mContext) {
		File storageDir;
		storageDir = getCacheDir(mContext);
		// mkdirs also creates any missing parent folders; if it fails, the folder is still
		// returned and later writes into it will fail.
		if (!storageDir.isDirectory()) {
			try {
				storageDir.mkdirs();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// An empty .nomedia file tells Android media scanners to skip the folder, so cached
		// pictures stay out of gallery apps. createNewFile does nothing if the file already
		// exists.
		File nomediaFile = new File(storageDir, ".nomedia");
		try {
			nomediaFile.createNewFile();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return storageDir;
	}

	public static File getCacheDir(Context context) {
		File cacheDir = null;
		String extState = null;
		try {
			extState = Environment.getExternalStorageState();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// startsWith matches both "mounted" and "mounted_ro", so read-only external storage is
		// also tried. A null state, from a thrown exception, is treated as mounted as well.
		if (extState == null || extState.startsWith(Environment.MEDIA_MOUNTED)) {
			try {
				cacheDir = context.getExternalCacheDir();
				if (cacheDir != null)
					return cacheDir;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		try {
			cacheDir = context.getCacheDir();
			if (cacheDir != null)
				return cacheDir;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// This runs only when both cache lookups failed, so the method never returns null.
		return new File("");
	}

	public static File generatePicturePath(Context context, @Nonnull String generatedPictureName, @Nullable @FileExtensionStringDef String fileExtension){
		File picturePath = null;
		try {
			File albumDirectory = getAlbumDir(context);
			// With name "abc" and a null extension the result is abc.jpg in the album folder; with
			// "png" it is abc.png. The method returns null only if something here throws.
			picturePath = new File(albumDirectory, String.format("%s.%s", generatedPictureName, (fileExtension == null) ? JPG_FILE_EXTENSION : fileExtension));
		}
		catch (Exception e){
			e.printStackTrace();
		}

		return picturePath;
	}

	public static byte[] getFileBytes(File file) throws IOException {
		ByteArrayOutputStream ous = null;
		InputStream ios = null;
		try {
			byte[] buffer = new byte[4096];
			ous = new ByteArrayOutputStream();
			// If opening the file throws, the finally block closes nothing that was opened and the
			// IOException reaches the caller.
			ios = new FileInputStream(file);
			int read = 0;
			while ((read = ios.read(buffer)) != -1) {
				ous.write(buffer, 0, read);
			}
		}
		finally {
			try {
				if (ous != null)
					ous.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (ios != null)
					ios.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Closing a ByteArrayOutputStream has no effect, so its bytes can still be read after the
		// finally block.
		return ous.toByteArray();
	}

	@Nullable
	public static File saveStreamToFile(File outputFile, InputStream inputStream){
		if (outputFile != null){
			// Deleting first lets createNewFile return true; if the old file cannot be removed,
			// createNewFile returns false and the method returns null without writing.
			if (outputFile.exists()){
				outputFile.delete();
			}
			try {
				if (outputFile.createNewFile()){
					FileOutputStream outputStream = new FileOutputStream(outputFile);
					try {
						copyStream(inputStream, outputStream);
						// The input stream is closed only after a successful copy; on a null file
						// or a failed create it is left open for the caller.
						inputStream.close();
					} finally {
						outputStream.close();
					}
					return outputFile;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Copies in 10 KB chunks until end of stream and leaves both streams open; closing them is the
	 * caller's job.
	 */
	public static void copyStream(InputStream is, OutputStream os) throws IOException{
		int count;
		byte[] bytes = new byte[1024 * 10];

		while ((count = is.read(bytes)) != -1){
			os.write(bytes, 0, count);
		}
	}
}
