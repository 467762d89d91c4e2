/*
 * Carries a single int code. It is set at construction and can be replaced later through
 * setErrCore.
 */
package com.exam.zfgo360.Guide.module.qcbank.EventType;

public class QcBankPaymentResPEvent {

    private int errCore;


    public int getErrCore() {
        return errCore;
    }

    public void setErrCore(int errCore) {
        this.errCore = errCore;
    }


    public QcBankPaymentResPEvent(int errCore) {
        this.errCore = errCore;
    }
}
