/*
 * Certification result callbacks: success gets status and message, failure only message.
 */
package com.renribex.sdkcommunication.listener;

/**
 * 实名制回调类
 */
public interface SdkCertificationListener {
    void certificationSucess(int status, String msg);
    void certificationFail(String msg);
}
