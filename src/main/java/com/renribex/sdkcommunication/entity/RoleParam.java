/*
 * Mutable record of a role's details, such as identity, level, server, creation and level-up times
 * and an event name, passed around as one object. Every field has a plain getter and setter with
 * no validation, so whatever the caller sets is returned unchanged.
 */
package com.renribex.sdkcommunication.entity;

/**
 * 角色扩展信息
 */
public class RoleParam {

    /**
     * Defaults to 0 until set; it is a long, matching the role id in CommonPay.
     */
    private long roleid ;
    private String rolename ;
    private int rolelevel ;
    private int serverid ;
    private String servername ;
    /**
     * Kept as a String, unlike the int role power in CommonPay, so no numeric check is made.
     */
    private String rolepower;
    /**
     * Creation and level-up times are free-form Strings; no format or time zone is imposed here.
     */
    private String roleCreatTime;
    private String userdata;//透传参数
    private String roleLevelupTime;//升级时间
    private String rolesex;//角色性别
    /**
     * Any String is accepted; the class defines no set of allowed event names.
     */
    private String eventName;

    public long getRoleid() {
        return roleid;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public int getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(int rolelevel) {
        this.rolelevel = rolelevel;
    }

    public int getServerid() {
        return serverid;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getRolepower() {
        return rolepower;
    }

    public void setRolepower(String rolepower) {
        this.rolepower = rolepower;
    }

    public String getRoleCreatTime() {
        return roleCreatTime;
    }

    public void setRoleCreatTime(String roleCreatTime) {
        this.roleCreatTime = roleCreatTime;
    }

    public String getUserdata() {
        return userdata;
    }

    public void setUserdata(String userdata) {
        this.userdata = userdata;
    }

    public String getRolesex() {
        return rolesex;
    }

    public void setRolesex(String rolesex) {
        this.rolesex = rolesex;
    }

    public String getRoleLevelupTime() {
        return roleLevelupTime;
    }

    public void setRoleLevelupTime(String roleLevelupTime) {
        this.roleLevelupTime = roleLevelupTime;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
