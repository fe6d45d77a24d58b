/*
 * Keeps key-value settings in a Java Properties file on external storage, but only while the SDK
 * is in debug mode and a permission checked through PermissionUtils is granted. A lazily created
 * singleton is reached through getInstance. saveProperty creates the directory and file if they
 * are absent, appends the product id to the key and hands off to writeProperty, which reloads the
 * whole file, sets one key and rewrites it. Every I/O failure is swallowed, so callers get no
 * signal when a write does not happen.
 */
package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 外部存储中的属性配置文件
 */
public class ConfigStore {

    public static final String storageDir = Environment.getExternalStorageDirectory().toString() + StringDecoder.decode("");

    public static final String configFilePath = StringConcat.appendAndBuild(StringConcat.builder(storageDir) , File.separator , "");

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    public static volatile ConfigStore instance;

    public static ConfigStore getInstance(){
        if(instance == null){
            synchronized (ConfigStore.class){
                if(instance == null){
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }


    /**
     * The method is synchronized on the instance, so two saves cannot interleave the
     * read-modify-write of the file; writeProperty itself is not synchronized.
     */
    public synchronized void saveProperty(String key , String value){
        if(AdSdkCore.isDebugMode() && PermissionUtils.isGranted(StringDecoder.decode(""))){
            File storageDirFile = new File(storageDir);
            if(!storageDirFile.exists()){
                // mkdir creates only the last path segment, so parent directories must already
                // exist.
                storageDirFile.mkdir();
            }

            File configFile = new File(configFilePath);
            if(!configFile.exists()){
                try {
                    // The file must exist first, because writeProperty opens a FileInputStream
                    // before anything else, and on a missing file that throws and skips the write.
                    configFile.createNewFile();
                } catch (IOException e) {
                }
            }

            //key后拼接产品ID
            writeProperty(configFilePath , key + AdSdkCore.getProductId() , value);
        }
    }



    public final void writeProperty(String filePath, String key, String value){
        // The same debug-mode and permission gate is repeated here, so direct callers of this
        // public method are held to the same rule.
        if(!AdSdkCore.isDebugMode() || !PermissionUtils.isGranted(StringDecoder.decode(""))){
            return;
        }
        Properties prop = new Properties();
        InputStream fis = null;
        OutputStream fos = null;
        try {
            // Loading must finish before the FileOutputStream opens, because opening it truncates
            // the file and the existing entries would be lost.
            fis = new FileInputStream(filePath);
            prop.load(fis);

            fos = new FileOutputStream(filePath);
            prop.setProperty(key, value);

            // store writes back every loaded property plus the new one, under a header comment
            // built around the key.
            prop.store(fos, StringDecoder.decode("") + key + StringDecoder.decode(""));
        } catch (IOException e) {
            //io异常
        } finally {
            try {
                if (fis != null){
                    fis.close();
                }
                if (fos != null){
                    fos.close();
                }
            } catch (Exception e) {
                //io异常
            }
        }
    }

}
