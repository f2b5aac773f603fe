/*
 * Copies assets into the app's internal files directory, and copies one file path to another.
 * copyAssets walks an asset path recursively: a name with children becomes a directory under
 * getFilesDir() and each child is visited, so directories exist before the files inside them;
 * anything else is streamed across, replacing any existing copy. copyFile copies a single file and
 * reports the outcome as a boolean instead of throwing.
 */
package app.util;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {

    public static void showMessage(Activity context, String mes) {
    }

    public static void copyAssets(Activity context,String path) {
        try {
            // list returns an empty array for a plain file and also for an empty or missing
            // directory, so this length test is the only file/directory distinction made.
            String fileNames[] = context.getAssets().list(path);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + path);
                file.mkdirs();//如果文件夹不存在，则递归
                for (String fileName : fileNames) {
                    // For example "models" and "a.bin" give "models/a.bin", mirroring the asset
                    // layout under the files directory.
                    String oldPath = path + File.separator + fileName;
                    String newPath = oldPath;
                    copyAssets(context,newPath);//递归
                    oldPath = newPath.substring(0, newPath.lastIndexOf(File.separator));
                    Log.e("oldPath", oldPath);
                }
            } else {//如果是文件
                // A path that can't be opened as an asset throws IOException, which the outer
                // catch prints. The target's parent directory must already exist; on the recursive
                // route the directory branch has created it.
                try (InputStream inputStream = context.getAssets().open(path)) {
                File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + path);
                Log.d("acmeLog", file.getAbsolutePath());
                Log.i("copyAssets2Phone", "file:" + file);
                if(file.exists()){
                    file.delete();
                }
                if(!file.exists()|| file.length() ==0) {
                    try (FileOutputStream fos = new FileOutputStream(file)) {//如果文件不存在，FileOutputStream会自动创建文件
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = inputStream.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                    }
                    fos.flush();//刷新缓冲区
                    inputStream.close();
                    fos.close();
                    }
                    showMessage(context, "模型文件复制完毕");
                } else {
                    showMessage(context, "模型文件已存在，无需复制");
                }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /////////// 复制单个文件
    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：c:/old.txt
     * @param newPath String 复制后路径 如：f:/new.txt
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0; // 读取的字节数
            File oldfile = new File(oldPath);
            // Each failed check logs its reason and returns false before newPath is opened,
            // leaving it untouched.
            if (!oldfile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldfile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldfile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            try (FileInputStream fis = new FileInputStream(oldPath);  // 读入原文件
            FileOutputStream fos = new FileOutputStream(newPath)) {
            byte[] buffer = new byte[1024];

            while ((byteread = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, byteread);
            }
            fis.close();
            fos.flush();
            fos.close();
            return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
