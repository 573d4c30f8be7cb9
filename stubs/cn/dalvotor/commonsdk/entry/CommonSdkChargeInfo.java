/*
 * Stand-in for the platform's common SDK (a sign-in service with its helpers), which no registry serves
 * and which is not rebuilt here: only the members that the shell calls.
 */
package cn.dalvotor.commonsdk.entry;

public class CommonSdkChargeInfo {
    private String uid, serverId, serverName, roleId, roleName, roleLevel, vipLevel, sociaty;
    private String productId, productName, callBackInfo, callbackURL, lastMoney;
    private int rate;

    public void setUid(String uid) { this.uid = uid; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public void setSociaty(String sociaty) { this.sociaty = sociaty; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setCallBackInfo(String callBackInfo) { this.callBackInfo = callBackInfo; }
    public void setCallbackURL(String callbackURL) { this.callbackURL = callbackURL; }
    public void setLastMoney(String lastMoney) { this.lastMoney = lastMoney; }
    public void setRate(int rate) { this.rate = rate; }
}
