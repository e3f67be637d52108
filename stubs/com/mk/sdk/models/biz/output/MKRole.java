// Stand-in for the MK channel SDK's role (see MKSDK).
package com.mk.sdk.models.biz.output;

public class MKRole {
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private int roleLevel;
    private String loginTime;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    @Override
    public String toString() {
        return "roleId=" + roleId + ", roleName=" + roleName + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleLevel=" + roleLevel + ", loginTime=" + loginTime;
    }
}
