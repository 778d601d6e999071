/*
 * Defines fixed picture directories under an amez folder on external storage, with helpers that
 * create or empty them and one that turns a media URI into a file path. The paths are computed
 * once, when the class is initialized. Each ensure method returns true when something already
 * exists at its path; otherwise it returns the result of mkdirs, which also creates missing parent
 * folders.
 */
package com.rennofen.store.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class StorageDirs {

	/**
	 * Built by string concatenation with the directory's path, so every constant below is a plain
	 * absolute path string.
	 */
	public static final String rootDir = Environment.getExternalStorageDirectory() + "/amez";
	
	public static final String personalAuthDir = rootDir + "/picture/auth/personal";
	
	public static final String storeAuthDir = rootDir + "/picture/auth/store";
	
	public static final String headDir = rootDir + "/picture/head";
	
	public static final String qrcodeDir = rootDir + "/picture/qrcode";
	
	public static final String couponDir = rootDir + "/picture/coupon";
	
	public static final String signDir = rootDir + "/picture/sign";
	
	public static final String bgDir = rootDir + "/picture/bg";

	//自定义装修目录
	public static final String decorationDir = rootDir + "/picture/decoration";


	/**
	 * 如果目录不存在，则返回创建结果
	 * @return
	 */
	public static boolean ensurePersonalAuthDir() {
		File askDir = new File(personalAuthDir);
		if (!askDir.exists()) {
			return askDir.mkdirs();
		}
		return true;
	}
	

	/**
	 * 如果目录不存在，则返回创建结果
	 * @return
	 */
	public static boolean ensureStoreAuthDir() {
		File askDir = new File(storeAuthDir);
		if (!askDir.exists()) {
			return askDir.mkdirs();
		}
		return true;
	}
	
	/**
	 * 如果目录不存在，则返回创建结果
	 * @return
	 */
	public static boolean ensureBgDir() {
		File bgFolder = new File(bgDir);
		if (!bgFolder.exists()) {
			return bgFolder.mkdirs();
		}
		return true;
	}

	/**
	 * 如果自定义装修目录不存在，则返回创建结果
	 * @return
	 */
	public static boolean ensureDecorationDir() {
		File decorationFolder = new File(decorationDir);
		if (!decorationFolder.exists()) {
			return decorationFolder.mkdirs();
		}
		return true;
	}
	
	/**
	 * 如果目录不存在，则返回创建结果
	 * @return
	 */
	public static boolean ensureHeadDir() {
		File headFile = new File(headDir);
		if (!headFile.exists()) {
			return headFile.mkdirs();
		}
		return true;
	}
	
	/**
	 * 如果目录不存在，则返回创建结果
	 * @return
	 */
	public static boolean ensureSignDir() {
		File headFile = new File(signDir);
		if (!headFile.exists()) {
			return headFile.mkdirs();
		}
		return true;
	}
	
	public static void clearPersonalAuthDir() {
		File fileDir = new File(personalAuthDir);
		// listFiles returns null when the directory is absent, which skips the loop. Only direct
		// children are deleted; a non-empty subdirectory stays, because File.delete fails on it.
		File[] children = fileDir.listFiles();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				children[i].delete();
			}
		}
	}
	
	public static void clearHeadDir() {
		File fileDir = new File(headDir);
		File[] children = fileDir.listFiles();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				children[i].delete();
			}
		}
	}
	
    /**
     * Asks the content resolver for the MediaStore DATA column of the URI and returns the value
     * from the first row; the cursor is closed in finally whether or not reading succeeds.
     */
    public static String getPathFromUri(Context context, Uri uri) {
    	Cursor cursor = null;
    	try {
    		String[] proj = { MediaStore.Images.Media.DATA };
        	cursor = context.getContentResolver().query(uri, proj, null, null, null);
        	int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        	cursor.moveToFirst();
        	return cursor.getString(column_index);
    	} finally {
    		if (cursor != null) {
    			cursor.close();
    		}
    	}
    }
    
}
