package com.elrabex.util.model;

/** One event log entry; the field names are the uploaded JSON keys. */
public class FirehoseRecord {
    public String app_name;
    public String pkgname;
    public String android_id;
    public String gaid;
    public long currenttime;
    public long inittime;
    public String appsflyer;
    public String country;
    public String version;
    public String media_source;
    public String event_name;
}
