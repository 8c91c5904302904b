/*
 * Starts an operation log upload of the kind given in the command entity. Type 20 and path
 * /data/operation_log are registered to this command, and start logs the entity's log type before
 * handing it, with the current activity, to UploadLocationService.
 */
package com.welriza.app.common.router.command.upload;

import android.support.annotation.NonNull;

import com.socks.library.KLog;
import com.welriza.app.common.router.Command;
import com.welriza.app.common.router.entity.OperationLogUploadCommandEntity;
import com.welriza.app.common.upload.UploadLocationService;

public class OperationLogUploadCommand extends Command<OperationLogUploadCommandEntity> {
    static {
        register(OperationLogUploadCommand.class, OperationLogUploadCommandEntity.class, new int[]{20});
        register(OperationLogUploadCommand.class, OperationLogUploadCommandEntity.class,
                new String[]{"/data/operation_log"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/data/operation_log";
    }

    @Override
    public void start() {
        int type = request.getData().getOperationLogType();
        KLog.i("operation log upload type:" + type);
        UploadLocationService.uploadOperationLog(request.getActivity(), type);
    }

}
