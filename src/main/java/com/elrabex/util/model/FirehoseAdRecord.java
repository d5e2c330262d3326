package com.elrabex.util.model;

public class FirehoseAdRecord extends FirehoseRecord {
    public String placementid;
    public String ad_platform;
    public String places;
    public double ecpm;
    public String currency;
}
