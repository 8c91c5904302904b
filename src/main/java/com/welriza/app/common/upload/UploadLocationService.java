/*
 * A started service that posts one operation log type to "/app/operation/log" and stops when the
 * request succeeds or fails. uploadOperationLog is the entry point: it packs the type into the
 * start intent that onStartCommand reads back.
 */
package com.welriza.app.common.upload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.galvovo.framework.http.bean.HttpError;
import com.socks.library.KLog;
import com.welriza.app.common.router.entity.OperationLogUploadCommandEntity;
import com.welriza.app.repository.http.HttpApi;
import com.welriza.app.repository.http.HttpCallback;

/**
 * Sends an operation log's type to the backend, then stops.
 */
public class UploadLocationService extends Service {
    private static final String EXTRA_TYPE = "operationLogType";

    public static void uploadOperationLog(Context context, int type) {
        context.startService(new Intent(context, UploadLocationService.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        OperationLogUploadCommandEntity log = new OperationLogUploadCommandEntity();
        // A start without the extra sends type 0.
        log.setOperationLogType(intent.getIntExtra(EXTRA_TYPE, 0));
        HttpApi.post("/app/operation/log", log, Object.class, new HttpCallback<Object>() {
            @Override
            public void onSuccess(int code, String message, Object data) {
                // stopSelf with this start's id stops the service only if no newer start has
                // arrived, so an upload still in flight is not cut off.
                stopSelf(startId);
            }

            @Override
            public void onFailed(HttpError error) {
                KLog.w("operation log upload failed: " + error.getDetailMessage());
                stopSelf(startId);
            }
        });
        // After being killed, the service is not restarted just to retry.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding; it works only through start intents.
        return null;
    }
}
