/*
 * Describes one published client build: its version numbers, download path, checksum, size and
 * name, with forceFlag compared against FORCEFLAG_NO (0) and FORCEFLAG_YES (1).
 */
package com.mivatia.league.model;

public class ClientVersionEntity {
    public String appId=null;

    /**
     * 版本路径
     */
    public String appPath=null;

    /**
     * 版本号
     */
    public double appVersion=0;

    /**
     * 强制更新版本号
     */
    public double forceVersion=0;

    public String appPack=null;

    /**
     * 创建时间
     */
    public long createTime=0;

    /**
     * md5
     */
    public String appMd5=null;

    /**
     * 大小
     */
    public String appSize=null;

    /**
     * 是否强制更新
     */
    public int forceFlag;

    public String versionMark;
    /**
     * 版本名
     */
    public String appVername=null;

    /**
     * forceFlag has no initializer, so an unset field reads 0, which matches FORCEFLAG_NO.
     */
    public final static int FORCEFLAG_NO=0;

    public final static int FORCEFLAG_YES=1;
}
