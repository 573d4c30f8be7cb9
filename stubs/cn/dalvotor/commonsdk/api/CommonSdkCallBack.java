/*
 * Stand-in for the platform's common SDK (a sign-in service with its helpers), which no registry serves
 * and which is not rebuilt here: only the members that the shell calls.
 */
package cn.dalvotor.commonsdk.api;

public interface CommonSdkCallBack {
    void initOnFinish(String msg, int code);

    void ReloginOnFinish(String msg, int code);

    void loginOnFinish(String msg, int code);

    void chargeOnFinish(String msg, int code);

    void exitViewOnFinish(String msg, int code);

    void realNameOnFinish(int status);

    void getAdultOnFinish(String msg, int code);

    void logoutOnFinish(String msg, int code);
}
