/*
 * Mutable data holder for one recharge request: the game fills in the role, server, amount and
 * product fields through setters and reads them back through getters, with no checks or logic in
 * between. Numeric fields start at 0 and text fields at null until set, so an unset amount or
 * product id looks the same as an explicit 0.
 */
package com.renribex.sdkcommunication.entity;

/**
 * 充值的参数
 */
public class CommonPay {
    private long roleid;
    /**
     * Plain int with no range check; zero or negative values are stored as given, and nothing here
     * states the unit.
     */
    private int money ;
    private int serverid ;
    private int productid ; //计费点ID ，游戏本地需要计费的id ，充值成功后返回
    private String productname ; //商品名称
    private String productdesc ; //商品描述
    private String attach ; //游戏cp 扩展字段，充值回调是原样返回
    private String rolename ;// 角色名
    private int rolelevel; //角色等级
    /**
     * Empty until setServername is called, like every other String field here, so readers may get
     * null.
     */
    private String servername; //服务器名
    /**
     * Stored as an int here, while RoleParam keeps role power as a String, so values moving
     * between the two need a conversion.
     */
    private int rolepower; //角色战力值


    public long getRoleid() {
        return roleid;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getServerid() {
        return serverid;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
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

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public int getRolepower() {
        return rolepower;
    }

    public void setRolepower(int rolepower) {
        this.rolepower = rolepower;
    }
}
