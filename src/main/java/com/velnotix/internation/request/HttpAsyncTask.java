/*
 * Singleton that sends the app's HTTP requests through OkGo and routes every reply to one of two
 * shared handlers. Each request method shows an optional progress dialog, attaches the stored Jwt
 * header (except the plain file upload), tags the request with the context and executes it.
 * Success goes through requestSuccess, which parses the body into the caller's class and into
 * BaseBean, can force a logout, and stores a new Jwt after login. Failure goes through
 * requestError, which maps HTTP codes to messages. One progress dialog, the login flag and the
 * last state and result codes are shared across all requests. A separate method downloads and
 * installs an APK with a progress dialog.
 */
package com.velnotix.internation.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import com.velnotix.internation.R;
import com.velnotix.internation.activity.mine.LoginActivity;
import com.velnotix.internation.base.BaseBean;
import com.velnotix.internation.dialog.DownloadApkDialog;
import com.velnotix.internation.dialog.ProgressBarDialog;
import com.velnotix.internation.download.DownloadDbHelper;
import com.velnotix.internation.download.DownloadTaskUtils;
import com.velnotix.internation.download.DownloaderMangerUtils;
import com.velnotix.internation.download.FileInfoBean;
import com.velnotix.internation.download.OnProgressListener;
import com.velnotix.internation.utils.ActivityManagerUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.SPUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

public class HttpAsyncTask {

    /**
     * Last state and result codes read from BaseBean, written only when a reply can't be parsed
     * into the caller's class but BaseBean parsing succeeds.
     */
    public static int REQUEST_STATE = 0;
    public static int REQUEST_RESULT = 0;
    public static final int SUCCESS = 0;
    /**
     * Set elsewhere before a login request; the next reply that reaches requestSuccess saves its
     * Jwt header. Any reply that reaches the listener resets it, but early returns leave it set.
     */
    public static  boolean IS_LOGIN = false;
    /**
     * Assigned in downloadApk; the cancel button reads it on click, after the assignment has run.
     */
    private DownloaderMangerUtils downLoader = null;
    private FileInfoBean info;
    private static HttpAsyncTask apiAsyncTask;

    /**
     * Creates the single instance lazily, checking again under the class lock so two threads can't
     * both create it.
     */
    public static HttpAsyncTask getInstance(){
        if (apiAsyncTask == null) {
            synchronized (HttpAsyncTask.class) {
                if (apiAsyncTask == null) {
                    apiAsyncTask = new HttpAsyncTask();
                }
            }
        }
        return apiAsyncTask;
    }

    /**
     * A BaseBean result of 110 marks an expired session: every activity is finished, login data is
     * cleared, a toast is shown and login is started. Returns true so the caller skips its
     * listener.
     */
    private boolean exitLogin(Context context, BaseBean baseBean){
        boolean isExit=false;
        if (baseBean!=null && baseBean.getResult()==110){
            ActivityManagerUtils.getInstance().finishAllActivity();
            LoginJudge.clearData();
            ToastUtil.show(context,"用户登录已过期,请重新登录");
            LoginJudge.isLogin(context, LoginActivity.class,null);
            isExit=true;
        }
        return isExit;
    }

    /**
     * 加载等待数据
     */
    public ProgressBarDialog progressBarDialog;

    /**
     * Dismisses the shared dialog and drops it, so the next showDialog builds a fresh one. With
     * overlapping requests, the first to finish closes the dialog for all of them.
     */
    public void dismissDialog() {
        if (progressBarDialog != null) {
            progressBarDialog.dismissDialog();
            progressBarDialog = null;
        }
    }

    /**
     * Reuses the shared dialog when one exists and only replaces its text, so a second request
     * doesn't stack a second dialog. Does nothing when isShowDialog is false.
     */
    public void showDialog(boolean isShowDialog,Context context,String promptInfo) {
        if (isShowDialog) {
            if (progressBarDialog == null ) {
                progressBarDialog = new ProgressBarDialog(context, promptInfo);
            }else {
                progressBarDialog.setContentText(promptInfo);
            }
            progressBarDialog.showDialog();
        }
    }
    /**
     * 下载apk提示框
     */
    private DownloadApkDialog downloadApkDialog;
    /**
     * Shows a download dialog, downloads the APK at url through the download manager and launches
     * the installer once progress reaches the maximum.
     */
    public void downloadApk(Context context, String url){
        downloadApkDialog = new DownloadApkDialog(context);
        // Cancel hides the dialog and stops the task registered under the same url.
        downloadApkDialog.dialog_button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadApkDialog.hideDialog();
                downLoader.stop(url);
            }
        });
        downloadApkDialog.showDialog();
        DownloadDbHelper ddHelper = new DownloadDbHelper(context);
        // The listener sets the bar's maximum on every update, so the bar follows the total length
        // the downloader reports. For example, updateProgress(2048, 1024) shows half, and
        // updateProgress(2048, 2048) goes on to install.
        downLoader = DownloaderMangerUtils.getInstance(ddHelper, new OnProgressListener() {
            @Override
            public void updateProgress(int maxLength, int progress) {
                    downloadApkDialog.pb_download.setMax(maxLength);
                    downloadApkDialog.pb_download.setProgress(progress);

                // Completion is detected only by exact equality of progress and maxLength; the
                // file to install is taken from DownloadTaskUtils.file.
                if (progress==maxLength) {
                    downloadApkDialog.pb_download.setReachedBarColor(context.getResources().getColor(R.color.colorAccent));
                    downloadApkDialog.pb_download.setProgressTextColor(context.getResources().getColor(R.color.colorAccent));
                    File file = DownloadTaskUtils.file;
                    downloadApkDialog.hideDialog();
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                        Uri apkUri = FileProvider.getUriForFile(context, "com.velnotix.internation.fileprovider", file);
                        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        context.startActivity(installIntent);
                    } else {
                        // Before N the raw file URI is passed, and NEW_TASK is set so a
                        // non-activity context can start the installer.
                        installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(installIntent);
                    }
                }
            }
        });
        // The file name is fixed, so each download targets the same APK name.
        info = new FileInfoBean( "velnotixInternation.apk", url);
        downLoader.addTask(info);
        // Adds the task and then restarts it by url to begin the transfer.
        downLoader.restart(info.getUrl());
    }

    /**
     * Posts the caller's ready-made expression string as the "param" form field, non-multipart,
     * with the stored Jwt header.
     */
    public  void onPostParamJson(final Context context, String promptInfo,final boolean isShowDialog, String url, final Class<?> mClass, String expression, final HttpRequestListener apiRequestListener){
        showDialog(isShowDialog,context,promptInfo);
        // Tagging with the context lets OkGo cancel the request by that tag; cached replies last
        // 5000 ms under FIRST_CACHE_THEN_REQUEST.
        PostRequest postRequest = OkGo.<String>post(url)//
                .tag(context)//
                .isMultipart(false)//
                .cacheTime(5000)
                .headers("Jwt", (String)SPUtils.get(context,"requestHeadJwtString",""))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//
                .params("param", expression);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Passes the body and the reply's Jwt header on; the header is stored only when
                // IS_LOGIN is set.
                requestSuccess(context,isShowDialog,response.body().toString(),response.headers().get("Jwt"), mClass,apiRequestListener);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                requestError(context,isShowDialog,response,apiRequestListener);
            }

        });
    }

    /**
     * Posts a list of files as multipart, all under the field name "file", with the Jwt header.
     */
    public void onPostListFile(final Context context, String promptInfo, final boolean isShowDialog, List<File> file, String url, final Class<?> mClass, final HttpRequestListener apiRequestListener){
        showDialog(isShowDialog,context,promptInfo);
        PostRequest params = OkGo.<String>post(url)//
                .tag(context)//
                .isMultipart(true)//
                .addFileParams("file", file)
                .headers("Jwt", (String)SPUtils.get(context,"requestHeadJwtString",""));

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                requestSuccess(context,isShowDialog,response.body().toString(),response.headers().get("Jwt"), mClass,apiRequestListener);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                requestError(context,isShowDialog,response,apiRequestListener);
            }

        });
    }

    /**
     * Posts a single multipart file to the given url; this variant adds no Jwt header.
     */
    public  void onPostFile(final Context context, String promptInfo,final boolean isShowDialog, String url, File file, final Class<?> mClass, final HttpRequestListener apiRequestListener){
        showDialog(isShowDialog,context,promptInfo);

        PostRequest params = OkGo.<String>post(url)//
                .tag(context)//
                .isMultipart(true)//
                .params("file", file);

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                requestSuccess(context,isShowDialog,response.body().toString(),response.headers().get("Jwt"), mClass,apiRequestListener);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                requestError(context,isShowDialog,response,apiRequestListener);
            }

        });
    }

    /**
     * GET that sends the map, serialized as JSON, in the "param" query field, cached for 5000 ms.
     */
    public  void onGet(final Context context, String promptInfo,final boolean isShowDialog, String url, final Class<?> mClass, final Map<String, Object> requestParams, final HttpRequestListener apiRequestListener){
        showDialog(isShowDialog,context,promptInfo);
        String param = ApiRequestFactory.getRequestMapParams(context, requestParams);
        GetRequest getRequest = OkGo.<String>get(url)//
                .tag(context)//
                .cacheTime(5000)
                .headers("Jwt", (String)SPUtils.get(context,"requestHeadJwtString",""))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//
                .params("param", param);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                requestSuccess(context,isShowDialog,response.body().toString(),response.headers().get("Jwt"), mClass,apiRequestListener);
            }

            @Override
            public void onError(Response<String> response) {
                requestError(context,isShowDialog,response,apiRequestListener);
            }

        });
    }

    /**
     * GET with no parameters; the whole response is logged before it is handled.
     */
    public  void onGet(final Context context, String promptInfo,final boolean isShowDialog, String url, final Class<?> mClass, final HttpRequestListener apiRequestListener){
        showDialog(isShowDialog,context,promptInfo);
        GetRequest getRequest = OkGo.<String>get(url)//
                .tag(context)//
                .cacheTime(5000)
                .headers("Jwt", (String)SPUtils.get(context,"requestHeadJwtString",""))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("打印数据----log",response.toString());
                requestSuccess(context,isShowDialog,response.body().toString(),response.headers().get("Jwt"), mClass,apiRequestListener);
            }

            @Override
            public void onError(Response<String> response) {
                requestError(context,isShowDialog,response,apiRequestListener);
            }

        });
    }

    /**
     * POST with the map serialized into "param"; it sets a 6000 ms cache time but, unlike the
     * GETs, no cache mode.
     */
    public void onPostParam(final Context context, String promptInfo, final boolean isShowDialog, String url, final Class<?> mClass, final Map<String, Object> requestParams, final HttpRequestListener apiRequestListener) {
        showDialog(isShowDialog,context,promptInfo);
        String param = ApiRequestFactory.getRequestMapParams(context, requestParams);
        String jwt = (String) SPUtils.get(context, "requestHeadJwtString", "");
        PostRequest postRequest = OkGo.<String>post(url)//
                .tag(context)//
                .headers("Jwt", jwt)
                .params("param", param)
                .cacheTime(6000);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("打印数据----log",response.toString());
                requestSuccess(context,isShowDialog,response.body().toString(),response.headers().get("Jwt"), mClass,apiRequestListener);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                requestError(context,isShowDialog,response,apiRequestListener);
            }

        });
    }

    /**
     * POST that adds a "ploy: encrypt" header next to the Jwt header.
     */
    public void onPostParamEncrypt(final Context context,String promptInfo, final boolean isShowDialog, String url, final Class<?> mClass, final Map<String, Object> requestParams, final HttpRequestListener apiRequestListener) {
        showDialog(isShowDialog,context,promptInfo);
        ApiRequestFactory.getRequestMapParams(context, requestParams);
        byte[] encryptResultStr = new byte[0];

        PostRequest postRequest = OkGo.<String>post(url)//
                .tag(context)//
                .headers("ploy", "encrypt")//
                .headers("Jwt", (String)SPUtils.get(context,"requestHeadJwtString",""))
                .params("param", new String(encryptResultStr))//
                .cacheTime(6000);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("","请求得到的数据==========="+response.body().toString());
                requestSuccess(context,isShowDialog,response.body().toString(),response.headers().get("Jwt"), mClass,apiRequestListener);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                requestError(context,isShowDialog,response,apiRequestListener);
            }

        });
    }

    /**
     * Same request as the map-taking onGet, sent with identical options.
     */
    public  void onGetParam(final Context context, String promptInfo,final boolean isShowDialog, String url,  final Class<?> mClass,final Map<String, Object> requestParams,  final HttpRequestListener apiRequestListener){
        showDialog(isShowDialog,context,promptInfo);
        String param = ApiRequestFactory.getRequestMapParams(context, requestParams);
        GetRequest getRequest = OkGo.<String>get(url)//
                .tag(context)//
                .cacheTime(5000)
                .headers("Jwt", (String)SPUtils.get(context,"requestHeadJwtString",""))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//
                .params("param", param);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                requestSuccess(context,isShowDialog,response.body().toString(),response.headers().get("Jwt"), mClass,apiRequestListener);
            }

            @Override
            public void onError(Response<String> response) {

                requestError(context,isShowDialog,response,apiRequestListener);
            }

        });
    }

    /**
     * Shared success handler: it delivers the parsed object or an error message to the listener,
     * and handles session expiry and Jwt storage.
     */
    private void requestSuccess(Context context, final boolean isShowDialog, String json, String head, Class<?> mClass, HttpRequestListener apiRequestListener){
        // With no listener or a finishing activity, only the dialog is closed; the login flag and
        // codes stay untouched.
        if (apiRequestListener == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            if (isShowDialog) {
                dismissDialog();
            }
            return;
        }
        // Stores the Jwt header from this reply after a login request; a missing header is stored
        // as null.
        if (IS_LOGIN){
            SPUtils.put(context,"requestHeadJwtString",head);
        }
        IS_LOGIN = false;
        if (json != null){
            // The body is parsed twice: once into the caller's class for the listener and once
            // into BaseBean for the session and error fields. Either parse yields null on failure.
            Object resultObject = ApiResponsFactory.onReponseWithResult(mClass, json);
            BaseBean baseBean=(BaseBean) ApiResponsFactory.onReponseWithResult(BaseBean.class, json);
            // If the session expired, the listener is not called at all.
            boolean isExitLogin=exitLogin(context, baseBean);

            if (!isExitLogin){
                if (resultObject != null){
                    apiRequestListener.onSuccess(resultObject);
                }else {
                    String message=null;
                    if (baseBean !=null){
                        REQUEST_STATE = baseBean.getState();
                        REQUEST_RESULT = baseBean.getResult();
                        message=baseBean.getMessage();
                    }
                    apiRequestListener.onError(""+message);
                }
            }

        }else {
            // Reached only when the body string is null.
            apiRequestListener.onError("获取数据失败");
        }
        // The dialog closes after the listener runs, so code in onSuccess still sees it open.
        if (isShowDialog) {
            dismissDialog();
        }
    }

    /**
     * Shared failure handler: it turns the response into a readable message for the listener.
     */
    private void requestError(Context context, final boolean isShowDialog, Response response, HttpRequestListener apiRequestListener){
        // The dialog closes before the guard, so it goes away even when the listener isn't called.
        if (isShowDialog) {
            dismissDialog();
        }

        if (apiRequestListener == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }

        IS_LOGIN = false;
        String errorCode;
        // With no raw response, the request never got an HTTP reply, so a network message is used.
        if (response.getRawResponse() == null) {
            errorCode = "网络异常，请检查网络设置";
        } else {
            // Known codes get specific texts. 408, 503 and every unlisted code share the timeout
            // text, so a 401 reads the same as a 408.
            switch (response.getRawResponse().code()) {
                case 404:
                    errorCode = "请求地址错误";
                    break;
                case 400:
                    errorCode = "客户端参数不正确";
                    break;
                case 408:
                    errorCode = "请求超时,请稍后重试";
                    break;
                case 500:
                    errorCode = "服务器异常500";
                    break;
                case 503:
                    errorCode = "请求超时,请稍后重试";
                    break;
                case 502:
                    errorCode = "服务器异常502";
                    break;
                default:
                    errorCode = "请求超时,请稍后重试";
                    break;
            }

        }
        apiRequestListener.onError(errorCode);
    }

    /**
     * Uploads a list of files as multipart to the fixed UPLOAD address, logging the reply before
     * handling it.
     */
    public  void onPostListVidoFile(final Context context, String promptInfo,final boolean isShowDialog, List<File> file,  final Class<?> mClass, final HttpRequestListener apiRequestListener){
        showDialog(isShowDialog,context,promptInfo);
        PostRequest params = OkGo.<String>post(InterfaceUrl.UPLOAD)//
                .tag(context)//
                .isMultipart(true)//
                .addFileParams("file", file)
                .headers("Jwt", (String)SPUtils.get(context,"requestHeadJwtString",""));

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("","请求得到的数据==="+"图片"+InterfaceUrl.UPLOAD+"========"+response.body().toString());
                requestSuccess(context,isShowDialog,response.body().toString(),response.headers().get("Jwt"), mClass,apiRequestListener);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                requestError(context,isShowDialog,response,apiRequestListener);
            }

        });
    }

    /**
     * Uploads a single file to the fixed image address with the Jwt header.
     */
    public  void onPostFile(final Context context, String promptInfo,final boolean isShowDialog, File file, final Class<?> mClass, final HttpRequestListener apiRequestListener){
        showDialog(isShowDialog,context,promptInfo);

        PostRequest params = OkGo.<String>post(InterfaceUrl.IMAGE_URL)//
                .tag(context)//
                .isMultipart(true)//
                .params("file", file)
                .headers("Jwt", (String)SPUtils.get(context,"requestHeadJwtString",""));

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                requestSuccess(context,isShowDialog,response.body().toString(),response.headers().get("Jwt"), mClass,apiRequestListener);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                requestError(context,isShowDialog,response,apiRequestListener);
            }

        });
    }


}
