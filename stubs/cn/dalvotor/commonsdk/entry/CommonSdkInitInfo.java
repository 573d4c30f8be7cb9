/*
 * Stand-in for the platform's common SDK (a sign-in service with its helpers), which no registry serves
 * and which is not rebuilt here: only the members that the shell calls.
 */
package cn.dalvotor.commonsdk.entry;

public class CommonSdkInitInfo {
    private boolean landScape;

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }
}
