/*
 * Gson fills verify_type from the jump's same-named key. It stays 0 when absent, and
 * CertificatCenterCommand puts it into the url.
 */
package com.welriza.app.common.router.entity.cc;

import com.welriza.app.common.router.CommandEntity;

public class CertificatCenterCommandEntity extends CommandEntity {
    private int verify_type;

    public int getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }
}
