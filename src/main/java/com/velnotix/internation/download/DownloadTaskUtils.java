/*
 * Downloads one file over HTTP on its own thread, resuming from the byte count stored in a
 * FileInfoBean and saving progress through DownloadDbHelper. run() first calls getLength() to
 * learn the total size. It then asks for the remaining range and writes the bytes at the matching
 * file offset. Each chunk's progress is posted to a Handler, which calls the OnProgressListener.
 * Another thread may set the bean's stop flag, which the loop checks after every chunk.
 */
package com.velnotix.internation.download;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTaskUtils extends Thread {

    private OnProgressListener listener;
    private FileInfoBean info;
    /**
     * Running byte total for this run; run() seeds it with the stored count before adding each
     * chunk.
     */
    private int finished = 0;
    private DownloadDbHelper helper;
    private SQLiteDatabase db;
    /**
     * Static, so all instances share it and it holds the file of whichever instance last reached
     * that assignment in run().
     */
    public static File file;
    /**
     * Built with the no-argument constructor, this Handler is tied to the looper of the thread
     * that creates the task, so the listener is called there and not on the download thread.
     * Messages with any other what value are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 291:
                    if (listener != null)
                        listener.updateProgress(msg.arg1 ,msg.arg2);
                    break;
            }
        }
    };

    public DownloadTaskUtils(FileInfoBean fb ,DownloadDbHelper dbHelper ,OnProgressListener onProgressListener){
        this.info = fb;
        this.helper = dbHelper;
        // This database handle is closed by run() once the download ends, stops or fails, so each
        // instance serves one run only.
        this.db = dbHelper.getReadableDatabase();
        this.listener = onProgressListener;
        // The bean counts as downloading as soon as the task is built, before start() is called.
        info.setDownLoading(true);
    }

    @Override
    public void run() {
        HttpURLConnection urlConnection = null;
        RandomAccessFile raFile = null;
        InputStream in = null;
        // Runs first, on this thread, so info.getLength() holds the server's size for the Range
        // header and the progress messages. If it fails, the earlier length stays.
        getLength();
        try {
            URL url = new URL(info.getUrl());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(5 * 1000);
            int start = info.getFinished();
            // Example: with 1000 bytes already saved and a length of 5000, this sends
            // "bytes=1000-5000".
            String range = "bytes=" + start + "-"+info.getLength();
            urlConnection.setRequestProperty("Range",range);
            file = new File(DownloaderMangerUtils.FILE_PATH,info.getFileName());
            // In "rwd" mode each write to the file's content reaches the storage device before
            // write returns.
            raFile = new RandomAccessFile(file,"rwd");
            raFile.seek(start);
            // finished starts at 0, so this makes it equal to start; the 200 case below resets it
            // to 0.
            finished += info.getFinished();
            // A 206 reply is written from start; a 200 reply, whose server ignored the Range, is
            // the whole file and is written from the beginning. Any other code writes nothing.
            int code = urlConnection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                raFile.seek(0);
                finished = 0;
            }
            if (code == HttpURLConnection.HTTP_PARTIAL || code == HttpURLConnection.HTTP_OK){
                in = urlConnection.getInputStream();
                byte[] buff = new byte[1024 * 4];
                int len = -1;
                while ((len = in.read(buff)) != -1){
                    raFile.write(buff ,0 ,len);
                    finished += len;
                    // The bean is updated on every chunk so that a stop or a failure saves the
                    // latest count.
                    info.setFinished(finished);
                    Message msg = new Message();
                    msg.what = 291;
                    msg.arg1 = info.getLength();
                    msg.arg2 = info.getFinished();
                    handler.sendMessage(msg);
                    // The flag is read only after a chunk is written, so a stop takes effect after
                    // at most one more 4 KB read.
                    if (info.isStop()){
                        info.setDownLoading(false);
                        helper.updateData(db ,info);
                        db.close();
                        // Returning still runs finally, which skips the closed db and then
                        // disconnects and closes the file.
                        return;
                    }
                }
                info.setDownLoading(false);
                helper.updateData(db ,info);
                db.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The progress made so far is kept, and the task no longer counts as running.
            info.setDownLoading(false);
            helper.updateData(db ,info);
        }finally {
            // The stop and success paths have already closed db, so this closes it only after an
            // exception or a code other than 206 or 200.
            if (db.isOpen()) {
                db.close();
            }
            if (urlConnection != null ){
                urlConnection.disconnect();
            }
            if (raFile != null) {
                try {
                    raFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends a separate GET only to read Content-Length. The length is stored, and the download
     * folder created, only on a 200 reply with a positive length. Example: a 206 reply or a length
     * of -1 leaves info unchanged.
     */
    private void getLength() {
       HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(info.getUrl());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(5 * 1000);
            int length = -1;
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){ // 200
                length = urlConnection.getContentLength();
            }
            if (length <= 0 ){
                return;
            }

            File dir = new File(DownloaderMangerUtils.FILE_PATH);
            if (!dir.exists()){
                dir.mkdirs();
            }
            info.setLength(length);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (urlConnection != null){
                try {
                    urlConnection.disconnect();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
