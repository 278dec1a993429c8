/*
 * Keeps a consent answer, a channel and a game id as plain files at the external storage root.
 * saveSettingFile needs write permission: without it, it requests permission and returns, so
 * callers must call it again once granted. It then writes the given text to wsxbpermission.json,
 * sets bPermission and restarts the app when the text is "yes", and writes wsxbchannel.json and
 * wsxbgameid.json from Constants only when their readers return "". PermissionHandle reads the
 * consent file through _getJsonString and caches the result in bPermission for getPermission. All
 * readers return "" when storage is not mounted or the file does not exist.
 */
package org.cocos2dx.javascript.tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

public class Permission {

    /**
     * Both storage permissions are requested together whenever write access is missing.
     */
    private static String[] PERMISSIONS_STORAGE  = { Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String TAG = "Permission";
    private final static String appname = "wsxb";
    private static final String fileName = "permission";
    /**
     * Request code given to requestPermissions; the result comes back to the activity's
     * onRequestPermissionsResult with this value.
     */
    private static  final int REQUEST_EXTERNAL_STORAGE = 1;


    /**
     * Starts false and is only ever set to true, at 437 or 497.
     */
    private static boolean bPermission = false;
    public static boolean getPermission()
    {
        return bPermission;
    }

    public static boolean PermissionHandle(Activity activity)
    {


        try {
            String jsonstr = _getJsonString();

            if(!jsonstr.isEmpty())
            {
                // Exact match only, so stored text such as "yes\n" or "Yes" leaves the flag false.
                if(jsonstr.equals("yes"))
                {
                    bPermission = true;
                }
            }
        } catch (IOException e) {
            // A read error is only printed; the flag keeps its previous value.
            e.printStackTrace();
        }

        return bPermission;
    }

    public static String _getJsonString()throws IOException
    {
        if(fileName.isEmpty())
        {
            return "";
        }
        String json = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            // Storage root plus "/" plus "wsxb" + "permission" + ".json", i.e.
            // "<root>/wsxbpermission.json"; saveSettingFile builds the same path.
            String strFile = Environment.getExternalStorageDirectory() + "/" + appname + fileName +".json";
            File file = new File(strFile);
            Log.i(TAG, " 文件路径 + "  + file);
            if (!file.exists()) {
                return json;
            }

            try (FileInputStream inStream = new FileInputStream(file)) {
                // The buffer is sized by available() and filled with one read; new String decodes
                // it with the platform default charset.
                byte[] buffer = new byte[inStream.available()];
                inStream.read(buffer);
                return new String(buffer);
            }
        }
        return json;
    }

    public static void saveSettingFile(String str,Activity activity){

        int writePermission = ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED)
        {
            // Nothing is written on this path.
            ActivityCompat.requestPermissions(activity,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
            return;
        }

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            String strFile = Environment.getExternalStorageDirectory() + "/" + appname + fileName +".json";
            File file = new File(strFile);
            Log.i(TAG, " 文件路径 - "  + file);

            // FileOutputStream replaces any earlier contents.
            try (FileOutputStream writeStream = new FileOutputStream(file)) {
                byte[] s = str.getBytes();
                writeStream.write(s);

                Log.i(TAG, " 文件路径 写入完成 "  + s);

                if(str.equals("yes"))
                {
                    bPermission = true;
                    // The restart happens only after the "yes" bytes have been written.
                    AppActivity.restartApp();

                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            String chanel = getChannelString();
            // The channel file is written only when reading it gives "", so the first recorded
            // channel stays even if Constants changes later.
            if(chanel.equals(""))
            {
                String strFilechanel = Environment.getExternalStorageDirectory() + "/"+"wsxbchannel" +".json";
                File file1 = new File(strFilechanel);
                Constants.GameLog(" 文件路径 - "  + file1);

                // Write errors here are printed and the game id step still runs.
                try (FileOutputStream writeStream = new FileOutputStream(file1)) {

                    String s_channel = Constants.CHANNEL_SOURCE;
                    byte[] s = s_channel.getBytes();
                    writeStream.write(s);

                    Constants.GameLog(" 渠道写入完成 "  + s_channel);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            String gameid = getGameIDString();
            // Same rule as for the channel: an existing non-empty game id file is left as it is.
            if(gameid.equals(""))
            {
                String strFileGameID = Environment.getExternalStorageDirectory() + "/"+"wsxbgameid" +".json";
                File file1 = new File(strFileGameID);
                Constants.GameLog(" gameid - "  + file1);

                try (FileOutputStream writeStream = new FileOutputStream(file1)) {

                    String s_gameid = Constants.GAMEID_SOURCE;
                    byte[] s = s_gameid.getBytes();
                    writeStream.write(s);

                    Constants.GameLog(" gameid = "  + s_gameid);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public static String getChannelString()
    {
        String content = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {

            // A read error is printed and content stays "", which makes saveSettingFile write the
            // file again.
            try{
                String strFilechanel = Environment.getExternalStorageDirectory() + "/"+"wsxbchannel" +".json";
                File file1 = new File(strFilechanel);
                Constants.GameLog("渠道 文件路径 + "  + file1);
                if (!file1.exists()) {
                    return content;
                }

                try (FileInputStream inStream = new FileInputStream(file1)) {
                    byte[] buffer = new byte[inStream.available()];
                    inStream.read(buffer);
                    content = new String(buffer);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        }

        // Every path logs before returning, except an existing storage check that finds the file
        // missing.
        Constants.GameLog("本地渠道  " + content);
        return content;
    }

    /**
     * Same steps as getChannelString for wsxbgameid.json, without logging the path.
     */
    public static String getGameIDString()
    {
        String content = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try{
                String strFileGameID = Environment.getExternalStorageDirectory() + "/"+"wsxbgameid" +".json";
                File file1 = new File(strFileGameID);
                if (!file1.exists()) {
                    return content;
                }

                try (FileInputStream inStream = new FileInputStream(file1)) {
                    byte[] buffer = new byte[inStream.available()];
                    inStream.read(buffer);
                    content = new String(buffer);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        }

        Constants.GameLog("传过来的id  " + content);
        return content;
    }

}
