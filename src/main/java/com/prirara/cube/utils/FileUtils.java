/*
 * Reads asset and file text as UTF-8 strings, and copies an input stream into a file. The
 * line-based readers drop line breaks, so multi-line text comes back joined into one line.
 * Failures print a stack trace, and then the method returns empty text, partial text or null,
 * depending on which method it is.
 */
package com.prirara.cube.utils;

import android.content.Context;

import com.prirara.cube.app.GlobalContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileUtils {

    public static final String TAG = FileUtils.class.getSimpleName();

    public static String readAssetTextWithContext(String fileName, Context context) {

        StringBuffer sb = new StringBuffer();
        InputStream in = null;
        try {
            in = context.getResources().getAssets().open(fileName);
            // readLine strips line terminators, so an asset holding "a", a newline, then "b" comes
            // back as "ab".
            BufferedReader read = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String str = null;
            while ((str = read.readLine()) != null) {
                sb.append(str);
            }
            read.close();

        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // If an IOException occurs partway through, this returns whatever lines were appended
        // before it.
        return sb.toString();
    }


    /**
     * Reads the whole asset into one buffer sized by available(), so line breaks are kept, unlike
     * the line-based readers. The context comes from GlobalContext.
     */
    public static String readAssetText(String fileName) {
        String text = null;
        try {
            InputStream in = GlobalContext.getContext().getAssets().open(fileName);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();
            text = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from opening the asset to decoding it, yields the empty string.
            text = "";
        }
        return text;
    }

    /**
     * Missing parent directories are created first. Copies in 128 KB chunks until end of stream;
     * both streams are closed, also when the copy fails.
     */
    public static void copyStreamToFile(InputStream inputStream, File file) {
        int bufferSize = 1024 * 128;
        byte[] buffer = new byte[bufferSize];
        int n;
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }

            out.flush();
        } catch (Exception e) {
            // Errors are printed and swallowed, so the caller gets no signal that the copy failed.
            e.printStackTrace();
        }
    }

    /**
     * Drops line breaks like the asset reader, but returns null rather than empty text on any
     * failure. This lets callers tell a file that could not be read from an empty one.
     */
    public static String readFileText(File file) {
        StringBuffer sb = new StringBuffer();
        try {
            FileInputStream fis = new FileInputStream(file);
            BufferedReader read = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String str = null;
            while ((str = read.readLine()) != null) {
                sb.append(str);
            }
            read.close();
            return sb.toString();

        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }

    }

}
