/*
 * Carries an operation log type. Gson fills it from a jump, or UploadLocationService sets it
 * before posting it to the backend.
 */
package com.welriza.app.common.router.entity;

import com.welriza.app.common.router.CommandEntity;

public class OperationLogUploadCommandEntity extends CommandEntity {
    private int operationLogType;

    public int getOperationLogType() {
        return operationLogType;
    }

    public void setOperationLogType(int operationLogType) {
        this.operationLogType = operationLogType;
    }
}
