/*
 * Checks the server for a newer build. It enqueues the version request through CommonHttpService's
 * Retrofit instance, passing the context and showNoUpdate to HttpCallBack. On success it compares
 * the server's VersionCode with the installed versionCode. A higher server code opens a dialog
 * whose positive button hands DownloadUrl to ACTION_VIEW. The no-update toast and failure toasts
 * appear only when showNoUpdate is true.
 */
package com.exam.zfgo360.Guide.utils.appupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Asks the server for the newest version of the app and, when it is newer than this one, offers
 * it: "立即更新" opens its download address. checkUpdate(true) also says when there is none.
 */
public class AppUpdateManager {
    /**
     * The path begins with "/", so Retrofit resolves it against the root of the base URL's host,
     * not under any path the base URL has.
     */
    interface AppVersionService {
        @GET("/app/v2/app/version")
        Call<HttpResponse<AppVersion>> getNewestVersion();
    }

    /**
     * The data of the version answer. Its fields are filled from the response's keys by the
     * service's converter.
     */
    public static class AppVersion {
        public int VersionCode;
        public String VersionName;
        public String Description;
        public String DownloadUrl;
    }

    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdate(final boolean showNoUpdate) {
        CommonHttpService.getInstance().create(AppVersionService.class).getNewestVersion()
                .enqueue(new HttpCallBack<AppVersion>(context, showNoUpdate) {
                    @Override
                    public void onSuccess(AppVersion version) {
                        // For example, server 12 against installed 11 shows the dialog, while 11
                        // against 11 is treated as up to date. A null data field also counts as no
                        // update.
                        if (version != null && version.VersionCode > currentVersionCode()) {
                            showUpdateDialog(version);
                        } else if (showNoUpdate) {
                            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailMessage(String message, int code) {
                        if (showNoUpdate) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns 0 when the package cannot be found, so any positive server code then counts as
     * newer.
     */
    int currentVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The context must be able to show a dialog. "以后再说" has a null listener and only closes it,
     * while the other button leaves opening the address to whatever handles the parsed Uri.
     */
    private void showUpdateDialog(final AppVersion version) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version.VersionName)
                .setMessage(version.Description)
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.DownloadUrl))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
