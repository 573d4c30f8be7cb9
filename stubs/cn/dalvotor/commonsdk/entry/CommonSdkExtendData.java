/*
 * Stand-in for the platform's common SDK (a sign-in service with its helpers), which no registry serves
 * and which is not rebuilt here: only the members that the shell calls.
 */
package cn.dalvotor.commonsdk.entry;

public class CommonSdkExtendData {
    private String roleId, roleName, roleLevel, servceId, servceName, vipLevel, userMoney;

    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServceId(String servceId) { this.servceId = servceId; }
    public void setServceName(String servceName) { this.servceName = servceName; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public void setUserMoney(String userMoney) { this.userMoney = userMoney; }
}
